/*
 * Shows one sent message: its content, the total number of recipients and how many have not read
 * it. The message id arrives as an intent extra, initData requests the details through the
 * presenter, and SendMsgInfoSuccess fills the views and keeps the returned data. Tapping the
 * recipient row hands that stored data to JiesourenActivity.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.contract.SendMsgInfoContract;
import com.obvotra.jsyapp.presenter.SendMsgInfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;

public class SendMsgInfoActivity extends BaseTitleActivity<SendMsgInfoContract.SendMsgInfoPresenter> implements SendMsgInfoContract.SendMsgInfoView<SendMsgInfoContract.SendMsgInfoPresenter>, View.OnClickListener {

    private TextView tvJsr;
    private TextView tvWdNum;
    private TextView tvMsgContent;
    private RelativeLayout llJsr;
    private String msgId;
    String name;
    MsgInfoModel.DataBean dataBean;

    @Override
    public int setContentView() {
        return R.layout.activity_send_msg_info;
    }

    @Override
    public void initView() {
        setTitle("查看");
        setLeft();
        llJsr = (RelativeLayout) findViewById(R.id.ll_jsr);
        tvMsgContent = (TextView) findViewById(R.id.tv_msg_content);
        tvJsr = (TextView) findViewById(R.id.tv_jsr);
        tvWdNum = (TextView) findViewById(R.id.tv_wd_num);

        llJsr.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new SendMsgInfoPresenter(this);
        // Set by SendMessageListActivity when a list row is tapped.
        msgId = getIntent().getStringExtra("msg_id");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            // When offline, no request is sent, so dataBean stays unset and the views keep their
            // layout defaults.
            return;
        } else {
            showProgress();
            presenter.postMsgInfo(msgId);
        }
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_jsr:
                    Bundle bundle = new Bundle();
                    // The whole response object is passed, so JiesourenActivity gets both the
                    // unread and read lists without another request.
                    bundle.putSerializable("y_n_jsr", dataBean);
                    startActivity(JiesourenActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public void SendMsgInfoSuccess(MsgInfoModel model) {
        dataBean = model.getData();
        // Takes the first username from the unread list, or from the read list when no one is
        // unread. If both lists are empty, name keeps its previous value.
        if (dataBean.getWeidulist().size() > 0) {
            name = model.getData().getWeidulist().get(0).getUsername();
        } else if (dataBean.getYidulist().size() > 0) {
            name = model.getData().getYidulist().get(0).getUsername();
        }
        tvJsr.setText("接收人（共" + dataBean.getZongshu() + "人）");
        // The unread count text is cleared when no one is unread, so a message read by everyone
        // shows no count.
        if (model.getData().getWeidulist().size() > 0)
            tvWdNum.setText(model.getData().getWeidulist().size() + "人未读");
        else
            tvWdNum.setText("");
        tvMsgContent.setText(model.getData().getContent());
        hideProgress();
    }

}
