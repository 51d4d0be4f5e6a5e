/*
 * Sets up the phone-number auth SDK's authorization page for binding a number, using the
 * PhoneNumberAuthHelper passed to the constructor. configAuthPage first clears earlier custom
 * registrations on the helper. It then builds an AuthUIConfig with fixed offsets, colors, button
 * text and two privacy links, registers the activity_wx_bind_login layout with its click handlers,
 * and finally hands the config to the helper. The builder and the config are kept in static
 * fields. Every instance shares them, each call overwrites them, and the static getters expose
 * them. The back callback must be set before the user taps the close icon, because that icon's
 * listener calls it directly.
 */
package com.obvotra.jsyapp.aliyun_one_key_login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvotra.jsyapp.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomWxXmlConfig {
    private Context mContext;
    PhoneNumberAuthHelper mAuthHelper;
    private static AuthUIConfig authUIConfig;
    protected static AuthUIConfig.Builder builder;

    public OnWxLoginClick mOnWxLoginClick;

    public void setOnWxLoginClick(OnWxLoginClick onWxLoginClick) {
        mOnWxLoginClick = onWxLoginClick;
    }

    public interface OnWxLoginClick {
        void OnWxLoginClick();
    }

    public interface OnBackClick {
        void OnBackClick();
    }

    public OnBackClick mOnBackClick;

    public void setOnBackClick(OnBackClick onBackClick) {
        mOnBackClick = onBackClick;
    }

    /**
     * Only stores the Activity, used as the Context for color and drawable lookups, and the
     * helper; nothing is configured until configAuthPage runs.
     */
    public CustomWxXmlConfig(Activity context, PhoneNumberAuthHelper authHelper) {
        mContext = context;
        mAuthHelper = authHelper;
    }


    public void configAuthPage() {
        //重新配置前，移除自定义授权页资源
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrien = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;//竖屏
        //安卓8.0单独使用SCREEN_ORIENTATION_BEHIND
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The check is an exact match, so only API 26 gets BEHIND; on API 27 the equality
            // fails and the page stays sensor portrait.
            screenOrien = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Each call starts from a new builder, so no setting from an earlier configuration carries
        // over. The number sits at offset 72, the privacy row at 160 and the button at 207, so
        // they stack top to bottom in that order; moving one can make them overlap. The button
        // background and checkbox images are given by resource name, not by R id, so renaming
        // those drawables means changing the strings here too.
        builder = new AuthUIConfig.Builder();
        //修改app授权页的状态栏配置
        builder.setStatusBarHidden(false)
                .setStatusBarColor(ContextCompat.getColor(mContext, R.color.cl_FFFFFF))
                .setLightColor(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setNavHidden(true)//导航栏隐藏
                .setSloganHidden(true)//隐藏slogan
                .setLogoHidden(true)//隐藏logo
                .setNumberColor(ContextCompat.getColor(mContext, R.color.cl_333333))
                .setNumberSizeDp(14)
                .setNumFieldOffsetY(72)//号码y轴位置
                .setNumberFieldOffsetX(52)//号码x轴位置
                .setNumberLayoutGravity(Gravity.LEFT)
                .setLogBtnText("本机号码一键绑定")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnTextSizeDp(14)
                .setLogBtnHeight(40)//登录按钮高度
                .setLogBtnBackgroundPath("bg_3296fa_r20")
                .setLogBtnMarginLeftAndRight(25)//登录按钮左右间距
                .setLogBtnOffsetY(207)
                .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnToastHidden(true)
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("《用户协议》", "https://api.service.example/faguizcDetailsh5?fg_id=18")
                .setAppPrivacyTwo("《隐私政策》", "https://api.service.example/faguizcDetailsh5?fg_id=19")
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.cl_666666), ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyOffsetY(160)//隐私条款y轴位置
                .setPrivacyState(false)//隐私条款默认是否勾选 true勾选  false不勾选
                .setPrivacyMargin(25)//隐私条款左右边距
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)//隐私条款布局位置
                .setProtocolGravity(Gravity.LEFT)//协议内部文字对齐方向
                .setPrivacyTextSizeDp(12)
                .setPrivacyBefore("勾选即表示您已同意")
                .setCheckBoxWidth(12)
                .setCheckBoxHeight(13)
                .setUncheckedImgPath("ic_ys_sel_off_one_key_login")
                .setCheckedImgPath("ic_ys_sel_on_one_key_login")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolAction("com.obvotra.jsyapp.protocolWeb")
                .setPackageName("com.obvotra.jsyapp")
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setWebNavColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setWebNavTextColor(0xffffffff)//隐私页导航栏文字颜色
                .setWebNavReturnImgPath("ic_back_white")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrien)
        ;
        // Stored in the static field shared by all instances, so getAuthUIConfig returns this
        // result even when asked through code that never touched this instance.
        authUIConfig = builder.create();
        //自定义view
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_wx_bind_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById here is the delegate's lookup inside the registered layout;
                        // tapping the other-binding text closes the auth page without binding.
                        findViewById(R.id.tv_qita_bind).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.iv_close_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Calls the callback directly, so setOnBackClick must have been
                                // called before this tap can happen.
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
