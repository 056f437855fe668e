// Stand-in for AMap's marker move animation: holds the target position.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    /** Read by Marker.startAnimation. */
    public LatLng getTarget() {
        return target;
    }
}
