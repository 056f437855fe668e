package com.valdato.business.ui.transfermap

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.valdato.business.R
import overlay.RouteOverlay

/**
 * Draws one bus plan on the map: its walks in green, its rides in blue (the first line of each
 * step), a marker where each ride is boarded and left, and the start and end markers.
 */
class BusRouteOverlay(
    context: Context,
    aMap: AMap?,
    private val busPath: BusPathV2?,
    start: LatLonPoint?,
    target: LatLonPoint?
) : RouteOverlay(context, aMap, start, target) {

    override fun addToMap() {
        busPath?.steps?.forEach { step ->
            step.walk?.steps?.forEach { walkStep -> addPolyline(walkStep.polyline, WALK_COLOR) }
            step.busLines?.firstOrNull()?.let { line ->
                addPolyline(line.polyline, BUS_COLOR)
                line.departureBusStation?.let { station ->
                    station.latLonPoint?.let { addNodeMarker(it, station.busStationName + " 上车", R.drawable.marker_bus_station) }
                }
                line.arrivalBusStation?.let { station ->
                    station.latLonPoint?.let { addNodeMarker(it, station.busStationName + " 下车", R.drawable.marker_bus_station) }
                }
            }
        }
        addStartAndEndMarker()
    }

    companion object {
        private val WALK_COLOR = Color.parseColor("#22A559")
        private val BUS_COLOR = Color.parseColor("#2F7CF6")
    }
}
