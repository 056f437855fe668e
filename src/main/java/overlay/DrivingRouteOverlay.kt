package overlay

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveStep
import com.valdato.business.R

/**
 * A driving route: one line per step, a node at the start of each step and at each pass-by point,
 * and the start and end markers. A colourful line shows each step's traffic by its speed.
 */
class DrivingRouteOverlay(
    context: Context,
    aMap: AMap?,
    private val drivePath: DrivePath?,
    start: LatLonPoint?,
    target: LatLonPoint?,
    private val throughPoints: List<LatLonPoint>?
) : RouteOverlay(context, aMap, start, target) {

    private var colorfulLine = false

    fun setIsColorfulline(colorful: Boolean) {
        colorfulLine = colorful
    }

    override fun addToMap() {
        drivePath?.steps.orEmpty().forEach { step ->
            step.polyline.firstOrNull()?.let { addNodeMarker(it, step.instruction, R.drawable.route_drive_node) }
            addPolyline(step.polyline, lineColor(step))
        }
        throughPoints.orEmpty().forEach { addNodeMarker(it, "途经点", R.drawable.route_drive_node) }
        addStartAndEndMarker()
    }

    /** A colourful line is green from 20 km/h, yellow from 10 km/h and red below; else one colour. */
    private fun lineColor(step: DriveStep): Int {
        val kmh = step.distance / step.duration * 3.6f
        return when {
            !colorfulLine || step.duration <= 0 -> ContextCompat.getColor(context, R.color.maps_drive_line)
            kmh >= 20 -> Color.parseColor("#22A559")
            kmh >= 10 -> Color.parseColor("#F5B800")
            else -> Color.parseColor("#E74C3C")
        }
    }
}
