// Stand-in for AMap's route search service: the type of a driving route answer of the V2 route service, which nothing in the app asks for, so none is ever made.
package com.amap.api.services.route;

public class DriveRouteResultV2 {
    private DriveRouteResultV2() {
    }
}
