/*
 * Composes a message to one or more contacts and sends it through SendMessagePresenter. The
 * recipient row opens SelectJiesourenActivity with the current selection. onActivityResult turns
 * the returned contacts into a comma-separated id string for the request and a display string for
 * the row, leaving out the current user. The title-bar send action checks that recipients and
 * content are filled and that the device is online before posting. SendMsgSuccess reports result
 * code 3 to the caller and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.contract.SendMessageContract;
import com.obvotra.jsyapp.presenter.SendMessagePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 发消息
 */
public class SendMessageActivity extends BaseTitleActivity<SendMessageContract.SendMessagePresenter> implements SendMessageContract.SendMessageView<SendMessageContract.SendMessagePresenter>, View.OnClickListener {

    private TextView tvJiesouren;
    private EditText etMsgContent;
    List<TxlModel.DataBean> selJsr = new ArrayList<>();
    /**
     * Rebuilt on each picker result; its size is the count shown in tvNum.
     */
    List<TxlModel.DataBean> selJsr2 = new ArrayList<>();//屏蔽自己
    /**
     * Holds each username, followed by the name in full-width parentheses when one is set, joined
     * by commas.
     */
    String idsName = "";
    /**
     * Comma-separated contact ids that postSendMsg sends as the recipients.
     */
    String ids = "";
    private TextView tvNum;
    private LinearLayout mJiesouren;

    @Override
    public int setContentView() {
        return R.layout.activity_send_msg;
    }

    @Override
    public void initView() {
        presenter = new SendMessagePresenter(this);
        setLeft();
        setTitle("新建消息");
        setRight(true, false, "发送", R.color.cl_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Recipients are checked through the displayed text, which onActivityResult
                    // sets together with ids.
                    if (StringUtil.isBlank(tvJiesouren.getText().toString())) {
                        ToastUtils.showCenter(getTargetActivity(), "请选择接收人");
                    } else if (StringUtil.isBlank(etMsgContent.getText().toString())) {
                        ToastUtils.showCenter(getTargetActivity(), "请填写内容");
                    } else {
                        //判断网络是否链接
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            Log.e("onClick: ", "点击了事件");
                            // Sends the current user id, the raw content and the id list built in
                            // onActivityResult.
                            presenter.postSendMsg(StringUtil.getUserId(), etMsgContent.getText().toString(), ids);
                        }
                    }
                }
            }
        });
        findViewById(R.id.rl_select_jiesouren).setOnClickListener(this);
        mJiesouren = findViewById(R.id.jiesouren);
        tvJiesouren = (TextView) findViewById(R.id.tv_jiesouren);
        etMsgContent = (EditText) findViewById(R.id.et_msg_content);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_select_jiesouren:
                    Intent intent = new Intent(getTargetActivity(), SelectJiesourenActivity.class);
                    // Passing the current selection lets the picker restore its check marks.
                    intent.putExtra("jisouren", (Serializable) selJsr);
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void SendMsgSuccess(BaseBean baseBean) {
        setResult(3);
        ToastUtils.showCenter(getTargetActivity(), baseBean.getMsg());
        closeActivity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, leaves the previous selection as it was.
        if (requestCode == 1 && resultCode == 2) {
            selJsr2.clear();
            selJsr = (List<TxlModel.DataBean>) data.getSerializableExtra("sel_jsr");
            // Both strings are reset, so a new selection replaces the old one instead of adding to
            // it.
            idsName = "";
            ids = "";
            if (selJsr.size() > 0) {

                for (TxlModel.DataBean bean : selJsr) {
                    // The current user is excluded here as well as in the picker's own removal.
                    if (!bean.getId().equals(StringUtil.getUserId())) {
                        selJsr2.add(bean);
                    }
                }


                for (TxlModel.DataBean info : selJsr2) {
                    // A blank ids marks the first recipient, which gets no leading comma. Example:
                    // {id a, username u1, name N1} followed by {id b, username u2, no name} gives
                    // idsName u1（N1）,u2 and ids a,b.
                    if (StringUtil.isBlank(ids)) {
                        if (StringUtil.isBlank(info.getName())) {
                            idsName = info.getUsername();

                        } else {
                            idsName = info.getUsername() + "（" + info.getName() + "）";

                        }
                        ids = info.getId();
                    } else {
                        if (StringUtil.isBlank(info.getName())) {
                            idsName = idsName + "," + info.getUsername();

                        } else {
                            idsName = idsName + "," + info.getUsername() + "（" + info.getName() + "）";

                        }
                        ids = ids + "," + info.getId();
                    }
                }
                // If every returned contact was the current user, ids stays blank and the row's
                // visibility is left unchanged, while its text is set to the empty idsName.
                if (!StringUtil.isBlank(ids)) {
                    mJiesouren.setVisibility(View.VISIBLE);
                }
                tvJiesouren.setText(idsName);
            } else {
                tvJiesouren.setText("");
                mJiesouren.setVisibility(View.GONE);
            }
            // The count uses selJsr2, so the current user is never counted.
            tvNum.setText("已选" + selJsr2.size() + "人");

        }
    }

}
