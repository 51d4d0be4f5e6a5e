/*
 * Changes the logged-in user's phone number using an SMS code. The user first requests a code for
 * the new number, which starts a 60-second countdown on the send button. Then the number, the
 * stored user id and the code are submitted to the presenter. On success a dialog is shown;
 * confirming it removes the push alias, opens the login screen and closes every collected
 * activity.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.SureChangePhoneContract;
import com.obvotra.jsyapp.dialog.TigDialog;
import com.obvotra.jsyapp.presenter.SureChangePhonePresenter;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class SureChangePhoneActivity extends BaseTitleActivity<SureChangePhoneContract.SureChangePhonePresenter>
        implements SureChangePhoneContract.SureChangePhoneView<SureChangePhoneContract.SureChangePhonePresenter>, TigDialog.OnChooseListener {
    private TextView mTvMobile;
    private EditText mEtZcTel;
    private TextView mTvSendYanzengma;
    private EditText mEtYanzengma;
    private TimeCountUtil timeCountUtil;
    /**
     * Starts this screen with no extras; its data comes from stored preferences and user input.
     */
    public static void startInstance(Activity activity) {
        Intent intent = new Intent(activity, SureChangePhoneActivity.class);
        activity.startActivity(intent);
    }
    private TigDialog mTigDialog;

    @Override
    public void initView() {
        mTvMobile = findViewById(R.id.tv_mobile);
        mEtZcTel = findViewById(R.id.et_zc_tel);
        mTvSendYanzengma = findViewById(R.id.tv_send_yanzengma);
        mEtYanzengma = findViewById(R.id.et_yanzengma);

        presenter = new SureChangePhonePresenter(this);
        mTvMobile.setText("当前手机号："+SharePreferencesUtil.getString(getTargetActivity(),"mobile"));
        // The field's "" initializer runs first; this assignment in initView supplies the id sent
        // with the change request.
        mUserId = StringUtil.getUserId();
        mTigDialog = new TigDialog(getTargetActivity());
        mTigDialog.setOnChooseListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("更换手机号");
        // Runs 60000 ms in total with 1000 ms ticks and is bound to the send-code text; onDestroy
        // cancels it.
        timeCountUtil = new TimeCountUtil(60000, 1000, mTvSendYanzengma);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_sure_change_phone;
    }

    // 获取验证码
    public void getVerificationClick(View view) {
        // Only the length is checked: exactly 11 characters are required, and the characters
        // themselves are not validated here.
        if (mEtZcTel.getText().toString().length() != 11) {
            ToastUtils.showCenter(this, "手机号格式不正确");
        } else {
            presenter.getZlkSendyanzhengma(mEtZcTel.getText().toString());
        }
    }

    private String mUserId = "";

    // 提交
    public void SureClick(View view) {
        // Checks run in order and stop at the first failure, so an empty phone is reported before
        // an empty code.
        if (StringUtil.isBlank(mEtZcTel.getText().toString())) {
            showToast("请输入更换的手机号");
            return;
        }
        if (StringUtil.isBlank(mEtYanzengma.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getZlkChangeMobile(mEtZcTel.getText().toString(), mUserId, mEtYanzengma.getText().toString());
        }
    }

    @Override
    public void getZlkSendyanzhengmaSuccess(BaseBean baseBean) {
        timeCountUtil.start();
        // The button stays disabled while the countdown runs, so no new code can be requested from
        // it.
        mTvSendYanzengma.setEnabled(false);
        hideProgress();
    }

    @Override
    public void getZlkChangeMobileSuccess(BaseBean baseBean) {
        hideProgress();
        // The dialog is shown only once, even if success arrives again while it is open; its
        // content is set after show.
        if (mTigDialog != null && !mTigDialog.isShowing()){
            mTigDialog.show();
            mTigDialog.setContent("手机号修改成功，请重新登录！");
        }
    }

    @Override
    public void PostAddTuisongtokenSuccess(BaseBean baseBean) {
        hideProgress();
    }

    private void logout() {
        PushAgent pushAgent = PushAgent.getInstance(getTargetActivity());
        // The alias is removed with an empty callback, so the result is ignored and logout
        // proceeds without waiting for it.
        pushAgent.deleteAlias(StringUtil.getUserId(), "user_id", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // Login is started before finishAll clears the existing activities, so a screen is already
        // launched when the stack is cleared.
        LoginVerificationCodeActivity.startLogin(getTargetActivity(),true);
        ActivityCollector.finishAll();
    }


    @Override
    public void onChooseClick() {
            mTigDialog.dismiss();
            logout();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on a destroyed activity's view.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
