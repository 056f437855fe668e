/*
 * Checks the real-time bus home page. It covers nearby lines with their nearest stop and the
 * weather, opening a line's simulation page, and the fall back to the city's default point when
 * location is denied or the fix lies outside the cities served. It also covers the favourites tab.
 * open() grants location unless told not to and launches the page the way the home tab's link
 * does. row() lays the list out so holders exist and binds one to the row layout.
 */
package com.valdato.business.ui.realtimebus

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.igexin.sdk.PushManager
import com.valdato.business.TestEnv
import com.valdato.business.databinding.LayoutBuslineItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.ui.simulation.SimulationMapActivity
import com.valdato.libcommon.utils.MkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class RealTimeBusActivityTest {

    /**
     * Read once when the test instance is created.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The page as the home tab's link opens it. */
    private fun open(grant: Boolean = true): RealTimeBusActivity {
        // With grant false nothing is granted, so the page asks for location and the test answers
        // that request itself.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ARouter.getInstance().build("/home/realTimeBusPage").navigation(app)
        return Robolectric.buildActivity(RealTimeBusActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun row(list: RecyclerView, position: Int): LayoutBuslineItemBinding {
        list.measure(0, 0)
        // A tall layout makes holders exist for the asked position before it is bound.
        list.layout(0, 0, 1080, 3000)
        return LayoutBuslineItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * The point expected in the stored CenterLatlng whenever the page cannot use the device's own
     * fix.
     */
    private val cityCentre = LatLng(26.894216, 112.572016)

    @Test
    fun nearbyLinesWithTheirStopsAndTheWeather_aLineOpensItsPage() {
        val page = open()
        val list = page.binding.m
        // Rows and the visibility of r are waited for together, because they finish at different
        // times.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && page.binding.r.visibility == View.VISIBLE }
        val first = row(list, 0)
        // In this row layout, endTime holds the line name, startTime the heading and stationName
        // the nearby stop.
        assertEquals("1路", first.endTime.text.toString())
        assertEquals("开往 大学城", first.startTime.text.toString())
        assertTrue(first.stationName.text.startsWith("附近车站 人民广场"))
        assertTrue(page.binding.r.text.endsWith("℃"))

        first.root.performClick()
        // The line page is started after a delay, so the queue is peeked until an intent appears.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val line = shadowOf(app).nextStartedActivity
        assertEquals(SimulationMapActivity::class.java.name, line.component!!.className)
        assertEquals("L01", (line.getSerializableExtra("nearLine") as LineModel).lineId)
        assertEquals("up", line.getStringExtra("isAbleSwitch"))
    }

    @Test
    fun withoutLocationPermissionTheCityDefaultPointIsUsed() {
        val page = open(grant = false)
        // Answers the page's own last permission request with DENIED for every permission it asked
        // for, as if the user had refused.
        val asked = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您未开启定位权限，将无法为您精确的提供附近线路信息", ShadowToast.getTextOfLatestToast())
        waitFor { (page.binding.m.adapter?.itemCount ?: 0) > 0 }
        // The page stores the point it used under CenterLatlng; with location denied, that point
        // is the city centre.
        assertEquals(cityCentre, MkUtils.getInstance().decodeParcelable("CenterLatlng", LatLng::class.java))
        // The stations around that point are on the map too.
        val map = page.binding.l.getChildAt(0) as TextView
        waitFor { !map.text.contains("标记 0 ") }
    }

    @Test
    fun aFixOutsideTheCitiesServedFallsBackToTheCitysDefaultPoint() {
        // Sets the stubbed fix as latitude, longitude, city and area code, here a point in 长沙市.
        System.setProperty("bus.location", "28.228209,112.938814,长沙市,430102")
        try {
            val page = open()
            // Around the fix itself there would be no line at all.
            waitFor { (page.binding.m.adapter?.itemCount ?: 0) > 0 }
            assertEquals(cityCentre, MkUtils.getInstance().decodeParcelable("CenterLatlng", LatLng::class.java))
        } finally {
            // Runs TestEnv.setUp() again in finally, so later tests do not start from this fix
            // even when the assertions fail.
            TestEnv.setUp()
        }
    }

    @Test
    fun favouritesTabListsMyFavouriteLines() {
        // Adds L02 to favourites directly on the stub server, keyed by this app's push client id
        // and area code; a 200 confirms it was accepted.
        val favourite = URL("${TestEnv.server.url}/v2_5/travel/buscollect").openConnection() as HttpURLConnection
        favourite.requestMethod = "POST"
        favourite.doOutput = true
        favourite.setRequestProperty("Content-Type", "application/json")
        favourite.outputStream.write("""{"cid":"${PushManager.getInstance().getClientid(app)}","lineId":"L02","areaCode":"430000,430400"}""".toByteArray())
        assertEquals(200, favourite.responseCode)

        val page = open()
        val list = page.binding.m
        // Waits for more than one row first, so that the drop to a single row below shows the tab
        // has switched.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        page.binding.g.performClick()
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        val line = row(list, 0)
        assertEquals("2路", line.endTime.text.toString())
        // A favourite row shows service hours in stationName and hides tvTime.
        assertEquals("06:10-21:30", line.stationName.text.toString())
        assertEquals(View.GONE, line.tvTime.visibility)
    }
}
