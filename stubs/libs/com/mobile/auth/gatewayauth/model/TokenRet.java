// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.model.TokenRet): the
// result the SDK hands to TokenResultListener, as JSON {"code":…,"msg":…,"token":…}.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code = "";
    private String token = "";

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code");
            ret.token = object.optString("token");
        } catch (JSONException e) {
            // not a result: code and token stay empty
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
