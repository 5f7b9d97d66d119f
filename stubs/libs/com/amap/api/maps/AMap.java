// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the map is given: markers, circles, the camera's centre and zoom, the my-location
 * style, and the last location its LocationSource reported while my-location is enabled.
 */
public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<CircleOptions> mCircles = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private LatLng mCameraTarget;
    private float mCameraZoom;
    private MyLocationStyle mMyLocationStyle;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private Location mMyLocation;

    private final LocationSource.OnLocationChangedListener mOnLocationChanged = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            mMyLocation = location;
        }
    };

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void addCircle(CircleOptions options) {
        mCircles.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mCameraTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            mCameraZoom = update.zoom;
        }
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    /**
     * Enabling activates the location source; disabling deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource != null) {
            if (enabled) {
                mLocationSource.activate(mOnLocationChanged);
            } else {
                mLocationSource.deactivate();
            }
        }
    }

    /**
     * The last location the source reported (the AMapLocation it was given), or null.
     */
    public Location getMyLocation() {
        return mMyLocation;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public List<CircleOptions> getCircles() {
        return mCircles;
    }
}
