/*
 * Logs in, opens tab 2 (the service tab) and taps the sender location entry. It then checks that
 * the dialog this opens, a MaterialDialog read as the newest dialog, shows the repair centre's
 * title and its three lines of address, receiver and phone joined by newlines.
 */
package com.tortarix.storesystem.fragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ServiceFragmentTest extends ScreenTestBase {

    @Test
    public void senderAddressShowsTheRepairCentresAddress() {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(2).select();
        main.findViewById(R.id.ml_fragment_service_sender_location_detail).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("寄件地址", dialog.getTitleView().getText().toString());
        assertEquals("地址：示例市示例区示例路1号（示例产业园二楼检修中心）\n收件人：检修中心（总部维修室）\n电话：4000000000",
                dialog.getContentView().getText().toString());
    }
}
