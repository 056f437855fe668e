// Stand-in for AMap's route search service (V2): the bus plans found between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusRouteResultV2 {
    private final LatLonPoint startPos, targetPos;
    private final List<BusPathV2> paths;

    BusRouteResultV2(LatLonPoint startPos, LatLonPoint targetPos, List<BusPathV2> paths) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.paths = paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<BusPathV2> getPaths() {
        return paths;
    }
}
