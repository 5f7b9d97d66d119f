/*
 * Exercises the clock-in screen against one store's position. Before each screen opens, the tests
 * plant a last-known GPS location and grant or deny location permission. They check the store
 * marker and its 300 m circle, that two taps record on-duty and then off-duty and hide the button,
 * and that records reload when the screen opens again. They also cover the paths for a missing
 * location, a confirmation beyond the radius, denied permission, and a location that arrives after
 * the screen opened. Each screen reads the planted location, so locate and allow must run before
 * open, and rows reads back the listed record types.
 */
package com.tortarix.storesystem.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class SignActivityTest extends HomeScreenTest {
    /** Store 1 ("113.330000,23.137000"); 0.0001° of latitude is about 11 m. */
    private static final double LAT = 23.137, LNG = 113.33;

    @Test
    public void clocksInThenOutAtTheStore() {
        MainActivity main = login();
        allow(true);
        // 0.0002° of latitude is about 22 m north of the store, well inside the 300 m circle, so
        // no confirmation dialog should appear.
        locate(LAT + 0.0002);
        final SignActivity sign = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        AMap map = ((MapView) sign.findViewById(R.id.mv_sign_location)).getMap();
        // The first marker on the map is the store, and its position must match the constants to
        // within 1e-9 degrees.
        Marker store = map.getMarkers().get(0);
        assertEquals(LAT, store.getPosition().latitude, 1e-9);
        assertEquals(LNG, store.getPosition().longitude, 1e-9);
        assertEquals("天河旗舰店", store.getSnippet());
        assertEquals(300, map.getCircles().get(0).getRadius(), 0);
        final TextView clock = sign.findViewById(R.id.tv_sign_click_current_time);
        // The clock label is checked only once it matches hh:mm:ss, so the test does not depend on
        // when the first tick lands.
        waitUntil(() -> clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Nothing is recorded yet today, so rows returns the empty string and the button offers
        // on-duty clock-in.
        assertEquals("", rows(sign));
        assertEquals("上班打卡", text(sign, R.id.tv_sign_click_show_text));

        tap(sign.findViewById(R.id.cv_sign_click_view));
        // Each record adds its label and a comma, so after one successful tap the string is
        // exactly "上班打卡,".
        waitUntil(() -> rows(sign).equals("上班打卡,"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("下班打卡", text(sign, R.id.tv_sign_click_show_text));
        tap(sign.findViewById(R.id.cv_sign_click_view));
        waitUntil(() -> rows(sign).equals("上班打卡,下班打卡,"));
        // After on-duty and off-duty are both recorded, the button and the type title are hidden,
        // so a third clock-in is not offered.
        assertEquals(View.GONE, sign.findViewById(R.id.cv_sign_click_view).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.ll_sign_type_title).getVisibility());

        // the records come back from the server when the screen opens again
        SignActivity again = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        assertEquals("上班打卡,下班打卡,", rows(again));
        assertEquals(View.GONE, again.findViewById(R.id.cv_sign_click_view).getVisibility());
    }

    @Test
    public void asksBeyond300MetresAndNeedsALocationAndThePermission() {
        MainActivity main = login();
        allow(true);
        SignActivity sign = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(sign.findViewById(R.id.cv_sign_click_view));
        // No location has been planted in this test, so the first tap fails on location before any
        // distance is checked.
        assertEquals("定位失败！", ShadowToast.getTextOfLatestToast());

        locate(LAT + 0.0026); // about 290 m: no question
        final SignActivity near = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(near.findViewById(R.id.cv_sign_click_view));
        // At about 290 m the record is written straight away with no dialog.
        waitUntil(() -> rows(near).equals("上班打卡,"));

        locate(LAT + 0.0029); // about 322 m
        final SignActivity far = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(far.findViewById(R.id.cv_sign_click_view));
        // Beyond 300 m the tap asks for confirmation instead of recording, and the positive button
        // goes on with the record.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前位置不在打卡有效距离内，确认打卡？", ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // The on-duty record from the near screen counts for today, so this one is recorded as
        // off-duty and both labels are listed.
        waitUntil(() -> rows(far).equals("上班打卡,下班打卡,"));

        // A location is still planted from above, yet denying permission produces the permission
        // toast and not a location failure.
        allow(false);
        SignActivity denied = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(denied.findViewById(R.id.cv_sign_click_view));
        assertEquals("无法获取定位权限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usesAFixThatArrivesWhileTheScreenIsOpen() {
        MainActivity main = login();
        allow(true);
        final SignActivity sign = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(sign.findViewById(R.id.cv_sign_click_view));
        assertEquals("定位失败！", ShadowToast.getTextOfLatestToast());

        // The location is planted only after this screen has opened and failed once, so the screen
        // has to pick it up by itself.
        locate(LAT + 0.0002);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the client reads again after 2000 ms
        tap(sign.findViewById(R.id.cv_sign_click_view));
        waitUntil(() -> rows(sign).equals("上班打卡,"));
    }

    /**
     * Fine and coarse location are granted or denied together on the application, so later
     * permission checks on either one give the same answer.
     */
    static void allow(boolean allow) {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        }
    }

    /** Makes this the host's last GPS fix (at the store's longitude), for screens opened next. */
    private static void locate(double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(LNG);
        // The location's time is set to the current time rather than left at 0.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The type labels of today's records as listed, each followed by a comma. */
    private static String rows(SignActivity sign) {
        ListView list = sign.findViewById(R.id.nslv_sign_submit_detail);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built straight from the adapter with no recycled view, so the result
            // does not depend on how many rows the list has laid out.
            View row = list.getAdapter().getView(i, null, list);
            sb.append(((TextView) row.findViewById(R.id.tv_item_sign_type)).getText()).append(',');
        }
        return sb.toString();
    }
}
