// Stand-in for AMap's route search service: the type of a cycling route answer, which nothing in the app asks for, so none is ever made.
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}
