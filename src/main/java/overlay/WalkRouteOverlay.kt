package overlay

import android.content.Context
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.WalkPath
import com.valdato.business.R

/**
 * A walking route: one green line per step, a node at the start of each step (its instruction as
 * title), and the start and end markers.
 */
class WalkRouteOverlay(
    context: Context,
    aMap: AMap?,
    private val walkPath: WalkPath?,
    start: LatLonPoint?,
    target: LatLonPoint?
) : RouteOverlay(context, aMap, start, target) {

    override fun addToMap() {
        val color = ContextCompat.getColor(context, R.color.maps_walk_line)
        walkPath?.steps.orEmpty().forEach { step ->
            step.polyline.firstOrNull()?.let { addNodeMarker(it, step.instruction, R.drawable.route_walk_node) }
            addPolyline(step.polyline, color)
        }
        addStartAndEndMarker()
    }
}
