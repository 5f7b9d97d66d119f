// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.maps;

import android.location.Location;

/**
 * Supplies the map's own location once the map's my-location layer is enabled.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
