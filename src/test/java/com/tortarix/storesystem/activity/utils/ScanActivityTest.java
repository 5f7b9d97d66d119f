/*
 * Starts the scan screen with beep off and two int extras, "position" and "type". It then feeds a
 * decoded result straight into the barcode view's callback and checks that the screen finishes
 * with RESULT_OK. The result intent must parse through IntentIntegrator and carry both start
 * extras back unchanged.
 */
package com.tortarix.storesystem.activity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortarix.storesystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void resultCarriesScanAndStartExtras() throws Exception {
        // No beep: Robolectric's MediaPlayer cannot play the beep's file descriptor.
        Intent start = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.BEEP_ENABLED, false)
                .putExtra("position", 2).putExtra("type", 1);
        // setup takes the activity through create, start and resume, so the barcode view already
        // holds its callback.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, start).setup().get();

        // The callback CaptureManager gave the barcode view, fed as a decode would.
        BarcodeView view = ((DecoratedBarcodeView) activity.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        // The callback field is private, so reflection with setAccessible is the only way to reach
        // it.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((BarcodeCallback) field.get(view)).barcodeResult(
                new BarcodeResult(new Result("SN123", null, null, BarcodeFormat.CODE_128), null));
        // The result and the finish are handled through the main looper, so it is idled before the
        // asserts.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // Passing IntentIntegrator.REQUEST_CODE makes parseActivityResult read the intent instead
        // of ignoring it.
        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, data);
        assertEquals("SN123", result.getContents());
        assertEquals("CODE_128", result.getFormatName());
        // -1 as the default tells a missing extra apart from a real value.
        assertEquals(2, data.getIntExtra("position", -1));
        assertEquals(1, data.getIntExtra("type", -1));
    }
}
