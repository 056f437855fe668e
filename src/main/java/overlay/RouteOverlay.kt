package overlay

import android.content.Context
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
import com.valdato.business.R

/**
 * A route drawn on the map: start and end markers, the route's lines and, while node icons are
 * shown, a marker where each step begins. Nothing appears until addToMap; a null map draws nothing.
 */
abstract class RouteOverlay(
    protected val context: Context,
    protected val aMap: AMap?,
    start: LatLonPoint?,
    target: LatLonPoint?
) {
    protected val startPoint: LatLng? = start?.let { LatLng(it.latitude, it.longitude) }
    protected val endPoint: LatLng? = target?.let { LatLng(it.latitude, it.longitude) }
    private val markers = mutableListOf<Marker>()
    private val nodeMarkers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    /** Every point drawn, so that zoomToSpan shows the whole route. */
    private val routePoints = mutableListOf<LatLng>()
    private var nodeIconVisible = true

    /** Draws the route. */
    abstract fun addToMap()

    fun setNodeIconVisibility(visible: Boolean) {
        nodeIconVisible = visible
        nodeMarkers.forEach { it.isVisible = visible }
    }

    protected fun addStartAndEndMarker() {
        startPoint?.let { addMarker(it, "起点", R.drawable.marker_route_start, true)?.let(markers::add) }
        endPoint?.let { addMarker(it, "终点", R.drawable.marker_route_end, true)?.let(markers::add) }
    }

    protected fun addNodeMarker(point: LatLonPoint, title: String?, icon: Int) {
        addMarker(LatLng(point.latitude, point.longitude), title, icon, nodeIconVisible)?.let(nodeMarkers::add)
    }

    protected fun addPolyline(points: List<LatLonPoint>?, color: Int) {
        val line = points.orEmpty().map { LatLng(it.latitude, it.longitude) }
        if (line.size < 2) return
        routePoints += line
        val options = PolylineOptions().color(color).width(18f).lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
        options.setPoints(line)
        aMap?.addPolyline(options)?.let(polylines::add)
    }

    private fun addMarker(position: LatLng, title: String?, icon: Int, visible: Boolean): Marker? {
        routePoints += position
        return aMap?.addMarker(
            MarkerOptions().position(position).title(title).visible(visible)
                .icon(BitmapDescriptorFactory.fromResource(icon))
        )
    }

    /** Takes everything addToMap drew off the map. */
    fun removeFromMap() {
        (markers + nodeMarkers).forEach { it.remove() }
        polylines.forEach { it.remove() }
        markers.clear()
        nodeMarkers.clear()
        polylines.clear()
        routePoints.clear()
    }

    /** Moves the camera so that the start, the end and everything drawn fit, 100 px from the edges. */
    fun zoomToSpan() {
        val map = aMap ?: return
        val builder = LatLngBounds.builder()
        (listOfNotNull(startPoint, endPoint) + routePoints).forEach { builder.include(it) }
        val bounds = builder.build()
        if (bounds.southwest != null) map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }
}
