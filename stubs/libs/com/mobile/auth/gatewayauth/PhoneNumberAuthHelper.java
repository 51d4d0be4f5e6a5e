// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper).
// One-key login needs the carrier's gateway, which is not here: the environment check and every
// token request answer onTokenFailed with UNAVAILABLE, posted to the main thread as the SDK does,
// so the app falls back to its own login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The code this stand-in answers with: one-key login is not available on this device. */
    public static final String UNAVAILABLE = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int type) {
        answerUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        answerUnavailable();
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    private void answerUnavailable() {
        handler.post(() -> {
            if (listener != null) {
                try {
                    listener.onTokenFailed(new JSONObject().put("code", UNAVAILABLE)
                            .put("msg", "one-key login is not available on this device").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** The SDK's log switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
