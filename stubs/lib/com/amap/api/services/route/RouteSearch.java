// Stand-in for AMap's route search service: walking and driving routes drawn as straight segments between the given points.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    static final double WALK_SPEED = 1.2;
    static final double DRIVE_SPEED = 30 / 3.6;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        if (query == null || !FromAndTo.valid(query.fromAndTo)) {
            SearchData.post(() -> { if (l != null) l.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        LatLonPoint from = query.fromAndTo.getFrom(), to = query.fromAndTo.getTo();
        List<LatLonPoint> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        final WalkRouteResult result = new WalkRouteResult(from, to,
                Collections.singletonList(new WalkPath(WalkPath.steps(points, "终点"))));
        SearchData.post(() -> { if (l != null) l.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final OnRouteSearchListener l = listener;
        if (query == null || !FromAndTo.valid(query.fromAndTo)) {
            SearchData.post(() -> { if (l != null) l.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); });
            return;
        }
        LatLonPoint from = query.fromAndTo.getFrom(), to = query.fromAndTo.getTo();
        List<LatLonPoint> points = new ArrayList<>();
        points.add(from);
        if (query.passedByPoints != null) points.addAll(query.passedByPoints);
        points.add(to);
        List<DriveStep> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            float d = (float) SearchData.distance(points.get(i - 1), points.get(i));
            // Unlike AMap's road-based times, a step's time here is its straight length over
            // DRIVE_SPEED (about 8.33 m/s), so a 500 m segment gives the instruction 行驶500米 and 60
            // s.
            steps.add(new DriveStep("行驶" + Math.round(d) + "米", d, (float) (d / DRIVE_SPEED),
                    new ArrayList<>(points.subList(i - 1, i + 1))));
        }
        final DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(new DrivePath(steps)));
        SearchData.post(() -> { if (l != null) l.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS); });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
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

        static boolean valid(FromAndTo fromAndTo) {
            return fromAndTo != null && fromAndTo.from != null && fromAndTo.to != null;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** Mode, avoided areas and roads do not change a straight-line route; passed-by points add corners to it. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }
}
