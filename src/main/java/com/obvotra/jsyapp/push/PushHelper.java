/*
 * Sets up Umeng analytics, sharing and push for the app through static methods that keep no state
 * of their own; each one gets the PushAgent instance from the context. preInit and init use the
 * same app key and channel. init then sets the share platform config, installs the message and
 * click handlers, and registers the device. In the main process only, it also registers the vendor
 * push channels. After registration succeeds, a stored user id turns into an alias of type
 * "user_id". Notifications and custom messages go through the SDK defaults and are logged, and
 * tapping a notification that launches the app opens SplashActivity.
 */
package com.obvotra.jsyapp.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    public static final String TAG = "PushHelper";

    /**
     * 预初始化
     */
    public static void preInit(Context context) {
        // preInit takes only the app key and channel; init repeats those two values and adds the
        // device type and the message secret.
        UMConfigure.preInit(context,
                "YOUR_UMENG_APPKEY",
                "Umeng");

    }


    /**
     * 初始化 ，可以在application里面执行初始化方法，
     */
    public static void init(final Context context) {

        // 初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口
        UMConfigure.init(context,
                "YOUR_UMENG_APPKEY",
                "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET"
        );


        //设置微信AppID、appSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setWXFileProvider("com.obvotra.jsyapp.fileprovider");
        // The resource package name is set on the agent before the handlers and the registration
        // below, so those steps run with it already in place.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.obvotra.jsyapp");
        // Handlers are installed before onAppStart and register run, so they are already set when
        // the SDK starts handling messages.
        pushSetting(context);

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.onAppStart();
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e(TAG, "注册成功 deviceToken:" + deviceToken);

                // An alias is only bound when the stored "user_id" preference is non-blank; a
                // device with no signed-in user stays registered with its token only. The alias
                // value comes from StringUtil.getUserId rather than the preference read here.
                if (!StringUtil.isBlank(SharePreferencesUtil.getString(context, "user_id"))) {
                    Log.e(TAG, "user_id: " + SharePreferencesUtil.getString(context, "user_id"));
                    PushAgent.getInstance(context).setAlias(StringUtil.getUserId(), "user_id", new UPushAliasCallback() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            // Success and failure of alias binding are only logged; no retry or
                            // state change happens here.
                            Log.e(TAG, "setAlias " + b + " msg:" + s);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged; the vendor channel registration below
                // still runs in the main process, since register returns before either callback.
                Log.e(TAG, "注册失败 code:" + s + ", desc:" + s1);
            }
        });

        // Vendor channels are registered only when this is the app's main process, so a secondary
        // process that runs init skips them.
        if (UMUtils.isMainProgress(context)) {
            registerDevicePush(context);
        }
    }


    public static void registerDevicePush(Context context) {
        // 小米通道
        MiPushRegistar.register(context, "YOUR_XIAOMI_APPID", "YOUR_XIAOMI_APPKEY", false);   //false 是否测试模式 false是正式模式，true是开发模式
        // 华为通道
        HuaWeiRegister.register(context.getApplicationContext());
        // Oppo通道， appKey  appSecret
        OppoRegister.register(context, "YOUR_OPPO_APPKEY", "YOUR_OPPO_APPSECRET");
        //vivo通道注册
        VivoRegister.register(context);
    }


    private static void pushSetting(final Context context) {
        // All settings here apply to the shared PushAgent instance, so later calls elsewhere to
        // its setters would replace these handlers.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //通知栏显示消息条数设置
        //0：通知栏消息叠加显示
        mPushAgent.setDisplayNotificationNumber(0);

        //自定义通知处理 处理通知事件
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super，会展示通知，不调用super，则不展示通知
                super.dealWithNotificationMessage(context, uMessage);
                //处理无跳转页通知
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());

            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // dealWithNotificationMessage获取到Notification对象
                Log.e(TAG, "getNotification: " + uMessage.builder_id);
                //默认情况下,SDK会根据builder_id调用SDK中提供的默认样式,若没有相应的builder_id的样式,则使用builder_id=0的样式
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // 透传信息 处理
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());


            }
        });

        //自定义通知栏打开动作
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(final Context context, final UMessage uMessage) {
                // The default launch behaviour runs first, and then SplashActivity is started too,
                // whatever the message carries.
                super.launchApp(context, uMessage);
                Log.e(TAG, "launchApp1: " + uMessage.toString());
                Log.e(TAG, "launchApp2: " + uMessage.getRaw().toString());

                Intent intent = new Intent();
                intent.setClass(context, SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an
                // Activity, and Android will not start an activity from a non-Activity context
                // without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());

            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                // Dismissal and openActivity both keep the default SDK behaviour and add only a
                // log line with the raw payload.
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());

            }

            @Override
            public void openActivity(final Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());

            }
        });


    }

}
