// Stand-in for AMap's route search service: a walking path, its length (m), time (s) and straight steps.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final List<WalkStep> steps;
    private final float distance;
    private final long duration;

    WalkPath(List<WalkStep> steps) {
        this.steps = steps;
        float d = 0, t = 0;
        for (WalkStep s : steps) {
            d += s.getDistance();
            t += s.getDuration();
        }
        distance = d;
        duration = Math.round(t);
    }

    /** One straight step per pair of neighbouring points, walked at 1.2 m/s; the last step arrives at target. */
    static List<WalkStep> steps(List<LatLonPoint> points, String target) {
        List<WalkStep> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            float d = (float) SearchData.distance(points.get(i - 1), points.get(i));
            String instruction = "步行" + Math.round(d) + "米" + (i == points.size() - 1 ? "到达" + target : "");
            steps.add(new WalkStep(instruction, d, (float) (d / RouteSearch.WALK_SPEED), new ArrayList<>(points.subList(i - 1, i + 1))));
        }
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
