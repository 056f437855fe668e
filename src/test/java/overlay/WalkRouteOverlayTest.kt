/*
 * Searches for a walking route between two fixed points with RouteSearch, then draws it with
 * WalkRouteOverlay on a MapView and checks the fit and the cleanup. After zoomToSpan, both ends
 * must lie on screen at least 99 px from every edge, and one must lie within a pixel or so of that
 * margin, which shows the span was fitted as tightly as the padding allows. Removing the overlay
 * must leave the text in the map view's first child reporting zero markers and zero lines.
 */
package overlay

import android.graphics.Point
import android.os.Looper
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkRouteOverlayTest {

    @Test
    fun theWholeRouteFitsInsideThePaddingAndLeavesTheMapWhenRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val from = LatLonPoint(26.894216, 112.572016)
        val to = LatLonPoint(26.931, 112.541)
        var result: WalkRouteResult? = null
        RouteSearch(app).apply {
            setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
                override fun onWalkRouteSearched(r: WalkRouteResult?, errorCode: Int) {
                    // Only a successful search stores its result; with any other code the result
                    // stays null, and the !! below fails the test.
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) result = r
                }
                override fun onDriveRouteSearched(r: DriveRouteResult?, errorCode: Int) {}
                override fun onBusRouteSearched(r: BusRouteResult?, errorCode: Int) {}
                override fun onRideRouteSearched(r: RideRouteResult?, errorCode: Int) {}
            })
        }.calculateWalkRouteAsyn(RouteSearch.WalkRouteQuery(RouteSearch.FromAndTo(from, to)))
        // Runs the tasks queued on the main looper, so a listener call posted there has happened
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        val mapView = MapView(app)
        val map = mapView.map
        // The overlay gets the first path of the result together with both endpoints.
        val overlay = WalkRouteOverlay(app, map, result!!.paths[0], from, to)
        overlay.addToMap()
        overlay.zoomToSpan()
        val width = app.resources.displayMetrics.widthPixels
        val height = app.resources.displayMetrics.heightPixels
        for (end in listOf(from, to)) {
            val p: Point = map.projection.toScreenLocation(LatLng(end.latitude, end.longitude))
            // For example, on a screen 1080 px wide, x must lie in 99..981.
            assertTrue("$p", p.x in 99..width - 99 && p.y in 99..height - 99)
        }
        // the tighter side just fits: one end touches the padding
        val xs = listOf(from, to).map { map.projection.toScreenLocation(LatLng(it.latitude, it.longitude)) }
        // Either end passes with x or y in 99..101, so it does not matter which axis is the
        // tighter one.
        assertTrue(xs.any { it.x in 99..101 || it.y in 99..101 })

        overlay.removeFromMap()
        // "标记 0  线 0" is the zero-markers, zero-lines part of the map's summary text; the circle
        // count after it is not checked.
        assertTrue((mapView.getChildAt(0) as TextView).text.contains("标记 0  线 0"))
    }
}
