package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.MsgInfoContract;
import com.obvotra.jsyapp.presenter.MsgInfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

/**
 * One received message: sender as title, content and time. Opened "unread", it is marked read on
 * the server and returns 61 (NoDuFragment then redraws the message badge and reloads).
 */
public class MsgInfoActivity extends BaseTitleActivity<MsgInfoContract.MsgInfoPresenter> implements MsgInfoContract.MsgInfoView<MsgInfoContract.MsgInfoPresenter> {

    private TextView mTvTime;
    private TextView mTvContent;
    private MsgModel.DataBean mDataBean;

    /**
     * type: "unread" or "read".
     */
    public static Intent starIntent(Context context, MsgModel.DataBean dataBean, String type) {
        Intent intent = new Intent(context, MsgInfoActivity.class);
        intent.putExtra("BEAN", dataBean);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_msg_info;
    }

    @Override
    public void initView() {
        mTvTime = findViewById(R.id.tv_time);
        mTvContent = findViewById(R.id.tv_content);
        setLeft();
    }

    @Override
    public void initData() {
        mDataBean = (MsgModel.DataBean) getIntent().getSerializableExtra("BEAN");
        if (mDataBean == null) {
            return;
        }
        setTitle(StringUtil.checkStringBlank(mDataBean.getUsername()));
        mTvContent.setText(StringUtil.checkStringBlank(mDataBean.getContent()));
        mTvTime.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        if ("unread".equals(getIntent().getStringExtra("type")) && NetUtils.isConnected(this)) {
            presenter = new MsgInfoPresenter(this);
            presenter.postUpdataMsg(StringUtil.checkStringBlank(mDataBean.getId()), StringUtil.getUserId());
        }
    }

    @Override
    public void UpdataMsgSuccess(BaseBean bean) {
        int msg = SharePreferencesUtil.getInt(this, "push_msg_num");
        int total = SharePreferencesUtil.getInt(this, "push_total_no_reading");
        SharePreferencesUtil.putInt(this, "push_msg_num", Math.max(msg - 1, 0));
        SharePreferencesUtil.putInt(this, "push_total_no_reading", Math.max(total - 1, 0));
        Utils.setBadgeNum(this);
        setResult(NewConstans.MSG_RESULT);
    }
}
