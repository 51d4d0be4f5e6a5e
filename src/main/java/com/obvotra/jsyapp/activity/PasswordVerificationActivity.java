/*
 * Asks the user to re-enter their login password before continuing. initView reads the stored
 * mobile number. SureClick checks that the password is non-blank and that the network is up, then
 * posts a login with that mobile number and the typed password. On success it opens
 * SureChangePhoneActivity.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.PasswordVerificationContract;
import com.obvotra.jsyapp.presenter.PasswordVerificationPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * Description:密码验证页
 *
 */

public class PasswordVerificationActivity extends BaseTitleActivity<PasswordVerificationContract.PasswordVerificationPresenter> implements PasswordVerificationContract.PasswordVerificationView<PasswordVerificationContract.PasswordVerificationPresenter> {

    private EditText mEtYzPwd;
    /**
     * Starts as "" and is replaced in initView with the value stored under "mobile".
     */
    private String mMobile = "";
    public static void startInstance(Activity context) {
        Intent intent = new Intent(context, PasswordVerificationActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int setContentView() {
        return R.layout.activity_password_verification;
    }

    @Override
    public void initView() {
        mEtYzPwd=(EditText) findViewById(R.id.et_yz_pwd);
        presenter=new PasswordVerificationPresenter(this);
        mMobile =  SharePreferencesUtil.getString(getTargetActivity(),"mobile");
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("密码验证");
    }


    /**
     * Takes a View so it can act as a click handler; the view itself is not used.
     */
    public void SureClick(View v){
        String pwd=mEtYzPwd.getText().toString();
        if (StringUtil.isBlank(pwd)){
            showToast("请输入登录密码");
        }else {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            }else {
                showProgress();
                presenter.postLogin(mMobile, pwd);
            }
        }

    }

    @Override
    public void LoginSuccess(LoginModel loginModel) {
        // Progress is hidden and the next screen is opened, while this activity is left open.
        hideProgress();
        SureChangePhoneActivity.startInstance(getTargetActivity());
    }
}
