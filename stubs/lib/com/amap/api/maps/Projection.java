// Stand-in for AMap's screen projection: Web Mercator around the camera, 256-pixel tiles.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.05112878;

    private final double centreX, centreY, worldSize;
    private final int width, height;

    /**
     * This stub's camera has no bearing or tilt, so the projection is flat and north-up, while the
     * library's camera can rotate and tilt.
     */
    Projection(CameraPosition camera, int width, int height) {
        centreX = x(camera.target.longitude);
        centreY = y(camera.target.latitude);
        worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(width / 2.0 + (x(latLng.longitude) - centreX) * worldSize),
                (int) Math.round(height / 2.0 + (y(latLng.latitude) - centreY) * worldSize));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(latitude(centreY + (point.y - height / 2.0) / worldSize),
                longitude(centreX + (point.x - width / 2.0) / worldSize));
    }

    /** Longitude to the world's x in [0, 1], west to east. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to the world's y in [0, 1], north to south. */
    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
