package com.tortarix.storesystem.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import com.tortarix.storesystem.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignActivityTest extends ScreenTestBase {
    /** Store 1 ("113.330000,23.137000"); 0.0002° of latitude is about 22 m. */
    private static final double LAT = 23.137, LNG = 113.33;

    @Test
    public void clocksInThenOutAtTheStore() throws Exception {
        MainActivity main = login();
        allow(true);
        locate(LAT + 0.0002);
        final SignActivity sign = open(main);
        AMap map = ((MapView) sign.findViewById(R.id.mv_sign_location)).getMap();
        Marker store = map.getMarkers().get(0);
        assertEquals(LAT, store.getPosition().latitude, 1e-9);
        assertEquals(LNG, store.getPosition().longitude, 1e-9);
        assertEquals("天河旗舰店", store.getSnippet());
        assertEquals(300, map.getCircles().get(0).getRadius(), 0);
        final TextView clock = sign.findViewById(R.id.tv_sign_click_current_time);
        waitUntil(() -> clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("", rows(sign));
        assertEquals("上班打卡", text(sign, R.id.tv_sign_click_show_text));

        sign.findViewById(R.id.cv_sign_click_view).performClick();
        waitUntil(() -> rows(sign).equals("上班打卡,"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("下班打卡", text(sign, R.id.tv_sign_click_show_text));
        Thread.sleep(310);
        sign.findViewById(R.id.cv_sign_click_view).performClick();
        waitUntil(() -> rows(sign).equals("上班打卡,下班打卡,"));
        assertEquals(View.GONE, sign.findViewById(R.id.cv_sign_click_view).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.ll_sign_type_title).getVisibility());

        // the records come back from the server when the screen opens again
        Thread.sleep(310);
        final SignActivity again = open(main);
        waitUntil(() -> rows(again).equals("上班打卡,下班打卡,"));
        assertEquals(View.GONE, again.findViewById(R.id.cv_sign_click_view).getVisibility());
    }

    @Test
    public void asksBeyond300MetresAndNeedsALocationAndThePermission() throws Exception {
        MainActivity main = login();
        allow(true);
        SignActivity sign = open(main);
        sign.findViewById(R.id.cv_sign_click_view).performClick();
        assertEquals("定位失败！", ShadowToast.getTextOfLatestToast());

        locate(LAT + 0.0026); // about 290 m: no question
        Thread.sleep(310);
        final SignActivity near = open(main);
        near.findViewById(R.id.cv_sign_click_view).performClick();
        waitUntil(() -> rows(near).equals("上班打卡,"));

        locate(LAT + 0.0029); // about 322 m
        Thread.sleep(310);
        final SignActivity far = open(main);
        far.findViewById(R.id.cv_sign_click_view).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前位置不在打卡有效距离内，确认打卡？", ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> rows(far).equals("上班打卡,下班打卡,"));

        allow(false);
        Thread.sleep(310);
        SignActivity denied = open(main);
        denied.findViewById(R.id.cv_sign_click_view).performClick();
        assertEquals("无法获取定位权限！", ShadowToast.getTextOfLatestToast());
    }

    static void allow(boolean allow) {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        }
    }

    /** Makes this the host's last GPS fix (at the store's longitude). */
    private static void locate(double lat) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the screen from the home tile and waits for today's records. */
    static SignActivity open(MainActivity main) {
        main.findViewById(R.id.ll_fragment_home_sign).performClick();
        SignActivity sign = next(main, SignActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return sign;
    }

    /** The type labels of today's records as listed, each followed by a comma. */
    private static String rows(SignActivity sign) {
        ListView list = sign.findViewById(R.id.nslv_sign_submit_detail);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            sb.append(((TextView) row.findViewById(R.id.tv_item_sign_type)).getText()).append(',');
        }
        return sb.toString();
    }

    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }
}
