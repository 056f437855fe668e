// Stand-in for AMap's route search service: the type of a railway leg of a bus plan; the plans here ride buses only, so none is ever made.
package com.amap.api.services.route;

public class RouteRailwayItem {
    private RouteRailwayItem() {
    }
}
