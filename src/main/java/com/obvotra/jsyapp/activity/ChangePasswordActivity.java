/*
 * Changes the signed-in user's password and then signs the user out. A tap on the submit view
 * reads the three fields, closes the keyboard, checks the input and the network, and sends the
 * user-center id with the old and new passwords to the presenter. On success, logout removes the
 * push alias, opens the login screen and finishes every activity tracked by ActivityCollector.
 * PostAddTuisongtokenSuccess only hides the progress indicator.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.ChangePasswordContract;
import com.obvotra.jsyapp.presenter.ChangePasswordPresenter;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class ChangePasswordActivity extends BaseTitleActivity<ChangePasswordContract.ChangePasswordPresenter>
        implements ChangePasswordContract.ChangePasswordView<ChangePasswordContract.ChangePasswordPresenter>, View.OnClickListener {

    private EditText etPwdOld;
    private EditText etPwdNew;
    private EditText etPwdNew2;
    private TextView tvPwdClick;
    private String oldPwd;
    private String newPwd;
    private String newPwd2;

    @Override
    public int setContentView() {
        return R.layout.activity_change_password_new;
    }

    @Override
    public void initView() {
        etPwdOld = findViewById(R.id.et_pwd_old);
        etPwdNew = findViewById(R.id.et_pwd_new);
        etPwdNew2 = findViewById(R.id.et_pwd_new2);
        tvPwdClick = findViewById(R.id.tv_pwd_click);
    }

    @Override
    public void initData() {
        // The click listener and presenter are set in initData, so taps before initData runs do
        // nothing.
        tvPwdClick.setOnClickListener(this);
        setTitle("修改密码");
        setLeft();
        presenter = new ChangePasswordPresenter(ChangePasswordActivity.this);
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_pwd_click:
                    // The field values are captured at click time into fields and are not kept in
                    // sync afterwards.
                    oldPwd = etPwdOld.getText().toString();
                    newPwd = etPwdNew.getText().toString();
                    newPwd2 = etPwdNew2.getText().toString();
                    // The keyboard is hidden before validation, so it closes whether a toast or a
                    // request follows.
                    hideInput();
                    // The checks run in order and only the first failure is shown. A mismatch is
                    // tested only after the new password is known to be non-blank, using exact
                    // equals, so whitespace differences count.
                    if (StringUtil.isBlank(oldPwd)) {
                        showToast("旧密码不能为空");
                    } else if (StringUtil.isBlank(newPwd)) {
                        showToast("请输入新密码");
                    } else if (!newPwd2.equals(newPwd)) {
                        showToast("两次密码不一样");
                    } else {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The progress indicator is shown before the request. The success path
                            // goes straight to logout.
                            showProgress();
                            presenter.postupdatePasswd(StringUtil.getUserCenId(), oldPwd, newPwd);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updatePasswdSuccess() {
        logout();
    }

    @Override
    public void PostAddTuisongtokenSuccess(BaseBean model) {
        hideProgress();
    }

    /**
     * 隐藏输入框
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and the check avoids
        // calling getWindowToken on null.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void logout() {
        // The alias is removed under type "user_id". The callback ignores the result, so logout
        // continues whether removal succeeds or not.
        PushAgent.getInstance(getTargetActivity()).deleteAlias(StringUtil.getUserId(), "user_id", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        showToast("退出登录");
        // The login screen is started before finishAll closes the tracked activities.
        LoginVerificationCodeActivity.startLogin(getTargetActivity(), true);
        ActivityCollector.finishAll();
    }
}
