/*
 * Resets a password by phone number: the user requests a code, then submits the code and a new
 * password, and an icon switches how the new-password field shows its text. All three clicks go
 * through onClick, which returns at once unless Utils.isFastClick() is true and, for the two
 * network actions, checks the connection. Input is checked locally before presenter.PostGetCode or
 * presenter.jsyapprepass is called. Their success callbacks hide the progress shown before each
 * call, then either start a 60-second countdown on the send button or close the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.WangjiPwdContract;
import com.obvotra.jsyapp.presenter.WangjiPwdPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

public class WangjiPwdActivity extends BaseTitleActivity<WangjiPwdContract.WangjiPwdPresenter> implements WangjiPwdContract.WangjiPwdView<WangjiPwdContract.WangjiPwdPresenter>, View.OnClickListener {

    private ClearEditText mEtZcTel;
    private ClearEditText mEtYanzengma;
    private ClearEditText mEtNewPwd;
    private TextView mTvZc;
    private TimeCountUtil timeCountUtil;
    private TextView mTvSendYanzengma;
    private String tel = "";
    private String yanzengma = "";
    private String pwd = "";
    private ImageView mIvShowPwd;
    private boolean mIsKanPwd = false;

    /**
     * Starts the screen without extras; nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context,WangjiPwdActivity.class));
    }

    @Override
    public void initView() {
        mEtZcTel = (ClearEditText) findViewById(R.id.et_zc_tel);
        mTvSendYanzengma = (TextView) findViewById(R.id.tv_send_yanzengma);
        mEtYanzengma = (ClearEditText) findViewById(R.id.et_yanzengma);
        mEtNewPwd = (ClearEditText) findViewById(R.id.et_new_pwd);
        mTvZc = (TextView) findViewById(R.id.tv_zc);
        mIvShowPwd = (ImageView) findViewById(R.id.iv_show_pwd);
        presenter = new WangjiPwdPresenter(this);
        mTvSendYanzengma.setOnClickListener(this);
        mTvZc.setOnClickListener(this);
        mIvShowPwd.setOnClickListener(this);
        // Counts 60000 ms in 1000 ms ticks on the send button; it is started only after a code
        // request succeeds.
        timeCountUtil = new TimeCountUtil(60000, 1000, mTvSendYanzengma);
    }

    @Override
    public void initData() {
        setLeft();
        mTvZc.setText("确定");
        setViewHit();
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Both fields are read on every accepted click, including the icon toggle.
        tel = mEtZcTel.getText().toString();
        pwd = mEtNewPwd.getText().toString();
        // The icon toggle works offline; only sending a code and submitting need a connection.
        if (v.getId() != R.id.iv_show_pwd && !NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_send_yanzengma:
                // Only the length is checked here: any 11-character text sends a request, and any
                // other length shows the toast.
                if (tel.length() == 11) {
                    showProgress();
                    presenter.PostGetCode(tel);
                } else {
                    ToastUtils.showCenter(this, "该手机号未注册");
                }
                break;
            case R.id.tv_zc:
                yanzengma = mEtYanzengma.getText().toString();
                Log.e("onClick: ", StringUtil.validatePhonePass(pwd) + "");
                // The keyboard is hidden before any validation toast appears.
                Tools.hideInput(getTargetActivity(), mTvZc);
                // Checks run in order: phone not blank and 11 long, code not blank, password 6 to
                // 12 characters, then StringUtil.validatePhonePass; the first failure shows a
                // toast and sends nothing. A 5- or 13-character password stops at the length
                // check.
                if (!StringUtil.isBlank(tel) && tel.length() == 11) {
                    if (StringUtil.isBlank(yanzengma)) {
                        showToast("验证码输入错误");
                    } else {
                        if (StringUtil.isBlank(pwd) || pwd.length() < 6 || pwd.length() > 12) {
                            showToast("密码输入格式不正确");
                        } else {
                            if (!StringUtil.validatePhonePass(pwd)) {
                                showToast("密码输入格式不正确");
                            } else {
                                showProgress();
                                presenter.jsyapprepass(yanzengma, pwd, tel);
                            }
                        }
                    }
                } else {
                    showToast("该手机号未注册");
                }
                break;
            case R.id.iv_show_pwd:
                // The flag chooses both the icon and the input type below.
                mIsKanPwd = !mIsKanPwd;
                if (mIsKanPwd) {
                    mIvShowPwd.setImageResource(R.mipmap.ic_open_pwd);
                    // The input type switches between two values, each paired with the open or
                    // closed icon.
                    mEtNewPwd.setInputType(0x90);
                } else {
                    mIvShowPwd.setImageResource(R.mipmap.ic_close_pwd);
                    mEtNewPwd.setInputType(0x81);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
                break;
        }
    }

    @Override
    public void jsyapprepassSuccess(BaseBean bean) {
        showToast(bean.getMsg());
        hideProgress();
        // The screen closes after showing the server's message.
        closeActivity();
    }

    @Override
    public void PostGetCodeSuccess(BaseBean bean) {
        showToast("发送成功");
        timeCountUtil.start();
        // Disables the send button after a code has been sent and the countdown has started.
        mTvSendYanzengma.setEnabled(false);
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zhuce;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating the button once the screen is destroyed.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
