// Stand-in for AMap's polyline options, a plain holder of the points and style.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    /**
     * Only the round join exists in this stub; the library's enum also offers bevel and miter
     * joins.
     */
    public enum LineJoinType { LineJoinRound }

    final List<LatLng> points = new ArrayList<>();
    int color;
    float width = 10f;
    LineJoinType lineJoinType;

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        lineJoinType = type;
        return this;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) this.points.addAll(points);
    }
}
