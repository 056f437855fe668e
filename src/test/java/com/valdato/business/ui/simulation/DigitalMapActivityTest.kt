/*
 * Exercises the digital map page of line L01. After routing with a start position and a stop sort,
 * it waits for bus markers, then plays socket events into the page's bridge to move a bus and to
 * trigger a reload. Private state is read by reflection (the marker lists and the BridgeWebView),
 * so renaming those fields breaks these tests. Bus reports are given in GPS and converted with the
 * AMap CoordinateConverter, the same conversion that produces the expected positions.
 */
package com.valdato.business.ui.simulation

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.google.gson.Gson
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.jslibrary.BridgeWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.valdato.business.TestEnv

@RunWith(RobolectricTestRunner::class)
class DigitalMapActivityTest {

    /**
     * The getter fetches the application on each access rather than once when the instance is
     * built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): DigitalMapActivity {
        ARouter.getInstance().build("/home/digitalmap").withString("lineId", "L01").withString("isAbleSwitch", "up")
            .withDouble("startLatitude", 26.894216).withDouble("startLongitude", 112.572016).withInt("mixSiteSort", 7)
            .navigation(app)
        val activity = Robolectric.buildActivity(DigitalMapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestEnv.waitFor("a bus on the map") { buses(activity).isNotEmpty() }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(activity: DigitalMapActivity, name: String) =
        DigitalMapActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity) as T

    /**
     * Empty slots in the list hold null and are dropped, so the result holds only real bus
     * markers.
     */
    private fun buses(activity: DigitalMapActivity) = field<List<Marker?>>(activity, "mMarket").filterNotNull()

    /** What the page does with a socket event: calls the handler of that name through the bridge. */
    private fun pageSends(activity: DigitalMapActivity, event: String, data: String) {
        // The envelope is a JSON object with handlerName and data. Data stays a string, so callers
        // encode their payload to JSON first.
        field<BridgeWebView>(activity, "mWebSocket").send(Gson().toJson(mapOf("handlerName" to event, "data" to data)))
        // One second of looper time lets the handler, and anything it posts to the main thread,
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A bus position from the socket, in GPS like the bus list. */
    private fun report(activity: DigitalMapActivity, car: SimCarInfoModel, latitude: Double, longitude: Double) {
        val content = Gson().toJson(mapOf("deviceId" to car.deviceId, "upDown" to car.upDown, "latitude" to latitude, "longitude" to longitude))
        // The content is JSON inside the data JSON, so the position is encoded twice, and the
        // device id also serves as dataId.
        pageSends(activity, "gpsTravelEvent2.5", Gson().toJson(mapOf("dataId" to car.deviceId, "content" to content)))
    }

    private fun onMap(latitude: Double, longitude: Double) =
        CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS).coord(LatLng(latitude, longitude)).convert()

    @Test
    fun theLineItsStationsAndItsBusesAreOnTheMapAndABusMovesWhenThePageReportsIt() {
        val activity = open()
        // The first child of the map view is a TextView whose text reports the marker and line
        // counts checked below.
        val label = activity.binding.mapView.getChildAt(0) as android.widget.TextView
        val buses = buses(activity)
        // 12 up stations: start and end markers, a marker and a hidden name label each; the buses
        assertTrue(label.text.toString(), label.text.contains("标记 ${2 + 12 * 2 + buses.size}  线 1"))
        // Routing with isAbleSwitch "up" gives only buses whose upDown is 1.
        assertTrue(buses.all { (it.`object` as SimCarInfoModel).upDown == 1 })

        val bus = buses.first()
        val car = bus.`object` as SimCarInfoModel
        report(activity, car, car.latitude + 0.0005, car.longitude)
        val moved = onMap(car.latitude + 0.0005, car.longitude)
        assertEquals(moved.latitude, bus.position.latitude, 1e-9)
        assertEquals(moved.longitude, bus.position.longitude, 1e-9)
        // A move due north, with latitude up and longitude unchanged, leaves the marker at 360
        // degrees.
        assertEquals(360f, bus.rotateAngle, 0.01f)

        val names = field<List<Marker?>>(activity, "stationMarkers").filterNotNull()
        assertTrue(names.none { it.isVisible })
        val map = activity.binding.mapView.map
        // Zooming to 17 around the current centre reveals the station name labels that were hidden
        // at the opening zoom.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, 17f))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(names.all { it.isVisible })

        pageSends(activity, "planTravelChangedEvent2.5", "{}")
        // Polls up to 100 times at 50 ms, about five seconds, until the first bus marker is a
        // different object. Return ends the test on success, and falling out of the loop fails it.
        repeat(100) { if (buses(activity).firstOrNull() !== bus) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("buses not reloaded")
    }

    @Test
    fun aBusReportedWhereItIsOrWithin3MetresStaysStill() {
        val activity = open()
        val bus = buses(activity).first()
        val car = bus.`object` as SimCarInfoModel
        val before = bus.position
        report(activity, car, car.latitude, car.longitude)
        // 0.00002 degrees of latitude is about 2.2 m, under the 3 m in the test name, and the
        // report before it repeats the current position. Neither report may move the marker.
        report(activity, car, car.latitude + 0.00002, car.longitude)
        assertEquals(before, bus.position)
    }
}
