// Stand-in for AMap's POI search service: one place found by the V2 search, with the same parts as PoiItem.
package com.amap.api.services.core;

public class PoiItemV2 extends PoiItem {
    /** distance in metres from the search centre, -1 when the search had none. */
    public PoiItemV2(SearchData.Place place, int distance) {
        super(place, distance);
    }
}
