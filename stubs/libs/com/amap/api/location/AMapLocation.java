// Stand-in for the AMap SDK (com.amap.api), a library no registry here serves; written from
// this app's calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A fix with its address, or (error code non-zero) the reason there is none.
 */
public class AMapLocation extends Location {
    private final String mAddress;
    private final int mErrorCode;
    private final String mErrorInfo;

    AMapLocation(Location location, String address) {
        super(location);
        mAddress = address;
        mErrorCode = 0;
        mErrorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        mAddress = "";
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
}
