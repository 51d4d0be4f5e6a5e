// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.TokenResultListener): both
// methods get the TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
