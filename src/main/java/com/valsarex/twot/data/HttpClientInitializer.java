/*
 * Configures shared HTTP state at startup: builds an OkHttpClient with a cookie jar backed by a
 * file in the external cache and 10-second connect, read and write timeouts, and passes it to
 * i.c.e.c_2.a. It then passes an RxHttpCache directory, 100000L and ONLY_NETWORK to i.b_2.a.
 */
package com.valsarex.twot.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientInitializer {
    private  static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .build();

    public static void init(Application application) {

        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        //设置全局OkHttpClient
        i.c.e.c_2.a(new OkHttpClient.Builder()
                .cookieJar(new i.c.d.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        i.c.e.c_2.b(true, true);
        //设置缓存
        i.b_2.a(new File(application.getExternalCacheDir(),
                "RxHttpCache"), 100000L, i.c.b.b_2.ONLY_NETWORK);
        i.b_2.c("time");
    }
}
