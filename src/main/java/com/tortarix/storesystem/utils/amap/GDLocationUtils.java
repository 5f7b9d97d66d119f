/*
 * Draws a set of locations on an AMap. Each bean becomes a non-draggable marker with a title and
 * snippet, a 300 m shaded circle with an invisible outline, and a camera move to its point, so
 * after a list the view rests on the last one.
 */
package com.tortarix.storesystem.utils.amap;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tortarix.storesystem.bean.amap.AMapMarkBean;

import java.util.List;

public class GDLocationUtils {
    public static void addMark(AMap aMap, List<AMapMarkBean> marks) {
        // A null map or null list is ignored, and an empty list draws nothing and leaves the
        // camera where it is.
        if (aMap == null || marks == null)
            return;
        for (int i = 0; i < marks.size(); i++) addMark(aMap, marks.get(i));
    }

    private static void addMark(AMap aMap, AMapMarkBean mark) {
        LatLng latLng = new LatLng(mark.getLatitude(), mark.getLongtitude());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(mark.getTitle());
        options.snippet(mark.getSnippet());
        options.draggable(false);
        Marker marker = aMap.addMarker(options);
        if (mark.isShowInfo()) marker.showInfoWindow();
        // 画定位区域
        aMap.addCircle(new CircleOptions().center(latLng).radius(300)
                .fillColor(Color.argb(127, 1, 1, 1)).strokeColor(Color.argb(0, 1, 1, 1))
                .strokeWidth(15));
        // moveCamera jumps without animation and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }
}
