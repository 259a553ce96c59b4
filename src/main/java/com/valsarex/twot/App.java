// The application named in the manifest: the running instance, and the HTTP client set-up at start.
package com.valsarex.twot;

import android.app.Application;

import com.valsarex.twot.data.HttpClientInitializer;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpClientInitializer.init(this);
    }
}
