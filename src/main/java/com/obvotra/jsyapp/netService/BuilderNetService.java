package com.obvotra.jsyapp.netService;

import com.obvotra.jsyapp.common.BaseApi;
import com.obvotra.jsyapp.common.HttpAPI;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared BaseApi: Retrofit over OkHttp with BaseRequestHeaderIntercepter, gson bodies
 * and RxJava2 Observables. The base is HttpAPI.IP unless the system property "jsyapp.server"
 * names another base (ending in "/"); the property is read on every getInstnce(), and a changed
 * value gives a new client.
 */
public class BuilderNetService {
    /**
     * Run-time setting that points both bases elsewhere: BaseApi at its value, BaseApiQY at its
     * value + "qy/".
     */
    static final String SERVER = "jsyapp.server";
    private static BuilderNetService instnce;
    private final String baseUrl;
    public BaseApi baseApi;

    private BuilderNetService(String baseUrl) {
        this.baseUrl = baseUrl;
        baseApi = retrofit(baseUrl).create(BaseApi.class);
    }

    public static synchronized BuilderNetService getInstnce() {
        String base = System.getProperty(SERVER, HttpAPI.IP);
        if (instnce == null || !instnce.baseUrl.equals(base)) {
            instnce = new BuilderNetService(base);
        }
        return instnce;
    }

    static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseRequestHeaderIntercepter())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
