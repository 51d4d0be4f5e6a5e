/*
 * Adds fixed headers to each outgoing OkHttp request: a JSON content type, the "token" string read
 * from shared preferences through the application context, and a user-id of "1". After the request
 * proceeds, it loads the whole response body into memory and returns the response unchanged to the
 * chain.
 */
package com.obvotra.jsyapp.netService;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class BaseRequestHeaderIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // A HashMap gives no fixed header order, and addHeader appends, so a header of the same
        // name already on the request is kept alongside these values.
        Map<String, String> parms = new HashMap<>();
        String token = SharePreferencesUtil.getString(MyApplication.getContext(), "token");
        parms.put("Content-Type", "application/json"); //header固定参数
        parms.put("token", token);
        parms.put("user-id", "1");

        Request.Builder builder = chain.request().newBuilder();
        if (parms.size() > 0) {
            for (Map.Entry<String, String> map : parms.entrySet()) {
                builder.addHeader(map.getKey(), map.getValue());//读取参数并添加到header中进行传递
            }
        }
        Request request = builder.build();

        Response response = chain.proceed(request);
        BufferedSource source = response.body().source();
        response.header("Content-Type", "application/json");
        // Long.MAX_VALUE asks the source to read the entire body into its buffer. Reading from a
        // clone leaves that buffer intact, so later readers of the response still see the full
        // body.
        source.request(Long.MAX_VALUE); // request the entire body.
        Buffer buffer = source.buffer();
        String content = buffer.clone().readString(Charset.forName("UTF-8"));
        return response;
    }


}
