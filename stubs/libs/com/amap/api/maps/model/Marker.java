// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.maps.model;

/**
 * A marker added to the map, with whether its info window (title, snippet) is shown.
 */
public class Marker {
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public String getSnippet() {
        return mOptions.snippet;
    }
}
