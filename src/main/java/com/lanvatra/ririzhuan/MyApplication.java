package com.lanvatra.ririzhuan;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application instance for code that has no context of its own (ContextUtil,
 * RetrofitManager, the toasts of failed requests).
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }
}
