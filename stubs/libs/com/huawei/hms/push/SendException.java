// Stand-in for Huawei HMS push (com.huawei.hms.push.SendException): an upstream message that could
// not be sent.
package com.huawei.hms.push;

public class SendException extends Exception {
    private final int errorCode;

    public SendException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
