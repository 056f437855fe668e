// Stand-in for AMap's route search service (V2): one step of a bus plan: a walk, then the bus lines that may be taken (railway and taxi stay null here).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStepV2 {
    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;
    private TaxiItemV2 taxi;

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }

    public TaxiItemV2 getTaxi() {
        return taxi;
    }

    public void setTaxi(TaxiItemV2 taxi) {
        this.taxi = taxi;
    }
}
