/*
 * Application class that starts the utility library with this application and installs LeakCanary
 * when the process starts, keeping its RefWatcher. Two static helpers reach that watcher and the
 * manifest's int meta-data from any Context.
 */
package com.tortarix.storesystem.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class MyApplication extends Application {

    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        refWatcher = LeakCanary.install(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The cast works only when the manifest names this class as the application; otherwise it
        // throws ClassCastException.
        return ((MyApplication) context.getApplicationContext()).refWatcher;
    }

    /** An int meta-data value of the manifest's application element, or defaultValue. */
    public static int getAppMetaDataInt(Context context, String key, int defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element declares no meta-data, and getInt also
            // falls back to defaultValue when the key is absent.
            return info.metaData == null ? defaultValue : info.metaData.getInt(key, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
