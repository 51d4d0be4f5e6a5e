/*
 * Drives phone-number registration in two ways: SMS code sign-up and carrier one-key sign-up
 * through PhoneNumberAuthHelper. initData loads the agreement text, builds the auth helper and its
 * listeners in sdkInit, wraps it in a CustomXmlConfig, and opens the authorization page right
 * away. A token from that page is saved in preferences and handed to the presenter through
 * getResultWithToken. The SMS path goes through postCode and jsyyanzhengcodelogin. When one-key
 * registration succeeds, jsyonekeyzhuceSuccess stores the returned user fields, opens MainActivity
 * and finishes. The agreement tick on this screen and the one on the auth page are tracked in
 * separate flags.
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
import com.obvotra.jsyapp.aliyun_one_key_login.CustomXmlConfig;
import com.obvotra.jsyapp.aliyun_one_key_login.ExecutorManager;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.RegistrationContract;
import com.obvotra.jsyapp.presenter.RegistrationPresenter;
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

public class RegistrationActivity extends BaseTitleActivity<RegistrationContract.RegistrationPresenter> implements RegistrationContract.RegistrationView<RegistrationContract.RegistrationPresenter>, CustomXmlConfig.OnBackClick {
    private static final String TAG = "RegistrationActivity";
    /**
     * Countdown for the send-code text view, built with 60000 ms in total and 1000 ms steps. It is
     * started only in postCodeSuccess and cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    private TextView mTvTitleTop;


    private TextView mTvYsXyContent;
    private ImageButton mIbYsXyCheck;
    private TextView mTvSendYanzengma;
    private ClearEditText mEtTelLogin;
    private ClearEditText mEtCode;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Agreement state for this screen. It starts unticked, so the get-code and register buttons
     * both refuse to go on until onYsXyClick flips it.
     */
    private boolean is_ys_xy_check = false;
    /**
     * Agreement state reported by the auth page's click callback, read from its "isChecked" JSON
     * field. It is independent of is_ys_xy_check and never gates the SMS buttons.
     */
    private boolean is_ys_xy_check_one_key_login = false;
    CustomXmlConfig mCustomXmlConfig;
    /**
     * Kept in a field because each token callback clears the helper's listener, so getLoginToken
     * must attach it again before every new request.
     */
    private TokenResultListener mTokenResultListener;
    private String mOpenidWeChat = "";
    private String mUserNameWeChat = "";
    private String mHeadImgWeChat = "";

    /**
     * Launches with request code 1, the same code onActivityResult checks before passing result 2
     * back.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity,RegistrationActivity.class);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public void initView() {
        mTvTitleTop = (TextView) findViewById(R.id.tv_title_top);
        mEtTelLogin = (ClearEditText)findViewById(R.id.et_tel_login);
        mTvSendYanzengma = (TextView) findViewById(R.id.tv_send_yanzengma);
        mEtCode = (ClearEditText)findViewById(R.id.et_code);
        mIbYsXyCheck = (ImageButton)findViewById(R.id.ib_ys_xy_check);
        mTvYsXyContent = (TextView)findViewById(R.id.tv_ys_xy_content);
        setLeft();
        setTitleBg(R.color.cl_FFFFFF);
        presenter = new RegistrationPresenter(this);
        timeCountUtil = new TimeCountUtil(60000, 1000,mTvSendYanzengma);
    }

    @Override
    public void initData() {
        Utils.setYsContent(getTargetActivity(),mTvYsXyContent);
        sdkInit();
        setBaseUIConfig();
        oneKeyLogin();//拉起授权页


    }

    /**
     * Toggles the local agreement flag and swaps the checkbox icon so the picture always matches
     * the flag.
     */
    public void onYsXyClick(View view) {
        if (is_ys_xy_check) {
            //已选择
            is_ys_xy_check = false;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_off);
        } else {
            is_ys_xy_check = true;
            mIbYsXyCheck.setImageResource(R.mipmap.ic_ys_sel_on);
        }
    }

    /**
     * Checks run in order: agreement first, then a non-blank phone number. The first failure shows
     * a toast and returns. Only then is progress shown and the code requested; postCodeSuccess or
     * postCodeError hides the progress again.
     */
    public void onGetCodeClick(View view) {
        //获取验证码
        if(!is_ys_xy_check){
            showToast("请勾选《用户协议》和《隐私政策》");
            return;
        }

        if(StringUtil.isBlank(mEtTelLogin.getText().toString())){
            showToast("请输入手机号");
            return;
        }

        showProgress();
        presenter.postCode(mEtTelLogin.getText().toString());
    }

    public void onPwdLoginClick(View view) {//已有账号？立即登陆
        closeActivity();
    }

    /**
     * Same checks as onGetCodeClick plus a non-blank code. The phone and code text are passed as
     * typed, without trimming.
     */
    public void onZhuCeClick(View view) {
        if(!is_ys_xy_check){
            showToast("请勾选《用户协议》和《隐私政策》");
            return;
        }

        if(StringUtil.isBlank(mEtTelLogin.getText().toString())){
            showToast("请输入手机号");
            return;
        }

        if(StringUtil.isBlank(mEtCode.getText().toString())){
            showToast("请输入验证码");
            return;
        }
        showProgress();
        //验证码登录
        presenter.jsyyanzhengcodelogin(mEtTelLogin.getText().toString(),mEtCode.getText().toString());
    }

    public void onBenJiLoginClick(View view) {
        //一键登录
        oneKeyLogin();//拉起授权页
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 from a screen started with request code 1 is forwarded to this screen's caller
        // with the same code, and then this screen closes too.
        if(requestCode == 1 && resultCode == 2){
            setResult(2);
            closeActivity();
        }
    }

    /**
     * Must run after sdkInit, because it passes mPhoneNumberAuthHelper to CustomXmlConfig, and
     * that field is still null before sdkInit.
     */
    private void setBaseUIConfig() {
        mCustomXmlConfig = new CustomXmlConfig(getTargetActivity(), mPhoneNumberAuthHelper, true);
        mCustomXmlConfig.setOnBackClick(this);//设置页面返回按钮的回调接口
    }

    @Override
    public void OnBackClick() {
        // The back button on the auth page only closes that page, which leaves this registration
        // screen open for the SMS path.
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    private void oneKeyLogin(){
        // The page style is applied again before each token request, so the automatic launch in
        // initData and onBenJiLoginClick share one layout.
        mCustomXmlConfig.configAuthPage();//configs授权页的样式
        getLoginToken(5000);//拉起授权页
    }


    /**
     获取登录Token
     @param timeout 超时时间
     **/
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }


    private void sdkInit() {

        // Only result code 600000 saves the token under "one_key_login_token", starts registration
        // and detaches the listener. Codes 600007 and 600008 only show a toast, and any other code
        // is ignored. A parse failure is caught and printed.
        mTokenResultListener=new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "onTokenSuccess: " );
                hideProgress();
                try {
                    TokenRet ret=TokenRet.fromJson(s);
                    if ("600000".equals(ret.getCode())){
                        Log.e("onTokenSuccess: ",CustomXmlConfig.getAuthUIConfig().isPrivacyState()+"");
                        SharePreferencesUtil.putString(getTargetActivity(),"one_key_login_token",ret.getToken());
                        getResultWithToken(ret.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    if ("600007".equals(ret.getCode())){
                        showToast("请检查SIM卡后重试");
                    }
                    if ("600008".equals(ret.getCode())){
                        showToast("请开启移动数据网络后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "onTokenFailed: " );
                // On failure, progress and the page's loading view are hidden first. Code 700000
                // closes this whole screen, 600008 shows a toast and keeps the page, and any other
                // code quits the auth page. The listener is detached afterwards even if parsing
                // throws.
                hideProgress();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet ret=TokenRet.fromJson(s);
                    if ("700000".equals(ret.getCode())){
                        closeActivity();
                    }else if ("600008".equals(ret.getCode())){
                        showToast("当前卡槽数据网络未开启");
                    }else {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // The same listener is given to the helper here and again in getLoginToken.
        mPhoneNumberAuthHelper=PhoneNumberAuthHelper.getInstance(this,mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);

        //设置授权页控件的点击事件回调
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject object;
                try {
                    // A null, empty or malformed payload becomes an empty JSONObject. optBoolean
                    // then yields false, so code 700002 shows the agreement toast.
                    if (!TextUtils.isEmpty(jsonObj)){
                        object=new JSONObject(jsonObj);
                    }else{
                        object=new JSONObject();
                    }

                } catch (JSONException e) {
                    object=new JSONObject();
                }

                // Overwritten on every click callback, whatever its code.
                is_ys_xy_check_one_key_login = object.optBoolean("isChecked");

                switch (code){
                    case "700002":
                        if(!is_ys_xy_check_one_key_login){
                            showToast("请勾选《用户协议》和《隐私政策》");
                        }
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为"+object.optBoolean("isChecked"));

                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: "+object.optString("name")+", url: "+object.optString("url") );
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void getResultWithToken(String token){
        // The work is posted to ExecutorManager and then straight back to the UI thread, so the
        // presenter call runs on the main thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "token received");
                        presenter.jsyonekeyzhuce(token);
                    }
                });
            }
        });
    }

    @Override
    public void jsyonekeyzhuceSuccess(LoginModel model) {
        // Each user field passes through StringUtil.checkStringBlank before it is stored. Other
        // screens read these values back from preferences by the same keys.
        SharePreferencesUtil.putString(RegistrationActivity.this,"user_cenid", StringUtil.checkStringBlank(model.getData().getUser_cenid()));
        SharePreferencesUtil.putString(RegistrationActivity.this,"user_uuid", StringUtil.checkStringBlank(model.getData().getUuid()));
        SharePreferencesUtil.putString(RegistrationActivity.this,"is_wanshan ", StringUtil.checkStringBlank(model.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(RegistrationActivity.this,"mobile", StringUtil.checkStringBlank(model.getData().getObile()));
        SharePreferencesUtil.putString(RegistrationActivity.this,"user_name", StringUtil.checkStringBlank(model.getData().getXingming()));
        Bundle bundle = new Bundle();
        // MainActivity receives "po" = 0.
        bundle.putInt("po",0);
        startActivity(MainActivity.class,bundle);
        // The auth page is closed before this screen finishes, so it is not left above
        // MainActivity.
        if(null != mPhoneNumberAuthHelper){
            mPhoneNumberAuthHelper.quitLoginPage();
        }
        hideProgress();
        closeActivity();
    }

    @Override
    public void postCodeSuccess(BaseBean bean) {
        showToast("发送成功");
        // After a successful send the countdown starts and the button is disabled; progress is
        // hidden last.
        timeCountUtil.start();
        mTvSendYanzengma.setEnabled(false);
        hideProgress();
    }

    @Override
    public void postCodeError() {
        showToast("验证码输入错误");
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_registration;
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled only if it was created, before the base class teardown runs.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}
