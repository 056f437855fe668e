// Stand-in for AMap's POI search service: one place found (PoiItemV2), with its address parts and distance from the search centre.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final SearchData.Place place;
    private final int distance;

    /** distance in metres from the search centre, -1 when the search had none. */
    public PoiItemV2(SearchData.Place place, int distance) {
        this.place = place;
        this.distance = distance;
    }

    public String getPoiId() {
        return place.id;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return place.point();
    }

    public String getProvinceName() {
        return place.provinceName;
    }

    public String getCityName() {
        return place.cityName;
    }

    public String getAdName() {
        return place.adName;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return place.name;
    }
}
