// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoUploader).
// startUpload() hands the file on to the served Qiniu storage SDK's upload (UploadManager) with the
// token it is given and no key, so the storage names each video by its content's hash and a later
// upload never replaces an earlier one; the storage's answer (its key) reaches onUploadVideoSuccess,
// a refused token or a failed upload reaches onUploadVideoFailed.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;

public class PLShortVideoUploader {
    private PLUploadResultListener listener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.listener = listener;
    }

    public void startUpload(String filePath, String token) {
        new UploadManager().put(filePath, null, token, (key, info, response) -> {
            if (info.isOK()) {
                listener.onUploadVideoSuccess(response);
            } else {
                listener.onUploadVideoFailed(info.statusCode, info.error);
            }
        }, null);
    }
}
