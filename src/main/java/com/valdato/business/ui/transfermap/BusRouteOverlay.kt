package com.valdato.business.ui.transfermap

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.valdato.business.R

/**
 * Draws one bus plan on the map: its walks in green, its rides in blue (the first line of each
 * step), a marker where each ride is boarded and left, and the start and end markers.
 */
class BusRouteOverlay(
    private val context: Context,
    private val aMap: AMap?,
    private val busPath: BusPathV2?,
    private val startPoint: LatLonPoint?,
    private val targetPoint: LatLonPoint?
) {
    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    private val points = mutableListOf<LatLng>()

    fun addToMap() {
        val map = aMap ?: return
        busPath?.steps?.forEach { step ->
            step.walk?.steps?.forEach { walkStep -> addLine(map, walkStep.polyline, WALK_COLOR) }
            step.busLines?.firstOrNull()?.let { line ->
                addLine(map, line.polyline, BUS_COLOR)
                addMarker(map, line.departureBusStation?.latLonPoint, R.drawable.marker_bus_station,
                    line.departureBusStation?.busStationName + " 上车")
                addMarker(map, line.arrivalBusStation?.latLonPoint, R.drawable.marker_bus_station,
                    line.arrivalBusStation?.busStationName + " 下车")
            }
        }
        addMarker(map, startPoint, R.drawable.marker_route_start, "起点")
        addMarker(map, targetPoint, R.drawable.marker_route_end, "终点")
    }

    fun removeFromMap() {
        markers.forEach { it.remove() }
        polylines.forEach { it.remove() }
        markers.clear()
        polylines.clear()
        points.clear()
    }

    /** Moves the camera so the whole plan is in view. */
    fun zoomToSpan() {
        val map = aMap ?: return
        if (points.isEmpty()) return
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        val padding = (50 * context.resources.displayMetrics.density).toInt()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
    }

    private fun addLine(map: AMap, track: List<LatLonPoint>?, color: Int) {
        if (track.isNullOrEmpty()) return
        val latLngs = track.map { LatLng(it.latitude, it.longitude) }
        val options = PolylineOptions().color(color).width(LINE_WIDTH)
        options.setPoints(latLngs)
        polylines.add(map.addPolyline(options))
        points.addAll(latLngs)
    }

    private fun addMarker(map: AMap, point: LatLonPoint?, icon: Int, title: String) {
        if (point == null) return
        val position = LatLng(point.latitude, point.longitude)
        map.addMarker(
            MarkerOptions().position(position).title(title).icon(BitmapDescriptorFactory.fromResource(icon))
        )?.let { markers.add(it) }
        points.add(position)
    }

    companion object {
        private val WALK_COLOR = Color.parseColor("#22A559")
        private val BUS_COLOR = Color.parseColor("#2F7CF6")
        private const val LINE_WIDTH = 18f
    }
}
