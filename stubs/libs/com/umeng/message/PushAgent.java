// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent). There is no push service here:
// register, alias and switch calls answer at once through their callbacks, and the handlers the app
// sets are kept so that deliver()/click() can hand them a message the way the SDK would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;

public class PushAgent {
    /** The token this stand-in hands out; there is no push server to issue a real one. */
    public static final String DEVICE_TOKEN = "local-device-token";

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        callback.onSuccess(DEVICE_TOKEN);
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(true, "");
    }

    public void enable(UPushSettingCallback callback) {
        callback.onSuccess();
    }

    public void disable(UPushSettingCallback callback) {
        callback.onSuccess();
    }

    public void onAppStart() {
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A message arrives: a notification goes to dealWithNotificationMessage, anything else is custom. */
    public void deliver(UMessage message) {
        if (UMessage.DISPLAY_TYPE_NOTIFICATION.equals(message.display_type)) {
            messageHandler.dealWithNotificationMessage(context, message);
        } else {
            messageHandler.dealWithCustomMessage(context, message);
        }
    }

    /** The user taps the message's notification. */
    public void click(UMessage message) {
        if ("go_activity".equals(message.after_open)) {
            clickHandler.openActivity(context, message);
        } else {
            clickHandler.launchApp(context, message);
        }
    }
}
