/*
 * Login screen with three routes: phone and password, WeChat authorization through the UMeng share
 * API, and one-key login through PhoneNumberAuthHelper's auth page. The password and WeChat
 * buttons need the on-screen agreement flag. The auth page keeps its own agreement flag, refreshed
 * from its UI click callbacks. initData creates the presenter, wires the click listeners, then
 * runs sdkInit, which configures the auth page and at once asks for a login token. The presenter
 * reports back through LoginSuccess, which stores user fields and opens MainActivity, or
 * postcheckOpenidError, which sends the WeChat openid to WxLoginActivity.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.aliyun_one_key_login.CustomXmlConfig;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.LoginContract;
import com.obvotra.jsyapp.presenter.LoginPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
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

//登录界面
public class LoginActivity extends BaseTitleActivity<LoginContract.LoginPresenter> implements LoginContract.LoginView<LoginContract.LoginPresenter>, View.OnClickListener, DialogInterface.OnKeyListener, CustomXmlConfig.OnWxLoginClick, CustomXmlConfig.OnBackClick {


    private static final String TAG = "LoginActivity...";
    private ClearEditText mEtLoginTel;
    private ClearEditText mEtLoginPwd;
    private TextView mTvWjmmClick;
    private ImageButton mIbYsxyCheckClick;
    private TextView mTvYsXyContent;
    private TextView mTvLoginClick;
    private TextView mTvYzmLoginClick;
    private TextView mTvZcClick;
    private ImageView mIvBjClick;
    private ImageView mIvWxClick;
    /**
     * etTel and etPwd hold the typed values; both are re-read on each login click.
     */
    private String etTel = "";
    private String etPwd = "";
    /**
     * Starts false, so password and WeChat login are refused until the checkbox button is tapped;
     * each tap flips it and swaps the icon.
     */
    private boolean is_ys_xy_check = false;//登录协议勾选状态
    /**
     * Overwritten from the auth page's "isChecked" value on every UI click callback, and read by
     * OnWxLoginClick.
     */
    private boolean is_ys_xy_check_one_key_login = false;//一键登录协议勾选状态

    @Override
    public int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        mEtLoginTel = findViewById(R.id.et_login_tel);
        mEtLoginPwd = findViewById(R.id.et_login_pwd);
        mTvWjmmClick = findViewById(R.id.tv_wjmm_click);
        mIbYsxyCheckClick = findViewById(R.id.ib_ysxy_check_click);
        mTvYsXyContent = findViewById(R.id.tv_ys_xy_content);
        mTvLoginClick = findViewById(R.id.tv_login_click);
        mTvYzmLoginClick = findViewById(R.id.tv_yzm_login_click);
        mTvZcClick = findViewById(R.id.tv_zc_click);
        mIvBjClick = findViewById(R.id.iv_bj_click);
        mIvWxClick = (ImageView) findViewById(R.id.iv_wx_click);
        Utils.setYsContent(getTargetActivity(), mTvYsXyContent);
    }

    @Override
    public void initData() {
        setLeft(R.mipmap.ic_close_black);
        // The presenter must exist before sdkInit, because a successful token callback calls
        // presenter.jsyonekeylogin.
        presenter = new LoginPresenter(this);
        initListener();
        // sdkInit ends by requesting a token with a 5000 ms timeout, so one-key login is tried as
        // soon as the screen opens.
        sdkInit();
    }

    /*微信授权登录*/
    private void verifyPermissions() {
        // If WeChat is already authorized, the authorization is removed; otherwise the profile is
        // fetched. Either way the results arrive in authListener.
        if (UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled: result 2 is passed on to this
        // screen's caller and the screen closes. Any other pair is ignored.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            closeActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 123 repeats the branch in verifyPermissions; other request codes do
        // nothing.
        switch (requestCode) {
            case 123:
                if (UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }

    /**
     * One shared listener receives callbacks from both deleteOauth and getPlatformInfo.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e(TAG, "onComplete: 成功了");//授权  成功之后的回调
            //map uid  name  iconurl
            if (map == null) {
                // A null map restarts the flow through verifyPermissions instead of reading
                // profile fields.
                verifyPermissions();
            } else {
                // The uid is used as the openid; the fields are kept so postcheckOpenidError can
                // pass the openid to WxLoginActivity.
                openid = map.get("uid");
                username = map.get("name");
                headimg = map.get("iconurl");
                //开始提交后台判断openid是否已注册 如果注册过直接登录成功，未注册过到微信登录页面
                presenter.postcheckOpenid(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("失败：" + throwable.getMessage());
            // Clears any progress shown before this callback.
            hideProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消");
            hideProgress();
        }
    };

    private String openid = "";
    private String username = "";
    private String headimg = "";

    public void initListener() {
        mTvWjmmClick.setOnClickListener(this);
        mIbYsxyCheckClick.setOnClickListener(this);
        mTvLoginClick.setOnClickListener(this);
        mTvYzmLoginClick.setOnClickListener(this);
        mTvZcClick.setOnClickListener(this);
        mIvBjClick.setOnClickListener(this);
        mIvWxClick.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick() returns true, and the soft keyboard is
        // hidden before any action.
        if (Utils.isFastClick()) {
            KeyboardUtils.hideSoftInput(getTargetActivity());
            switch (v.getId()) {
                case R.id.tv_wjmm_click:  //忘记密码
                    WangjiPwdActivity.startActivity(getTargetActivity());
                    break;
                case R.id.ib_ysxy_check_click:  //隐私政策和用户协议按钮
                    if (is_ys_xy_check) {
                        is_ys_xy_check = false;
                        mIbYsxyCheckClick.setImageResource(R.mipmap.ic_ys_sel_off);//未选中
                    } else {
                        is_ys_xy_check = true;
                        mIbYsxyCheckClick.setImageResource(R.mipmap.ic_ys_sel_on);//已选中
                    }
                    break;
                case R.id.tv_login_click:  //账号密码登录
                    //post密码登录
                    etTel = mEtLoginTel.getText().toString();
                    // Checks run in order: blank phone, RegexUtils.isMobileSimple, blank password,
                    // then the agreement flag. The first failure shows its toast and stops. For
                    // example, "123" is not blank but fails the mobile check, so the toast is
                    // "手机号输入错误". Only when all pass are the progress shown and postLogin sent.
                    etPwd = mEtLoginPwd.getText().toString();
                    if (StringUtil.isBlank(etTel)) {
                        showToast("请输入手机号");
                    } else if (!RegexUtils.isMobileSimple(etTel)) {
                        showToast("手机号输入错误");
                    } else if (StringUtil.isBlank(etPwd)) {
                        showToast("请输入密码");
                    } else if (!is_ys_xy_check) {
                        showToast("请勾选《用户协议》和《隐私政策》");
                    } else {
                        showProgress();
                        presenter.postLogin(etTel, etPwd);
                    }
                    break;
                case R.id.tv_yzm_login_click:  //验证码登录
                    // Code login only closes this screen, going back to the previous one.
                    closeActivity();
                    break;
                case R.id.tv_zc_click:  //注册
                    //跳转注册页面
                    RegistrationActivity.startActivity(getTargetActivity());
                    break;
                case R.id.iv_bj_click: //一键登录
                    // Asks for a token again with a 5000 ms timeout; the token callbacks show this
                    // button on success and hide it on failure.
                    getLoginToken(5000);
                    break;
                case R.id.iv_wx_click:  //微信登录
                    // WeChat must be installed before the agreement flag is checked; each failure
                    // has its own toast.
                    if (UMShareAPI.get(getTargetActivity()).isInstall(getTargetActivity(), SHARE_MEDIA.WEIXIN)) {
                        if (is_ys_xy_check) {
                            verifyPermissions();
                        } else {
                            showToast("请勾选《用户协议》和《隐私政策》");
                        }
                    } else {
                        showToast("未安装微信");
                    }
                    break;
            }
        }
    }

    /*登录成功*/
    @Override
    public void LoginSuccess(LoginModel loginModel) {
        // Stores the user fields under fixed keys, then opens MainActivity with "po" set to 0.
        // Afterwards it closes the auth page if the helper exists, then closes this screen.
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(loginModel.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(loginModel.getData().getUuid()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(loginModel.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(loginModel.getData().getObile()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(loginModel.getData().getXingming()));
        Bundle bundle = new Bundle();
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        /*关闭阿里云一键登录界面*/
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();  //关闭授权页面
        }
        hideProgress();
        closeActivity();

    }

    @Override
    public void postcheckOpenidError() {
        // The openid is not yet registered, so registration continues in WxLoginActivity. Unlike
        // LoginSuccess, this screen stays open.
        WxLoginActivity.startInstance(getTargetActivity(), openid);
        /*关闭阿里云一键登录界面*/
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();  //关闭授权页面
        }
        hideProgress();
    }

    /*一键登录授权页面 微信登录回调*/
    @Override
    public void OnWxLoginClick() {
        // Same checks as the on-screen WeChat button, but gated by the auth page's own agreement
        // flag.
        if (UMShareAPI.get(getTargetActivity()).isInstall(getTargetActivity(), SHARE_MEDIA.WEIXIN)) {
            if (is_ys_xy_check_one_key_login) {
                verifyPermissions();
            } else {
                showToast("请勾选《用户协议》和《隐私政策》");
            }

        } else {
            showToast("未安装微信");
        }
    }

    @Override
    public void OnBackClick() {
        // Closes only the auth page; this screen stays open.
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    /*-----------------------------------阿里云一键登录-----------start-----------------------------------------------*/

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Kept in a field so getLoginToken can attach it again after the callbacks detach it with
     * setAuthListener(null).
     */
    private TokenResultListener mTokenResultListener;
    CustomXmlConfig mCustomXmlConfig;

    private void sdkInit() {
        mTokenResultListener = new TokenResultListener() {
            // 获取loginToken成功的回调
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "onTokenSuccess");
                // A token success shows the one-key button, so the user can reopen the auth page
                // later.
                mIvBjClick.setVisibility(View.VISIBLE);
                hideProgress();
                try {
                    //将data字符串转换为TokenRet对象
                    TokenRet tokenRet = TokenRet.fromJson(s);

                    // On success the token is saved under "one_key_login_token" and sent to
                    // jsyonekeylogin. The listener is then detached, so further events are ignored
                    // until getLoginToken attaches it again. The other handled codes only show
                    // toasts, and a parse error is printed and ignored.
                    if ("600000".equals(tokenRet.getCode())) {  //后台返回登录的token
                        Log.e(TAG, "CODE_SUCCESS: " + mCustomXmlConfig.getAuthUIConfig().isPrivacyState());
                        SharePreferencesUtil.putString(getTargetActivity(), "one_key_login_token", tokenRet.getToken());
                        presenter.jsyonekeylogin(tokenRet.getToken());
                        /*关闭回调*/
                        mPhoneNumberAuthHelper.setAuthListener(null
                        );
                    }
                    if ("600007".equals(tokenRet.getCode())) {  //提示用户，请检查sim卡后重试
                        showToast("请检查SIM卡后重试");
                    }
                    if ("600008".equals(tokenRet.getCode())) { //提示用户，请打开移动数据网络后重试
                        showToast("请开启移动数据网络后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 获取loginToken失败的回调
            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed: " + s);
                // A failure hides the one-key button and both loading indicators before the code
                // is read.
                mIvBjClick.setVisibility(View.GONE);
                hideProgress();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);

                    // Code 700000 closes this screen; 600008 only shows a toast; any other code
                    // closes just the auth page. The listener is detached in all cases, even when
                    // parsing throws.
                    if ("700000".equals(tokenRet.getCode())) {  //点击返回，用户取消登录
                        closeActivity();
                    } else if ("600008".equals(tokenRet.getCode())) {  //数据网络未开启
                        showToast("当前卡槽数据网络未开启");
                    } else {
                        //其它失败情况 关闭登录页面
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*关闭回调*/
                mPhoneNumberAuthHelper.setAuthListener(
                        null
                );
            }
        };
        //获取PhoneNumberAuthHelper实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        //开启日志输出
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        /*单独处理返回*/
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        //横屏全屏显示
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String s, Context context, String jsonObj) {
                // An empty or malformed jsonObj leaves an empty object, so optBoolean("isChecked")
                // returns false and the auth page counts as unchecked.
                JSONObject jobj = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jobj = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jobj = new JSONObject();
                }
                is_ys_xy_check_one_key_login = jobj.optBoolean("isChecked");
                // Code 700002 only shows a toast when unchecked and does not stop anything here;
                // 700003 and 700004 are only logged.
                switch (s) {
                    //授权页登录按钮的点击事件回调
                    case "700002":
                        if (!is_ys_xy_check_one_key_login) {
                            showToast("请勾选《用户协议》和《隐私政策》");
                        }
                        break;
                    //checkbox的点击事件回调
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jobj.optBoolean("isChecked"));
                        break;
                    //协议点击事件回调
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jobj.optString("name") + ", url: " + jobj.optString("url"));
                        break;
                }
            }
        });
        // This screen is registered as the WeChat and back handler before configAuthPage builds
        // the page.
        mCustomXmlConfig = new CustomXmlConfig(getTargetActivity(), mPhoneNumberAuthHelper, false);
        mCustomXmlConfig.setOnWxLoginClick(this);
        mCustomXmlConfig.setOnBackClick(this);
        //配置授权页面
        mCustomXmlConfig.configAuthPage();

        getLoginToken(5000);
    }


    /**
     * 尝试使用接口获取登录Token
     */
    public void getLoginToken(int timeOut) {
        //先设置监听，再获取Token
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        // The listener is attached right before each request because every token callback detaches
        // it.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the back key for any dialog using this listener; all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /*-----------------------------------阿里云一键登录-----------end-----------------------------------------------*/
}
