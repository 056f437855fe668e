// Stand-in for AMap's route search service: the type of a bus route answer of the first route service, which nothing in the app asks for, so none is ever made.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
