// Stand-in for the Umeng vendor push channel (org.android.agoo.vivo.VivoRegister): the phone
// maker's push service is not here, so registering the channel does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
