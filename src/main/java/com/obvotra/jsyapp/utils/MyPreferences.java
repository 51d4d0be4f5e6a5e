package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user accepted the privacy agreement. It lives in its own file, so clearing the
 * user data on logout (SharePreferencesUtil.clear) does not ask for the agreement again.
 */
public class MyPreferences {

    private static final String FILE_NAME = "my_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";

    private final SharedPreferences mPreferences;

    private MyPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the preferences file; each call reads the file of the given context's
     * application, so a new application (as in each test run) never sees a stale copy.
     */
    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        return mPreferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        mPreferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
