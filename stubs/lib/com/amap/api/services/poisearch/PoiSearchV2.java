// Stand-in for AMap's POI search service (V2): keyword search within a city over the seeded city's places and stations.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;

public class PoiSearchV2 {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        if (q == null) {
            SearchData.post(() -> { if (l != null) l.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        // The search runs on the calling thread and only the callback goes through
        // SearchData.post, whereas AMap runs the request in the background.
        ArrayList<PoiItemV2> items = new ArrayList<>();
        for (SearchData.Place p : SearchData.page(
                SearchData.get().searchPois(q.keyword, q.category, q.city, q.cityLimit, null, 0, false), q.pageNum, q.pageSize)) {
            items.add(new PoiItemV2(p, -1));
        }
        final PoiResultV2 result = new PoiResultV2(q, items);
        SearchData.post(() -> { if (l != null) l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String keyword, category, city;
        private boolean cityLimit;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** A city search has no centre to measure from, so the order stays by name. */
        public void setDistanceSort(boolean distanceSort) {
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
}
