// Stand-in for AMap's route search service: the walk of a bus plan's step.
package com.amap.api.services.route;

import java.util.List;

public class RouteBusWalkItem extends WalkPath {
    RouteBusWalkItem(List<WalkStep> steps) {
        super(steps);
    }
}
