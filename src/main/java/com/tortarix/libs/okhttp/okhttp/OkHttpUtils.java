package com.tortarix.libs.okhttp.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.tortarix.libs.okhttp.builder.GetBuilder;
import com.tortarix.libs.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point of the app's fluent HTTP wrapper over OkHttp 3: get()/post() start a builder, build()
 * gives a RequestCall, and execute answers a callback on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
