/*
 * Static helpers that take an Android context. One hides the soft keyboard for an activity's
 * window, and the other reads a text asset into a single string.
 */
package com.tortarix.storesystem.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommonUtils {

    /**
     * 关闭弹出的键盘
     */
    public static void hideInputWindow(Context context) {
        // The context must be an Activity, because the keyboard is hidden for the window token of
        // its decor view. A null input service is skipped quietly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null)
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 获取assets的json
     */
    public static String getAssetsJson(String filename, Context context) {
        AssetManager am = context.getAssets();
        StringBuilder st = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(filename)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks, so an asset holding "{" then
                // "\"a\":1" then "}" becomes "{\"a\":1}". An open or read failure is printed, and
                // whatever was read so far is returned, which may be empty.
                st.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return st.toString();
    }
}
