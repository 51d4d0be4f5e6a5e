// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoUploader).
// The vendor's storage is not here: startUpload() answers at once as the storage would, with the
// file's name as its key.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class PLShortVideoUploader {
    private PLUploadResultListener listener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.listener = listener;
    }

    public void startUpload(String filePath, String token) {
        try {
            listener.onUploadVideoSuccess(new JSONObject().put("key", new File(filePath).getName()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
