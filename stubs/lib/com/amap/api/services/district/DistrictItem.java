// Stand-in for AMap's district search service: one district found, with its centre and boundary.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String name, adcode;
    private final LatLonPoint center;
    private final String[] boundary;

    DistrictItem(String name, String adcode, LatLonPoint center, String[] boundary) {
        this.name = name;
        this.adcode = adcode;
        this.center = center;
        this.boundary = boundary;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** Each entry one ring "lng,lat;lng,lat;...", empty unless the query asked for the boundary. */
    public String[] districtBoundary() {
        return boundary;
    }
}
