// Stand-in for AMap's POI search service: keyword and nearby search over the seeded city's places and stations.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        if (q == null) {
            SearchData.post(() -> { if (l != null) l.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        LatLonPoint centre = bound == null ? null : bound.centre;
        // The query's extensions value is never read, so "all" adds no extra fields, unlike the
        // real search, where it asks for extended details.
        List<SearchData.Place> found = SearchData.get().searchPois(q.keyword, q.category, q.city, q.cityLimit,
                centre, bound == null ? 0 : bound.radius, q.distanceSort && bound != null && bound.distanceSort);
        ArrayList<PoiItem> items = new ArrayList<>();
        for (SearchData.Place p : SearchData.page(found, q.pageNum, q.pageSize)) {
            items.add(new PoiItem(p, centre == null ? -1 : (int) Math.round(SearchData.distance(centre, p.point()))));
        }
        final PoiResult result = new PoiResult(q, items);
        SearchData.post(() -> { if (l != null) l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, category, city;
        private boolean cityLimit, distanceSort = true;
        private String extensions = "base";
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radius metres around centre; isDistanceSort orders the answer nearest first. */
    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint centre, int radius, boolean isDistanceSort) {
            this.centre = centre;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }
    }
}
