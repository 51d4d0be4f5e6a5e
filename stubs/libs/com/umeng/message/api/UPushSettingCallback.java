// Stand-in for the Umeng push SDK (com.umeng.message.api.UPushSettingCallback).
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
