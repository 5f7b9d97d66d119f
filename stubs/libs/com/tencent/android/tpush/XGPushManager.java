// Stand-in for Tencent XG push (com.tencent.android.tpush), a library no registry here serves;
// written from this app's calls.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Registration hands out a device token made on the device, kept until the device is
 * unregistered; no messages are ever pushed, so the other calls have nothing to do.
 */
public class XGPushManager {

    /**
     * Answers callback.onSuccess(token, 0) on the main thread.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken, 0);
            }
        });
    }

    public static void setTag(Context context, String tag) {
    }

    /**
     * Drops the device's token: no push reaches it until it registers again.
     */
    public static void unregisterPush(Context context) {
        context.getApplicationContext().getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().remove("token").apply();
    }

    public static void onActivityStoped(Activity activity) {
    }
}
