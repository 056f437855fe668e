// Stand-in for AMap's map controller: keeps overlays, camera, listeners and settings; draws nothing.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final float MAX_ZOOM = 20f;
    /** A tap this close (px) to a marker's point hits the marker. */
    private static final int MARKER_HIT_RADIUS = 48;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Markers, polylines and circles in drawing order (last on top). */
    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private float minZoom = 3f;
    private boolean showMapText = true;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        if (camera.zoom < minZoom) moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, minZoom));
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight());
    }

    /** The camera changes at once; the change listener hears of it on the main looper, as after a frame. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera, view.mapWidth(), view.mapHeight());
        float zoom = Math.max(minZoom, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        view.refresh();
        final CameraPosition moved = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    /** Nothing is drawn, so the animation ends where it is going at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        view.refresh();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        view.refresh();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        overlays.add(circle);
        view.refresh();
        return circle;
    }

    public void clear() {
        overlays.clear();
        view.refresh();
    }

    /** Used by Marker, Polyline and Circle to leave the map. */
    public void removeOverlay(Object overlay) {
        if (overlays.remove(overlay)) view.refresh();
    }

    /** Used by Marker.setToTop: the last overlay is drawn and hit first. */
    public void bringToTop(Object overlay) {
        if (overlays.remove(overlay)) overlays.add(overlay);
    }

    public void showMapText(boolean show) {
        // The flag is only stored and nothing here reads it, while the real AMap shows or hides
        // the map's text labels with it.
        showMapText = show;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        deactivateLocation();
        locationSource = source;
        activateLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Enabling it with a location source set activates the source; disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) activateLocation();
        else deactivateLocation();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    private void activateLocation() {
        if (locationActive || !myLocationEnabled || locationSource == null) return;
        locationActive = true;
        locationSource.activate(location -> {
            // A fix is only stored and shown in the summary text and the camera stays put, whereas
            // the real AMap, under its default location style, moves the camera to follow the fix.
            myLocation = location;
            view.refresh();
        });
    }

    private void deactivateLocation() {
        if (!locationActive) return;
        locationActive = false;
        locationSource.deactivate();
    }

    void postLoaded() {
        handler.post(() -> {
            if (loaded) return;
            loaded = true;
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    void destroy() {
        deactivateLocation();
        handler.removeCallbacksAndMessages(null);
    }

    /** A tap on a visible, clickable marker goes to the marker listener; elsewhere to the map listener. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker marker = (Marker) overlays.get(i);
            LatLng position = marker.getPosition();
            if (!marker.isVisible() || !marker.isClickable() || position == null) continue;
            Point p = projection.toScreenLocation(position);
            if (Math.hypot(p.x - x, p.y - y) <= MARKER_HIT_RADIUS) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    String summary() {
        int markers = 0, lines = 0, circles = 0;
        for (Object o : overlays) {
            if (o instanceof Marker) markers++;
            else if (o instanceof Polyline) lines++;
            else circles++;
        }
        String text = String.format(Locale.ROOT, "%.5f, %.5f  z%.1f\n标记 %d  线 %d  圆 %d",
                camera.target.latitude, camera.target.longitude, camera.zoom, markers, lines, circles);
        if (myLocation != null) {
            text += String.format(Locale.ROOT, "\n我的位置 %.5f, %.5f", myLocation.getLatitude(), myLocation.getLongitude());
        }
        return text;
    }
}
