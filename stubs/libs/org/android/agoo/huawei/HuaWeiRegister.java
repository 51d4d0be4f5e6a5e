// Stand-in for the Umeng vendor push channel (org.android.agoo.huawei.HuaWeiRegister): the phone
// maker's push service is not here, so registering the channel does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
