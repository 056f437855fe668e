// Stand-in for AMap's marker animation base: holds duration and interpolator.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Read by Marker.startAnimation for the end point of the run. */
    public Interpolator getInterpolator() {
        return interpolator;
    }
}
