// Stand-in for AMap's district search service: finds the seeded city by name and answers its centre and bounds.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DistrictSearch {
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final OnDistrictSearchListener l = listener;
        final DistrictResult result;
        if (query == null) {
            result = new DistrictResult(new AMapException(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER, "参数无效"), new ArrayList<>());
        } else {
            SearchData data = SearchData.get();
            ArrayList<DistrictItem> found = new ArrayList<>();
            String kw = query.getKeywords();
            // Only the seeded city can be found here, whereas the real service finds any province,
            // city or district by name.
            if (kw != null && !kw.trim().isEmpty() && data.centre != null && data.isCity(kw)) {
                found.add(new DistrictItem(data.cityName, data.cityAdCode,
                        new LatLonPoint(data.centre.getLatitude(), data.centre.getLongitude()),
                        query.isShowBoundary() ? new String[]{bounds(data)} : new String[0]));
            }
            result = new DistrictResult(new AMapException(AMapException.CODE_AMAP_SUCCESS, "请求正常"), found);
        }
        SearchData.post(() -> { if (l != null) l.onDistrictSearched(result); });
    }

    /** The rectangle around the city's places and stations, as "lng,lat;lng,lat;..." */
    private static String bounds(SearchData data) {
        List<SearchData.Place> all = new ArrayList<>(data.places);
        all.addAll(data.stationPlaces);
        double s = data.centre.getLatitude(), n = s, w = data.centre.getLongitude(), e = w;
        for (SearchData.Place p : all) {
            s = Math.min(s, p.lat);
            n = Math.max(n, p.lat);
            w = Math.min(w, p.lng);
            e = Math.max(e, p.lng);
        }
        LatLonPoint[] corners = {new LatLonPoint(s, w), new LatLonPoint(s, e), new LatLonPoint(n, e), new LatLonPoint(n, w)};
        StringBuilder b = new StringBuilder();
        for (LatLonPoint c : corners) {
            if (b.length() > 0) b.append(';');
            b.append(String.format(Locale.ROOT, "%.6f,%.6f", c.getLongitude(), c.getLatitude()));
        }
        return b.toString();
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
