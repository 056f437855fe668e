// Stand-in for AMap's route search service (V2): one bus plan, its fare (yuan), time (s), length and walking length (m), and steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPathV2 {
    private final float cost, distance, walkDistance;
    private final long duration;
    private final List<BusStepV2> steps;

    /**
     * Unlike AMap, where these figures come from its server, length, walk length and time here are
     * sums over the steps' walks and rides.
     */
    BusPathV2(float cost, List<BusStepV2> steps) {
        this.cost = cost;
        this.steps = steps;
        float walk = 0, all = 0, time = 0;
        for (BusStepV2 step : steps) {
            if (step.getWalk() != null) {
                walk += step.getWalk().getDistance();
                time += step.getWalk().getDuration();
            }
            for (RouteBusLineItem line : step.getBusLines()) {
                all += line.getDistance();
                time += line.getDuration();
            }
        }
        walkDistance = walk;
        distance = walk + all;
        duration = Math.round(time);
    }

    public float getCost() {
        return cost;
    }

    public long getDuration() {
        return duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public List<BusStepV2> getSteps() {
        return steps;
    }
}
