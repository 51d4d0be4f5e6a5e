// Stand-in for the Umeng push SDK (com.umeng.message.api.UPushAliasCallback).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
