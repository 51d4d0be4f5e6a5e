package com.obvotra.jsyapp.oa;

import com.obvotra.jsyapp.server.StandInServer;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.DnsPrefetcher;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test setting for the served Qiniu SDK: its zone query (normally Qiniu's uc server) goes to the
 * server stand-in ("qiniu/v2/query"), over plain http, so the upload goes to the address the
 * stand-in answers. Used with instrumentedPackages "com.qiniu.android".
 */
@Implements(value = UploadManager.class, isInAndroidSdk = false)
public class QiniuToStandIn {
    @RealObject
    private UploadManager manager;

    @Implementation
    protected void __constructor__(Configuration config) {
        Shadow.invokeConstructor(UploadManager.class, manager, ClassParameter.from(Configuration.class, toStandIn(config)));
    }

    @Implementation
    protected void __constructor__(Configuration config, int threads) {
        Shadow.invokeConstructor(UploadManager.class, manager, ClassParameter.from(Configuration.class, toStandIn(config)),
                ClassParameter.from(int.class, threads));
    }

    /** The SDK's DNS warm-up of Qiniu's own hosts is left out: nothing off this machine is asked. */
    @Implements(value = DnsPrefetcher.class, isInAndroidSdk = false)
    public static class NoDnsPrefetch {
        @Implementation
        protected void localFetch() {
        }

        @Implementation
        protected static void startPrefetchDns(String token, Configuration config) {
        }
    }

    private static Configuration toStandIn(Configuration config) {
        config.useHttps = false;
        ((AutoZone) config.zone).setUcServer(System.getProperty(StandInServer.SETTING) + "qiniu");
        return config;
    }
}
