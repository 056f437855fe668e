// Stand-in for AMap's location fix: an Android Location with error code, city and area code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    private final String errorInfo;
    private final String locationDetail;
    private final String city;
    private final String adCode;

    AMapLocation(int errorCode, String errorInfo, String locationDetail, String city, String adCode) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
        this.city = city;
        this.adCode = adCode;
        setTime(System.currentTimeMillis());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The setting names no street, so the address is the city. */
    public String getAddress() {
        return city;
    }
}
