/*
 * Runs a phone-number login screen with three routes: an SMS code typed by the user, a one-key
 * login driven by PhoneNumberAuthHelper, and a WEIXIN login through UMShareAPI. initView binds
 * views and creates the presenter. When the screen is started as a logout, initView also wipes
 * preferences but keeps one brand-specific token. initData starts the one-key SDK and requests a
 * token at once. Each route validates locally, calls showProgress and hands off to the presenter,
 * whose view callbacks store the returned user fields, open MainActivity and close this screen.
 * Two agreement flags are kept apart: one for the in-screen checkbox and one reported by the auth
 * page's own checkbox.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.aliyun_one_key_login.CustomXmlConfig;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.LoginVerificationCodeContract;
import com.obvotra.jsyapp.presenter.LoginVerificationCodePresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVerificationCodeActivity extends BaseActivity<LoginVerificationCodeContract.LoginVerificationCodePresenter> implements LoginVerificationCodeContract.LoginVerificationCodeView<LoginVerificationCodeContract.LoginVerificationCodePresenter>, CustomXmlConfig.OnWxLoginClick, CustomXmlConfig.OnBackClick {
    private static final String TAG = "LoginVerificationCodeAc";
    /**
     * Extra key read back in initView; startLogin is the only place shown that sets it.
     */
    private static String IS_OUT_LOGIN = "IS_OUT_LOGIN";
    /**
     * Passing true makes initView clear the stored preferences before the screen is used.
     */
    public static void startLogin(Activity activity, boolean is_out_login) {
        Intent intent = new Intent(activity, LoginVerificationCodeActivity.class);
        intent.putExtra(IS_OUT_LOGIN, is_out_login);
        activity.startActivity(intent);
    }

    /**
     * Agreement state of this screen, written only by onYsXyClick and required by the code, login
     * and local WEIXIN buttons; it starts unchecked, so every visit needs an explicit tick.
     */
    private boolean is_ys_xy_check = false;
    /**
     * Agreement state reported by the one-key auth page in its click payloads; only
     * OnWxLoginClick, which comes from that page, reads it.
     */
    private boolean is_ys_xy_check_one_key_login = false;
    private TokenResultListener mTokenResultListener;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private ImageButton mIbYsXyCheck;
    private TextView mTvYsXyContent,mTvSendYanzengma;
    private TimeCountUtil timeCountUtil;
    private ClearEditText mEtTelLogin,mEtCode;
    private ImageView mIvBjClick;
    /**
     * Filled from the WEIXIN profile in authListener; mOpenidWeChat is passed on again by
     * postcheckOpenidError.
     */
    private String mOpenidWeChat = "", mUserNameWeChat = "", mHeadImgWeChat = "";
    private boolean mIsOutLogin = false;

    @Override
    public void initView() {
        mEtTelLogin =  findViewById(R.id.et_tel_login);
        mIbYsXyCheck = findViewById(R.id.ib_ys_xy_check);
        mTvYsXyContent = findViewById(R.id.tv_ys_xy_content);
        mIvBjClick = findViewById(R.id.iv_bj_click);
        mEtCode =  findViewById(R.id.et_code);
        mTvSendYanzengma =  findViewById(R.id.tv_send_yanzengma);
        presenter=new LoginVerificationCodePresenter(this);
        // Countdown bound to the send view; it is started only after a send succeeds and is
        // cancelled in onDestroy.
        timeCountUtil = new TimeCountUtil(60000L, 1000L, mTvSendYanzengma);
        // A missing extra reads as false, so a plain launch keeps the existing preferences.
        mIsOutLogin = getIntent().getBooleanExtra(IS_OUT_LOGIN, false);
        if (mIsOutLogin) {//判断是否是退出登录
            // The token is read before the clear and written back after it, so a logout drops the
            // session but keeps this one value. Example: brand "HONOR" reads "hw_token", clears,
            // then stores the same value again. Any other brand keeps nothing. The match uses
            // equals, so case must be exact.
            String hw_token = "";
            if (Utils.getDeviceBrand().equals("HUAWEI") || Utils.getDeviceBrand().equals("HONOR")) {
                hw_token = SharePreferencesUtil.getString(getTargetActivity(), "hw_token");
            }else if (Utils.getDeviceBrand().equals("Xiaomi") || Utils.getDeviceBrand().equals("Redmi")){
                hw_token = SharePreferencesUtil.getString(getTargetActivity(), "xiaomi_token");
            }
            SharePreferencesUtil.clear(this);
            //保存小米和华为tonken
            if (Utils.getDeviceBrand().equals("HUAWEI") || Utils.getDeviceBrand().equals("HONOR")) {
                SharePreferencesUtil.putString(getTargetActivity(), "hw_token", hw_token);
            }else if (Utils.getDeviceBrand().equals("Xiaomi") || Utils.getDeviceBrand().equals("Redmi")){
                SharePreferencesUtil.putString(getTargetActivity(), "xiaomi_token", hw_token);
            }
        }
    }

    @Override
    public void initData() {
        Utils.setYsContent(getTargetActivity(),mTvYsXyContent);
        mIvBjClick.setVisibility(View.VISIBLE);
        // sdkInit must run before setBaseUIConfig, because setBaseUIConfig passes
        // mPhoneNumberAuthHelper, which sdkInit creates.
        sdkInit();
        setBaseUIConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code_login;
    }

    /**
     * Flips the local flag and swaps the icon so the two always match.
     */
    public void onYsXyClick(View view) {
        if(is_ys_xy_check){
            is_ys_xy_check=false;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_off);
        }else {
            is_ys_xy_check=true;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_on);
        }
    }

    public void onGetCodeClick(View view) {
        // Checks run in the order blank, format, agreement, so only the first failing rule is
        // shown. The progress shown here is hidden again by postCodeSuccess or postCodeError.
        if (StringUtil.isBlank(mEtTelLogin.getText().toString())) {
            showToast("请输入手机号");
        } else if (!RegexUtils.isMobileSimple(mEtTelLogin.getText().toString())) {
            showToast("手机号输入错误");
        } else if(!is_ys_xy_check){
            showToast("请勾选《用户协议》和《隐私政策》");
        } else {
            showProgress();
            presenter.postCode(mEtTelLogin.getText().toString());
        }
    }

    public void onDengLuClick(View view) {
        // Same order as onGetCodeClick, with the blank-code check placed before the agreement
        // check. The number and code are passed to the presenter unchanged.
        if (StringUtil.isBlank(mEtTelLogin.getText().toString())) {
            showToast("请输入手机号");
        } else if (!RegexUtils.isMobileSimple(mEtTelLogin.getText().toString())) {
            showToast("手机号输入错误");
        } else if (StringUtil.isBlank(mEtCode.getText().toString())) {
            showToast("请输入验证码");
        } else if(!is_ys_xy_check){
            showToast("请勾选《用户协议》和《隐私政策》");
        } else {
            showProgress();
            presenter.jsyyanzhengcodelogin(mEtTelLogin.getText().toString(),mEtCode.getText().toString());
        }
    }

    public void onPwdLoginClick(View view) {
        startActivity(LoginActivity.class);
    }

    public void onZhuCeClick(View view) {
        RegistrationActivity.startActivity(getTargetActivity());
    }

    public void onBenJiLoginClick(View view) {
        // Repeats the whole SDK setup: it builds a new TokenResultListener and config and requests
        // a fresh token with the same 5000 timeout.
        sdkInit();
    }

    @Override
    public void jsyyanzhengcodeloginSuccess(LoginModel model) {
        // Each field goes through checkStringBlank before it is stored; LoginSuccess writes the
        // same five keys.
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(model.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(model.getData().getUuid()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(model.getData().getObile()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(model.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(model.getData().getXingming()));
        Bundle bundle = new Bundle();
        // MainActivity receives "po" 0; LoginSuccess passes the same value.
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        hideProgress();
        // The screen closes only after MainActivity has been started.
        closeActivity();
    }


    @Override
    public void postCodeSuccess(BaseBean model) {
        showToast("发送成功");
        timeCountUtil.start();
        // Disabling the view blocks a second request while the countdown runs.
        mTvSendYanzengma.setEnabled(false);
        hideProgress();
    }

    @Override
    public void postCodeError() {
        showToast("验证码输入错误");
        hideProgress();
    }

    public void onWxLoginClick(View view) {
        // Local WEIXIN button: the install check comes first, then the in-screen agreement flag.
        // verifyPermissions runs only when both pass.
        if (UMShareAPI.get(getTargetActivity()).isInstall(getTargetActivity(), SHARE_MEDIA.WEIXIN)) {
            if(is_ys_xy_check){
                verifyPermissions();
            }else {
                showToast("请勾选《用户协议》和《隐私政策》");
            }
        }else{
            showToast("未安装微信");
        }
    }

    private void verifyPermissions() {
        // If the account is already authorized, that authorization is deleted first, with
        // authListener as the callback. When the completion arrives with null data, onComplete
        // calls back into this method, and getPlatformInfo then fetches the profile.
        if (UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Null data re-enters verifyPermissions instead of failing; non-null data is read as a
            // profile.
            if (data == null) {
                verifyPermissions();
            } else {
                // Only the openid is passed to postcheckOpenid; the name and icon stay in the
                // fields.
                mOpenidWeChat = data.get("uid");
                mUserNameWeChat = data.get("name");
                mHeadImgWeChat = data.get("iconurl");
                presenter.postcheckOpenid(mOpenidWeChat);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast("失败：" + t.getMessage());
            hideProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("取消了");
            hideProgress();
        }
    };

    @Override
    public void postcheckOpenidError() {
        // A failed openid check hands the openid to WxLoginActivity. It also quits the auth page
        // if the SDK was set up, and leaves this screen open underneath.
        WxLoginActivity.startInstance(getTargetActivity(), mOpenidWeChat);
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
        hideProgress();
    }



    /**********************************一键登录***************************************/

    private void setBaseUIConfig() {
        // Builds a config for the current helper and points its WEIXIN and back callbacks at this
        // activity; unlike sdkInit, it does not call configAuthPage.
        mCustomXmlConfig=new CustomXmlConfig(getTargetActivity(), mPhoneNumberAuthHelper, false);
        mCustomXmlConfig.setOnWxLoginClick(this);
        mCustomXmlConfig.setOnBackClick(this);
    }


    @Override
    public void OnWxLoginClick() {
        if (UMShareAPI.get(getTargetActivity()).isInstall(getTargetActivity(), SHARE_MEDIA.WEIXIN)) {
            // Uses the auth page's agreement flag, not the local one, since this callback comes
            // from that page's own WEIXIN button.
            if(is_ys_xy_check_one_key_login){
                verifyPermissions();
            }else {
                showToast("请勾选《用户协议》和《隐私政策》");
            }
        }else{
            showToast("未安装微信");
        }
    }

    @Override
    public void OnBackClick() {
        // The helper is set in sdkInit before any config registers this callback, so it is
        // non-null whenever the callback can fire.
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    CustomXmlConfig mCustomXmlConfig;

    private void sdkInit() {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "onTokenSuccess: "+s);
                // Token callbacks toggle the same view: shown on success, hidden on failure.
                mIvBjClick.setVisibility(View.VISIBLE);
                hideProgress();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Codes are compared as strings with tokenRet.getCode(). The three checks are
                    // separate ifs; any other code only hides progress.
                    String CODE_SUCCESS = "600000";
                    if (CODE_SUCCESS.equals(tokenRet.getCode())) {
                        Log.e(TAG, "CODE_SUCCESS: " + CustomXmlConfig.getAuthUIConfig().isPrivacyState());
                        // The token is saved under "one_key_login_token" before the presenter
                        // call.
                        SharePreferencesUtil.putString(getTargetActivity(), "one_key_login_token", tokenRet.getToken());
                        presenter.jsyonekeylogin(tokenRet.getToken());
                        // Detaching the listener stops further token callbacks; getLoginToken
                        // attaches it again before each request.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    String CODE_ERROR_CARRIER = "600007";
                    if (CODE_ERROR_CARRIER.equals(tokenRet.getCode())) {
                        showToast("请检查SIM卡后重试");
                    }
                    String CODE_ERROR_DATA_NETWORK = "600008";
                    if (CODE_ERROR_DATA_NETWORK.equals(tokenRet.getCode())) {
                        showToast("请开启移动数据网络后重试");
                    }
                } catch (Exception e) {
                    // A malformed payload is only printed, and the screen stays as it is with
                    // progress hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed: "+s);
                mIvBjClick.setVisibility(View.GONE);
                hideProgress();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    String CURRENT_ENVIROMENT_UNSUPPORT = "700000";
                    if (CURRENT_ENVIROMENT_UNSUPPORT.equals(tokenRet.getCode())) {
                        // An unsupported environment closes this screen. Code 600008 keeps the
                        // auth page open with a toast. Every other failure code quits the auth
                        // page.
                        closeActivity();
                    } else if ("600008".equals(tokenRet.getCode())) {
                        showToast("当前卡槽数据网络未开启");
                    }else {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so the listener is detached even when parsing fails.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        //获取到授权页实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);

        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");

        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);

        //授权页点击触发方法监听
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // An empty or unparsable payload becomes an empty object. Only events that carry
                // "isChecked" update the flag; other events leave it as it is.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                if (jsonObject.has("isChecked")) {
                    is_ys_xy_check_one_key_login = jsonObject.optBoolean("isChecked");
                }
                // The flag has already been updated from this event's payload. For "700002" the
                // toast therefore follows the event's own isChecked value when present. The other
                // two listed codes only log, and codes not listed do nothing.
                switch (code) {
                    case "700002":
                        if (!is_ys_xy_check_one_key_login) {
                            showToast("请勾选《用户协议》和《隐私政策》");
                        }
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                }
            }
        });

        // Built and applied with configAuthPage before the token request, so the auth page uses
        // this setup; a later setBaseUIConfig replaces the field without applying it again.
        mCustomXmlConfig=new CustomXmlConfig(getTargetActivity(), mPhoneNumberAuthHelper, false);
        mCustomXmlConfig.setOnWxLoginClick(this);
        mCustomXmlConfig.setOnBackClick(this);
        mCustomXmlConfig.configAuthPage();
        // 5000 is passed straight to getLoginToken as its timeout argument.
        getLoginToken(5000);
    }


    /**
     * <p>方法描述：只拉取号码认证token</p>
     */
    public void getLoginToken(int timeout) {
        // Attaching here is required, because both token callbacks detach the listener after they
        // run.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

    @Override
    public void LoginSuccess(LoginModel model) {
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(model.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(model.getData().getUuid()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(model.getData().getObile()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(model.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(model.getData().getXingming()));
        Bundle bundle = new Bundle();
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
        hideProgress();
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView ran; cancelling stops the countdown
        // from updating the send view after the screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
