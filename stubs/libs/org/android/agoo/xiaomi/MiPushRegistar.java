// Stand-in for the Umeng vendor push channel (org.android.agoo.xiaomi.MiPushRegistar): the phone
// maker's push service is not here, so registering the channel does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey, boolean isDebug) {
    }
}
