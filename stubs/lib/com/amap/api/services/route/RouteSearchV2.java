// Stand-in for AMap's route search service (V2): one-line bus plans over the seeded city's lines: walk to a station, ride one line in its direction, walk on.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteSearchV2 {
    /** A plan walks at most this far to or from its bus. */
    static final double MAX_WALK_METRES = 1500;

    private OnRouteSearchListener listener;

    public RouteSearchV2(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * One plan per line that serves both ends (in the direction that runs from start to destination), quickest
     * first; a plan slower than walking straight there is no plan.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener l = listener;
        if (query == null || query.fromAndTo == null || query.fromAndTo.getFrom() == null || query.fromAndTo.getTo() == null) {
            SearchData.post(() -> { if (l != null) l.onBusRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        SearchData data = SearchData.get();
        LatLonPoint from = query.fromAndTo.getFrom(), to = query.fromAndTo.getTo();
        double walkThere = SearchData.distance(from, to) / RouteSearch.WALK_SPEED;
        Map<String, BusPathV2> byLine = new LinkedHashMap<>();
        if (data.isCity(query.city)) {
            for (SearchData.Route route : data.routes) {
                // Unlike AMap, which plans transfers and railway legs, each route is tried alone
                // here. It boards at the station nearest the start and alights at the one nearest
                // the destination. The route is skipped when boarding does not come before
                // alighting, so a route that runs the other way is left out.
                int on = nearest(route, from), off = nearest(route, to);
                if (on >= off
                        || distance(from, route.stations.get(on)) > MAX_WALK_METRES
                        || distance(to, route.stations.get(off)) > MAX_WALK_METRES) continue;
                BusPathV2 plan = plan(data, route, on, off, from, to);
                if (plan.getDuration() >= walkThere) continue;
                // Routes that share a lineId keep only their quickest plan, so each line id gives
                // at most one entry.
                BusPathV2 other = byLine.get(route.lineId);
                if (other == null || plan.getDuration() < other.getDuration()) byLine.put(route.lineId, plan);
            }
        }
        List<BusPathV2> paths = new ArrayList<>(byLine.values());
        paths.sort(Comparator.comparingLong(BusPathV2::getDuration));
        final BusRouteResultV2 result = new BusRouteResultV2(from, to, paths);
        SearchData.post(() -> { if (l != null) l.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    private static int nearest(SearchData.Route route, LatLonPoint p) {
        int best = 0;
        for (int i = 1; i < route.stations.size(); i++) {
            if (distance(p, route.stations.get(i)) < distance(p, route.stations.get(best))) best = i;
        }
        return best;
    }

    private static double distance(LatLonPoint p, SearchData.Station s) {
        return SearchData.distance(p.getLatitude(), p.getLongitude(), s.lat, s.lng);
    }

    private static BusStationItem station(SearchData.Station s) {
        return new BusStationItem(s.id, s.name, new LatLonPoint(s.lat, s.lng));
    }

    private static BusPathV2 plan(SearchData data, SearchData.Route route, int on, int off, LatLonPoint from, LatLonPoint to) {
        List<SearchData.Station> ride = route.stations.subList(on, off + 1);
        List<LatLonPoint> polyline = new ArrayList<>();
        List<BusStationItem> passed = new ArrayList<>();
        float rideDistance = 0;
        for (int i = 0; i < ride.size(); i++) {
            SearchData.Station s = ride.get(i);
            polyline.add(new LatLonPoint(s.lat, s.lng));
            if (i > 0) rideDistance += (float) SearchData.distance(ride.get(i - 1).lat, ride.get(i - 1).lng, s.lat, s.lng);
            if (i > 0 && i < ride.size() - 1) passed.add(station(s));
        }
        String name = route.lineName + "(" + route.stations.get(0).name + "--"
                + route.stations.get(route.stations.size() - 1).name + ")";
        float rideDuration = (float) (rideDistance / data.busSpeed + data.busDwell * passed.size());
        RouteBusLineItem line = new RouteBusLineItem(name, station(ride.get(0)), station(ride.get(ride.size() - 1)),
                passed, rideDistance, rideDuration, polyline);

        List<LatLonPoint> walkOn = new ArrayList<>();
        walkOn.add(from);
        walkOn.add(polyline.get(0));
        BusStepV2 first = new BusStepV2();
        first.setWalk(new RouteBusWalkItem(WalkPath.steps(walkOn, ride.get(0).name)));
        first.setBusLines(Collections.singletonList(line));

        List<LatLonPoint> walkOff = new ArrayList<>();
        walkOff.add(polyline.get(polyline.size() - 1));
        walkOff.add(to);
        BusStepV2 last = new BusStepV2();
        last.setWalk(new RouteBusWalkItem(WalkPath.steps(walkOff, "终点")));
        last.setBusLines(new ArrayList<>());

        List<BusStepV2> steps = new ArrayList<>();
        steps.add(first);
        steps.add(last);
        return new BusPathV2((float) data.busFare, steps);
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResultV2 result, int errorCode);

        void onDriveRouteSearched(DriveRouteResultV2 result, int errorCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int errorCode);

        void onRideRouteSearched(RideRouteResultV2 result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** mode and nightFlag do not change the plans here (they are always ordered quickest first); city picks the data. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }

        /** Every field is always filled, so the choice changes nothing. */
        public void setShowFields(int showFields) {
        }
    }
}
