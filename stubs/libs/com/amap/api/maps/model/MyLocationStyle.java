// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.maps.model;

/**
 * How the map shows its own location: update interval (ms), whether shown, display type.
 */
public class MyLocationStyle {
    private long mInterval;
    private boolean mShowMyLocation;
    private int mType;

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }
}
