// Stand-in for AMap's geocoding search service: the answer type of address-to-point search, which nothing in the app asks for, so none is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
