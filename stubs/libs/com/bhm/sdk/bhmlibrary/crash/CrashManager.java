// Stand-in for bhmlibrary (com.bhm.sdk.bhmlibrary.crash.CrashManager): crash reporting helpers.
package com.bhm.sdk.bhmlibrary.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashManager {

    /** The throwable's stack trace, with its causes, as text. */
    public static String getStackMsg(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
