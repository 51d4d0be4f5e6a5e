/*
 * Shows one notice that arrives in the launch intent under "BEAN": the sender becomes the title,
 * and the content and a formatted creation time fill two text views. initView loads the bean and
 * adds the back button. initData renders the bean's fields.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class TongzhiInfoActivity extends BaseTitleActivity {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * The empty default is overwritten by getIntents with whatever the "BEAN" extra holds, which
     * can be null; initData's null check covers that case.
     */
    TongzhiModel.DataBean mDataBean = new TongzhiModel.DataBean();

    @Override
    public void initView() {
        getIntents();
        setLeft();
    }

    @Override
    public void initData() {
        if(mDataBean != null){
            setTitle(StringUtil.checkStringBlank(mDataBean.getSend_username()));
            mTvContent.setText(mDataBean.getContent());
            String time = "";
            // Notices from the current year show month, day and time, for example "03-15 09:30".
            // Older ones show the full date without a time, for example "2021-03-15".
            if(StringUtil.isThisYear(mDataBean.getCreate_time())) {
                time = StringUtil.getIntegerTime(mDataBean.getCreate_time(), "MM-dd HH:mm");
            }else {
                time = StringUtil.getIntegerTime(mDataBean.getCreate_time(), "yyyy-MM-dd");
            }
            mTvTime.setText(time);
        }
    }

    private void getIntents() {
        if(getIntent() != null){
            mDataBean = (TongzhiModel.DataBean) getIntent().getSerializableExtra("BEAN");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_tongzhi_info;
    }
}
