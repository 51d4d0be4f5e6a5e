/*
 * Second step of an SMS-code login for a number passed in by the caller. On open it requests a
 * code for that number. Once the split code field reports a complete entry, it logs in with that
 * code without a button press. On success it stores the returned user fields, opens MainActivity
 * with "po" 0 and closes. Each code request starts a resend countdown.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.LoginVerificationCodeLoginContract;
import com.obvotra.jsyapp.presenter.LoginVerificationCodeLoginPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;

public class LoginVerificationCodeLoginActivity extends BaseTitleActivity<LoginVerificationCodeLoginContract.LoginVerificationCodeLoginPresenter> implements LoginVerificationCodeLoginContract.LoginVerificationCodeLoginView<LoginVerificationCodeLoginContract.LoginVerificationCodeLoginPresenter> {
    private static final String TAG = "LoginVerificationCodeLo";
    private static String MOBILE_LOGIN = "MOBILE_LOGIN";
    public static void startActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, LoginVerificationCodeLoginActivity.class);
        intent.putExtra(MOBILE_LOGIN, mobile);
        // Started for result with request code 1, so the caller's onActivityResult sees that code.
        activity.startActivityForResult(intent, 1);
    }

    private TextView mTvMobile, mTvReGetCode;
    private String mMobile = "";
    private TimeCountUtil timeCountUtil;
    private SplitEditTextView mVeCode;

    @Override
    public void initView() {
        setStatusBar(Color.WHITE, false);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mVeCode = (SplitEditTextView) findViewById(R.id.ve_code);
        mTvReGetCode = (TextView) findViewById(R.id.tv_re_get_code);
        presenter = new LoginVerificationCodeLoginPresenter(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_login_verification_code_login;
    }

    /**
     * 统一标题
     */
    private void title() {
        setLeft(R.mipmap.ic_back_black);
        setTitleBg(R.color.cl_FFFFFF);
    }

    @Override
    public void initData() {
        // A null or blank extra becomes "", so the presenter gets an empty number, never null.
        mMobile = StringUtil.isBlank(getIntent().getStringExtra(MOBILE_LOGIN)) ? "" : getIntent().getStringExtra(MOBILE_LOGIN);
        title();
        // The "+86 " prefix is for display only; the bare number is what goes to the presenter.
        mTvMobile.setText("+86 " + mMobile);
        timeCountUtil = new TimeCountUtil(60000L, 1000L, mTvReGetCode);

        // The first code is requested as soon as the screen is set up, with no tap needed.
        getVerCode();

        mVeCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String result) {
                // Each completed entry submits at once; jsyyanzhengcodeloginSuccess hides the
                // progress again.
                showProgress();
                presenter.jsyyanzhengcodelogin(mMobile, result);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerCode() {
        showProgress();
        presenter.postCode(mMobile);
    }

    public void onReCodeClick(View view) {
        // Resend takes the same path as the first request, including showProgress.
        getVerCode();
    }

    /**
     * 获取验证码成功
     *
     * @param model
     */
    @Override
    public void postCodeSuccess(BaseBean model) {
        showToast("发送成功");
        timeCountUtil.start();
        // Disabling the resend view blocks further taps while the countdown runs.
        mTvReGetCode.setEnabled(false);
        hideProgress();
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void postCodeError() {
        showToast("验证码输入错误");
        hideProgress();
    }

    @Override
    public void jsyyanzhengcodeloginSuccess(LoginModel model) {
        // Each field goes through checkStringBlank before it is stored.
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(model.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(model.getData().getUuid()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(model.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(model.getData().getObile()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(model.getData().getXingming()));
        Bundle bundle = new Bundle();
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        hideProgress();
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        // The null check covers exit before initData; cancelling stops the countdown from touching
        // mTvReGetCode after destruction.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
