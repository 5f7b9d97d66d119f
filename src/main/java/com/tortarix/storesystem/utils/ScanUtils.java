/*
 * Starts a barcode scan with ZXing's IntentIntegrator using the caller's capture activity class.
 * It accepts every barcode format, uses camera 0, beeps on a successful scan and lets the screen
 * rotate. The result comes back through the activity's onActivityResult.
 */
package com.tortarix.storesystem.utils;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

public class ScanUtils {
    /**
     * 跳转至扫描二维码页面
     */
    public static void toScanPage(Activity activity, Class<?> clazz) {
        toScanPage(activity, clazz, "将条码放置于框内");
    }

    /**
     * 跳转至扫描二维码页面
     */
    private static void toScanPage(Activity activity, Class<?> clazz, String prompt) {
        new IntentIntegrator(activity)
                .setOrientationLocked(false)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt(prompt)
                .setCameraId(0)
                .setBeepEnabled(true)
                .setOrientationLocked(false)
                .setCaptureActivity(clazz)
                .initiateScan();
    }
}
