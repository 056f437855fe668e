// Stand-in for AMap's route search service: one straight step of a driving path, with the same parts as a walking step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep extends WalkStep {
    DriveStep(String instruction, float distance, float duration, List<LatLonPoint> polyline) {
        super(instruction, distance, duration, polyline);
    }
}
