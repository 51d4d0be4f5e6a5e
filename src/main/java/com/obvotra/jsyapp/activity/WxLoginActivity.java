/*
 * Binds the WeChat id passed in the intent to a phone-number account, either through the SDK's
 * one-key login page or through a manual phone-plus-SMS-code form. initData fixes the call order:
 * it reads the intent, creates the countdown, then sdkInit builds mPhoneNumberAuthHelper and its
 * listener. Next, setBaseUIConfig wraps that helper in mCustomXmlConfig, and oneKeyLogin
 * configures the page and asks for a token. A token from the SDK goes to
 * presenter.jsyonekeybindwx, while the manual form calls presenter.jsymobilebindwx. Either bind
 * ends in postBindOpenidSuccess, which saves the user fields, opens MainActivity and closes this
 * screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.aliyun_one_key_login.CustomWxXmlConfig;
import com.obvotra.jsyapp.aliyun_one_key_login.ExecutorManager;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.WxLoginContract;
import com.obvotra.jsyapp.presenter.WxLoginPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginActivity extends BaseTitleActivity<WxLoginContract.WxLoginPresenter> implements
        WxLoginContract.WxLoginView<WxLoginContract.WxLoginPresenter>,
        CustomWxXmlConfig.OnBackClick {
    private static final String TAG = "WxLoginActivity";
    /**
     * Intent extra key, shared by startInstance when writing and getIntentData when reading.
     */
    private static String WECHAT_ID = "WECHAT_ID";
    private TimeCountUtil timeCountUtil;
    private String mWechatName = ""; //微信用户名
    private String mWechatHead = ""; //微信头像
    /**
     * Filled from the intent in getIntentData and passed unchanged to both bind calls; it stays
     * null if the extra was not supplied.
     */
    private String mWechatId = ""; //微信id
    private ClearEditText mEtTel;
    private TextView mTvCode;
    private ClearEditText mEtYanzhengma;
    private ImageButton mIbYsXyCheck;
    private TextView mTvYsXyContent;

    /**
     * Agreement flag for the manual form only, flipped by onYsXyClick; both onSureLoginClick and
     * onSendCodeClick refuse to proceed while it is false.
     */
    private boolean is_ys_xy_check = false;
    /**
     * Mirrors the SDK page's own checkbox, taken from the "isChecked" field of every UI click
     * event; it is independent of is_ys_xy_check.
     */
    private boolean is_ys_xy_check_one_key_login = false;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    CustomWxXmlConfig mCustomXmlConfig;


    /**
     * Started for result with request code 1, so the calling activity receives whatever this
     * screen sets with setResult.
     */
    public static void startInstance(Activity activity, String wechat_id) {
        Intent intent = new Intent(activity, WxLoginActivity.class);
        intent.putExtra(WECHAT_ID, wechat_id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_federated_login;
    }

    @Override
    public void initView() {
        mEtTel = (ClearEditText) findViewById(R.id.et_tel);
        mTvCode = (TextView) findViewById(R.id.tv_code);
        mEtYanzhengma = (ClearEditText) findViewById(R.id.et_yanzhengma);
        mIbYsXyCheck = (ImageButton) findViewById(R.id.ib_ys_xy_check);
        mTvYsXyContent = (TextView) findViewById(R.id.tv_ys_xy_content);
        Utils.setYsContent(getTargetActivity(), mTvYsXyContent);
        presenter = new WxLoginPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        getIntentData();
        // Runs 60000 ms with 1000 ms ticks on mTvCode; it is started only in postCodeSuccess and
        // cancelled in onDestroy.
        timeCountUtil = new TimeCountUtil(60000, 1000, mTvCode);

        // Order matters: setBaseUIConfig passes the helper created here, and oneKeyLogin uses the
        // mCustomXmlConfig built by setBaseUIConfig.
        sdkInit();

        setBaseUIConfig();
        oneKeyLogin();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            mWechatId = getIntent().getStringExtra(WECHAT_ID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child started with request code 2 answers with result 3, this screen passes
        // result 2 on to its own caller and closes.
        if (requestCode == 2 && resultCode == 3) {
            setResult(2);
            closeActivity();
        }
    }

    /**
     * 确定按钮
     *
     * @param view
     */
    public void onSureLoginClick(View view) {
        // Checks run as agreement, then phone, then code, and each failure toasts and returns
        // before showProgress, so the spinner only appears when a request is actually sent.
        if (!is_ys_xy_check) {
            showToast("请勾选《用户协议》和《隐私政策》");
            return;
        }
        if (StringUtil.isBlank(mEtTel.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isBlank(mEtYanzhengma.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        showProgress();
        presenter.jsymobilebindwx(mWechatId, mEtTel.getText().toString(), mEtYanzhengma.getText().toString());
    }

    /**
     * 发送验证码
     *
     * @param view
     */
    public void onSendCodeClick(View view) {
        if (!is_ys_xy_check) {
            showToast("请勾选《用户协议》和《隐私政策》");
            return;
        }
        if (StringUtil.isBlank(mEtTel.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        showProgress();
        presenter.PostGetCode(mEtTel.getText().toString());
    }


    @Override
    public void OnBackClick() {
        // Back button on the custom auth page closes only that page, leaving this activity showing
        // the manual form.
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    /**
     * 初始化sdk
     */
    private void sdkInit() {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e("onTokenSuccess", "s:" + s);
                hideProgress();
                TokenRet tokenRet = null;
                try {
                    tokenRet = TokenRet.fromJson(s);
                    Log.e("onTokenSuccess", "code:" + tokenRet.getCode());
                    if ("600001".equals(tokenRet.getCode())) {
                    }

                    // Success path: the token is saved under "one_key_login_token", sent to the
                    // presenter via getResultWithToken, and then the listener is detached so later
                    // SDK callbacks are ignored.
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功
                        boolean is = CustomWxXmlConfig.getAuthUIConfig().isPrivacyState();
                        Log.e("onTokenSuccess: ", is + "");
                        SharePreferencesUtil.putString(getTargetActivity(), "one_key_login_token", tokenRet
                                .getToken());
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    // This code and 600008 only toast and leave the auth page open.
                    if ("600007".equals(tokenRet.getCode())) {
                        showToast("请检查SIM卡后重试");
                    }
                    if ("600008".equals(tokenRet.getCode())) {
                        showToast("请开启移动数据网络后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Every failure hides both spinners. Code 700000 closes this activity, 600008
                // toasts and keeps the page, and any other code quits the auth page, leaving the
                // manual form.
                hideProgress();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {
                        closeActivity();
                    } else if ("600008".equals(tokenRet.getCode())) {
                        showToast("当前卡槽数据网络未开启");
                    } else {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so the listener is cleared even when the failure
                // JSON cannot be parsed.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        //初始化sdk
        mPhoneNumberAuthHelper.checkEnvAvailable(2);

        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Empty or invalid jsonObj falls back to an empty object, so
                // optBoolean("isChecked") then yields false.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = new JSONObject();
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                is_ys_xy_check_one_key_login = jsonObject.optBoolean("isChecked");
                // Maps the SDK event code to 0, 1 or 2; an unknown code stays -1 and falls through
                // both switches with no effect.
                int jsonCode = -1;
                switch (code) {
                    case "700002": //点击授权页默认样式标题中的切换其他登录方式按钮的事件回调常量
                        jsonCode = 0;
                        break;
                    case "700003": //点击一键登录页面复选框的事件回调常量
                        jsonCode = 1;
                        break;
                    case "700004": //点击一键登录页面协议的事件回调常量
                        jsonCode = 2;
                        break;
                    default:
                        break;
                }
                switch (jsonCode) {
                    case 0:
                        // Only warns when the SDK checkbox is unchecked; it does not stop the
                        // switch to another login method.
                        if (!is_ys_xy_check_one_key_login) {
                            showToast("请勾选《用户协议》和《隐私政策》");
                        }
                        break;
                    case 1:
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case 2:
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 用一键登录的token绑定微信
     */
    public void getResultWithToken(final String token) {
        // Hops onto the executor and straight back to the UI thread, so the presenter call runs on
        // the main thread after the current SDK callback has returned.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                WxLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.jsyonekeybindwx(token, mWechatId);
                    }
                });
            }
        });


    }

    /**
     * 开启一键登录
     */
    private void oneKeyLogin() {
        // The page must be configured before the token request opens it; 5000 is the timeout in
        // milliseconds.
        mCustomXmlConfig.configAuthPage();
        getLoginToken(5000);
    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }


    private void setBaseUIConfig() {
        // Requires mPhoneNumberAuthHelper to be non-null, which sdkInit guarantees when it runs
        // first.
        mCustomXmlConfig = new CustomWxXmlConfig(getTargetActivity(), mPhoneNumberAuthHelper);
        mCustomXmlConfig.setOnBackClick(this);
    }

    @Override
    public void postBindOpenidSuccess(LoginModel loginModel) {
        // Each value passes through StringUtil.checkStringBlank before being stored, so later
        // readers see that result instead of the raw field.
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(loginModel.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(loginModel.getData().getUuid()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(loginModel.getData().getXingming()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(loginModel.getData().getObile()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(loginModel.getData().getIs_wanshan()));
        Bundle bundle = new Bundle();
        // Tells MainActivity to open position 0.
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);

        // Closes the one-key page as well, because a manual-form bind can succeed while the SDK
        // page is still alive underneath.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }

        hideProgress();
        closeActivity();
    }

    @Override
    public void postCodeSuccess(BaseBean baseBean) {
        showToast("发送成功");
        // Disables the send button while the 60 s countdown runs.
        timeCountUtil.start();
        mTvCode.setEnabled(false);
        hideProgress();
    }

    /**
     * 隐私协议
     *
     * @param view
     */
    public void onYsXyClick(View view) {
        // Toggles the flag and swaps the icon so the two always match.
        if (is_ys_xy_check) {
            is_ys_xy_check = false;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_off);
        } else {
            is_ys_xy_check = true;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_on);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops countdown ticks from updating mTvCode after the activity is gone.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
