// Stand-in for AMap's map marker: keeps its options and state on the map that added it.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixels;
    private BitmapDescriptor icon;
    private final String title;
    private float zIndex;
    private float rotateAngle;
    private boolean visible;
    private boolean clickable = true;
    private Object object;
    private Animation animation;

    /** Made by AMap.addMarker; a GPS position is converted to map coordinates here. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.gps && options.position != null
                ? new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS).coord(options.position).convert()
                : options.position;
        icon = options.icon;
        title = options.title;
        zIndex = options.zIndex;
        rotateAngle = options.rotateAngle;
        visible = options.visible;
    }

    /** A marker fixed to screen pixels stays there, so its position follows the camera. */
    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setToTop() {
        map.bringToTop(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void destroy() {
        remove();
        icon = null;
        object = null;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation ends at once; a translation leaves the marker at its end point. */
    public void startAnimation() {
        // Only a move is played; a ScaleAnimation or any other animation leaves the marker as it
        // was, whereas the library plays it on the marker.
        if (!(animation instanceof TranslateAnimation)) return;
        TranslateAnimation move = (TranslateAnimation) animation;
        Interpolator interpolator = move.getInterpolator();
        float fraction = interpolator == null ? 1f : interpolator.getInterpolation(1f);
        LatLng from = getPosition();
        LatLng to = move.getTarget();
        if (fraction == 0f || from == null || to == null) return;
        setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction));
    }

    @Override
    public String toString() {
        return "Marker(" + title + " at " + getPosition() + ")";
    }
}
