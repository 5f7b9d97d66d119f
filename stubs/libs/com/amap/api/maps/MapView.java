// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view holding an AMap; no map is drawn. Destroying it turns off the map's
 * my-location layer, which deactivates its location source.
 */
public class MapView extends FrameLayout {
    private AMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap();
        }
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (mMap != null) {
            mMap.setMyLocationEnabled(false);
        }
    }
}
