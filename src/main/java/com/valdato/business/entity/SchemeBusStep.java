/*
 * Wraps an AMap BusStepV2 so it can serve as a multi-type list item. The constructor copies the
 * bus lines, walk, railway and taxi parts by reference. getItemType returns transitType, which the
 * caller sets to one of the four constants.
 */
package com.valdato.business.entity;

import com.amap.api.services.route.BusStepV2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SchemeBusStep extends BusStepV2 implements MultiItemEntity {
    public static final int WALK = 1;
    public static final int BUSLINE = 2;
    public static final int RAILWAY = 3;
    public static final int TAXI = 4;

    public SchemeBusStep(BusStepV2 step) {
        super();
        if (step != null) {
            setBusLines(step.getBusLines());
            setWalk(step.getWalk());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
        }
    }

    @Override
    public int getItemType() {
        // transitType is 0 until set, which matches none of the four constants.
        return transitType;
    }

    private int transitType;

    public int getTransitType() {
        return transitType;
    }

    public void setTransitType(int transitType) {
        this.transitType = transitType;
    }
}
