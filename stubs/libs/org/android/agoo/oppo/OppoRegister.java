// Stand-in for the Umeng vendor push channel (org.android.agoo.oppo.OppoRegister): the phone
// maker's push service is not here, so registering the channel does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
