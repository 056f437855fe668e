// Stand-in for AMap's route search service: a driving path, its length (m), time (s, at 30 km/h) and straight steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;
    private final long duration;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
        float d = 0, t = 0;
        for (DriveStep s : steps) {
            d += s.getDistance();
            t += s.getDuration();
        }
        distance = d;
        duration = Math.round(t);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
