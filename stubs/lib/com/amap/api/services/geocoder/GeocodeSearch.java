// Stand-in for AMap's geocoding search service: reverse geocoding against the seeded city's places.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;

public class GeocodeSearch {
    /** Farther than this from every place, a point is outside the city the data knows. */
    private static final double CITY_REACH_METRES = 20000;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers the nearest place's district, city and address, and with extensions "all" the places within the radius. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (query == null || query.point == null) {
            SearchData.post(() -> { if (l != null) l.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        SearchData data = SearchData.get();
        LatLonPoint at = query.point;
        SearchData.Place near = data.nearestPlace(at.getLatitude(), at.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        // The real service resolves any point it covers. Here a point more than 20 km from every
        // place gets an empty address, still reported with code 1000.
        if (near != null && SearchData.distance(at, near.point()) <= CITY_REACH_METRES) {
            address.province = data.province;
            address.city = data.cityName;
            address.district = near.adName;
            address.adCode = near.adCode;
            address.formatAddress = data.province + data.cityName + near.adName + near.address;
            if ("all".equals(query.getExtensions())) {
                for (SearchData.Place p : data.searchPois(null, null, null, false, at, Math.round(query.radius), true)) {
                    address.pois.add(new PoiItem(p, (int) Math.round(SearchData.distance(at, p.point()))));
                }
            }
        }
        final RegeocodeResult result = new RegeocodeResult(address);
        SearchData.post(() -> { if (l != null) l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
