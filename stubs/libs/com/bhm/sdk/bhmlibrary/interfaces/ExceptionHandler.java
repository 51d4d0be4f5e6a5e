// Stand-in for bhmlibrary (com.bhm.sdk.bhmlibrary.interfaces.ExceptionHandler): handles an uncaught
// exception.
package com.bhm.sdk.bhmlibrary.interfaces;

public interface ExceptionHandler {
    void handlerException(Thread thread, Throwable throwable);
}
