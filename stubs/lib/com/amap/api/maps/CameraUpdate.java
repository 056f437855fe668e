// Stand-in for AMap's camera change: a new centre, zoom, or bounds to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    /** NaN keeps the current zoom. */
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * Bounds are fitted in Web Mercator: the centre of the box, at the largest zoom that shows the
     * whole box inside the map less the padding on each side. Empty bounds leave the camera as is.
     */
    CameraPosition applyTo(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
        }
        if (bounds.southwest == null) return current;
        double west = Projection.x(bounds.southwest.longitude), east = Projection.x(bounds.northeast.longitude);
        double north = Projection.y(bounds.northeast.latitude), south = Projection.y(bounds.southwest.latitude);
        double spanX = (east - west) * Projection.TILE_SIZE, spanY = (south - north) * Projection.TILE_SIZE;
        double fitX = spanX > 0 ? Math.log(Math.max(1, width - 2 * padding) / spanX) / Math.log(2) : Double.MAX_VALUE;
        double fitY = spanY > 0 ? Math.log(Math.max(1, height - 2 * padding) / spanY) / Math.log(2) : Double.MAX_VALUE;
        LatLng centre = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition(centre, (float) Math.min(fitX, fitY));
    }
}
