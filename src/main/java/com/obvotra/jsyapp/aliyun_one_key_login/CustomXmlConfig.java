/*
 * Sets up the phone-number auth SDK's authorization page in one of two modes, register-only or
 * login-or-register, chosen once in the constructor. The constructor turns that flag into the
 * title, button and other-number texts. configAuthPage clears earlier custom registrations on the
 * helper and builds an AuthUIConfig from those texts plus fixed offsets, logo, slogan and privacy
 * links. It then registers the activity_one_key_login layout, whose onViewCreated hides some views
 * in register mode and wires three click handlers, and finally hands the config to the helper. The
 * builder and config are static, so every instance shares them and each call overwrites them. Both
 * callbacks must be set before the user can tap the icons that call them.
 */
package com.obvotra.jsyapp.aliyun_one_key_login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvotra.jsyapp.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomXmlConfig {
    private Context mContext;
    PhoneNumberAuthHelper mAuthHelper;
    private static AuthUIConfig authUIConfig;
    protected static AuthUIConfig.Builder builder;
    /**
     * Read twice: in the constructor to pick texts and in onViewCreated to decide which layout
     * views to hide.
     */
    private boolean mIsZhuCe;
    /**
     * Both views are assigned only in register mode inside onViewCreated, so in login mode they
     * stay null.
     */
    TextView mTitle;
    TextView mQt;
    private String mLoginStr="";

    private String mTitleStr="";

    private String mQiTaLoginStr="";

    public OnWxLoginClick mOnWxLoginClick;


    public void setOnWxLoginClick(OnWxLoginClick onWxLoginClick) {
        mOnWxLoginClick = onWxLoginClick;
    }

    public interface OnWxLoginClick {
        void OnWxLoginClick();
    }
    public  interface OnBackClick{
        void OnBackClick();
    }
    public OnBackClick mOnBackClick;

    public void setOnBackClick(OnBackClick onBackClick) {
        mOnBackClick = onBackClick;
    }

    /**
     * For example, isZhuCe true gives title "注册", button "本机号码一键注册" and other-number text
     * "其他号码注册"; false leaves the title empty and uses the login-or-register button text and
     * "其他号码登录".
     */
    public CustomXmlConfig(Activity context, PhoneNumberAuthHelper authHelper,boolean isZhuCe) {
        mContext = context;
        mAuthHelper = authHelper;
        mIsZhuCe=isZhuCe;

        if(isZhuCe){
            mTitleStr="注册";
            mLoginStr = "本机号码一键注册";
            mQiTaLoginStr = "其他号码注册";
        }else {
            mTitleStr="";
            mLoginStr = "本机号码一键登录/注册";
            mQiTaLoginStr = "其他号码登录";
        }
    }

    public void configAuthPage() {
        //重新配置前，移除自定义授权页资源
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrien = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;//竖屏
        //安卓8.0单独使用SCREEN_ORIENTATION_BEHIND
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The check is an exact match on API 26, so API 27 and later stay sensor portrait.
            screenOrien = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // A new builder each call keeps earlier settings from carrying over. Vertical offsets set
        // the order on screen. The logo at 40, with height 75, ends at 115. After it come the
        // number at 140, the slogan at 165, the privacy row at 215, the button at 258 and the
        // switch text at 313. Changing one value can make neighbors overlap. The button text comes
        // from mLoginStr, so the mode picked in the constructor shows here.
        builder = new AuthUIConfig.Builder();
        //修改app授权页的状态栏配置
        builder.setStatusBarHidden(false)
                .setStatusBarColor(ContextCompat.getColor(mContext, R.color.cl_FFFFFF))
                .setLightColor(true)
                .setNavColor(ContextCompat.getColor(mContext,R.color.cl_FFFFFF))
                .setNavText(mTitleStr)
                .setNavTextColor(ContextCompat.getColor(mContext,R.color.cl_333333))
                .setNavTextSizeDp(18)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_close_black))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setNavHidden(true)//导航栏隐藏
                .setSloganText("未注册的手机号验证过自动登录")
                .setSloganTextColor(ContextCompat.getColor(mContext,R.color.cl_cccccc))
                .setSloganTextSizeDp(11)
                .setSloganOffsetY(165)
                .setLogoImgDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_launcher))
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setLogoOffsetY(40)
                .setNumberColor(ContextCompat.getColor(mContext, R.color.cl_333333))
                .setNumberSizeDp(18)
                .setNumFieldOffsetY(140)//号码y轴位置
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnText(mLoginStr)
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnTextSizeDp(14)
                .setLogBtnHeight(40)//登录按钮高度
                .setLogBtnBackgroundPath("bg_3296fa_r20")
                .setLogBtnMarginLeftAndRight(25)//登录按钮左右间距
                .setLogBtnOffsetY(258)//登录按钮y轴位置
                .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnToastHidden(true)
                .setProtocolAction("com.obvotra.jsyapp.protocolWeb")
                .setPackageName("com.obvotra.jsyapp")
                .setSwitchAccText(mQiTaLoginStr)
                .setSwitchAccTextColor(ContextCompat.getColor(mContext,R.color.cl_333333))
                .setSwitchAccTextSizeDp(14)
                .setSwitchOffsetY(313)//切换按钮y轴位置
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("《用户协议》", "https://api.service.example/faguizcDetailsh5?fg_id=18")
                .setAppPrivacyTwo("《隐私政策》", "https://api.service.example/faguizcDetailsh5?fg_id=19")
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.cl_666666), ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyOffsetY(215)//隐私条款y轴位置
                .setPrivacyState(false)//隐私条款默认是否勾选 true勾选  false不勾选
                .setPrivacyMargin(25)//隐私条款左右边距
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)//隐私条款布局位置
                .setProtocolGravity(Gravity.LEFT)//协议内部文字对齐方向
                .setPrivacyTextSizeDp(12)
                .setPrivacyBefore("已阅读并同意以下条款：")
                .setCheckBoxWidth(12)
                .setCheckBoxHeight(13)
                .setUncheckedImgPath("ic_ys_sel_off_one_key_login")
                .setCheckedImgPath("ic_ys_sel_on_one_key_login")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setWebNavColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setWebNavTextColor(0xffffffff)//隐私页导航栏文字颜色
                .setWebNavReturnImgPath("ic_back_white")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrien)
        ;
        // Stored in the static field shared by all instances; a later call on any instance
        // replaces it.
        authUIConfig = builder.create();
        //自定义view
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Register mode hides the WeChat icon and the views around it, then writes
                        // this mode's title and other-number text into the custom layout.
                        // view.findViewById and the delegate's findViewById both search that same
                        // registered layout.
                        if(mIsZhuCe){
                            findViewById(R.id.iv_wx_login).setVisibility(View.GONE);
                            findViewById(R.id.t1).setVisibility(View.GONE);
                            findViewById(R.id.t1).setVisibility(View.GONE);
                            findViewById(R.id.v8).setVisibility(View.GONE);
                            findViewById(R.id.v9).setVisibility(View.GONE);
                            mTitle =  view.findViewById(R.id.title);
                            mTitle.setText(mTitleStr);
                            mQt= view.findViewById(R.id.tv_qita_login);
                            mQt.setText(mQiTaLoginStr);
                        }

                        // Closes the auth page without logging in; in register mode this is the
                        // same view whose text was just set.
                        findViewById(R.id.tv_qita_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        // Calls the callback directly, so setOnWxLoginClick must have been called
                        // first. In register mode the icon is GONE, so it can't be tapped.
                        findViewById(R.id.iv_wx_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnWxLoginClick.OnWxLoginClick();
                            }
                        });
                        // Calls the callback directly, so setOnBackClick must have been called
                        // before this tap.
                        findViewById(R.id.iv_close_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnBackClick.OnBackClick();
                            }
                        });
                    }
                })
                .build());

        mAuthHelper.setAuthUIConfig(authUIConfig);

    }

    /**
     * Returns null until configAuthPage has run once on any instance; after that it returns the
     * builder from the most recent call.
     */
    public static AuthUIConfig.Builder getBuilder() {
        return builder;
    }

    public static AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }


}
