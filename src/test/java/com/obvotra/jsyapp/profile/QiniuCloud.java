package com.obvotra.jsyapp.profile;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Qiniu cloud storage in tests (it can't be had here): the served SDK's upload is
 * accepted when the token is the one the server stand-in handed out, and answers with the key.
 */
@Implements(UploadManager.class)
public class QiniuCloud {
    static final String TOKEN = "qiniu-up-token";
    /** The keys uploaded so far. */
    static final List<String> keys = new ArrayList<>();

    /** No look-up of the cloud's upload hosts. */
    @Implementation
    protected void startLocalPrefetch(Configuration config) {
    }

    @Implementation
    protected void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        answer(key, token, handler);
    }

    @Implementation
    protected void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        answer(key, token, handler);
    }

    private static void answer(String key, String token, UpCompletionHandler handler) {
        if (!TOKEN.equals(token)) {
            handler.complete(key, ResponseInfo.invalidToken("invalid token"), null);
            return;
        }
        keys.add(key);
        try {
            JSONObject res = new JSONObject().put("key", key);
            handler.complete(key, ResponseInfo.create(res, 200, "req-1", null, null, "upload.stand-in", "/", "127.0.0.1",
                    80, 0, 0, null, null, 0), res);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
