/*
 * Checks the stop picker that Flutter opens for choosing a site. A keyword search fills the list
 * and puts one marker per stop on the map. Tapping a row moves the camera to that stop, and the
 * row's action button finishes the screen and sends the stop back to Flutter. @Before launches the
 * picker from a Flutter host page with corpId 9001 and tag 2 and keeps it in screen, which the
 * search, sites and mapText helpers read. A test that needs other permissions rebuilds screen from
 * the same intent.
 */
package com.valdato.business.ui.map

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import app.navigation.CoordinateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.valdato.business.R
import com.valdato.libcommon.base.FlutterNaviActivity
import com.valdato.libcommon.utils.AppFlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class MapChoosingSiteActivityTest {

    private lateinit var screen: MapChoosingSiteActivity

    /**
     * Typing into the search view's inner EditText starts the lookup; an empty keyword clears the
     * results.
     */
    private fun search(keyword: String) =
        screen.binding.searchView.findViewById<EditText>(R.id.et_search)!!.setText(keyword)

    private fun sites() = (screen.binding.recyclerView.adapter as MapChoosingSiteAdapter).data

    /**
     * The map view's first child is a TextView whose text gives the marker count checked below.
     */
    private fun mapText() = (screen.binding.mapView.getChildAt(0) as TextView).text.toString()

    @Before
    fun openFromFlutter() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppFlutterEngine.getInstance().startActivity(app, "/order/create", mapOf())
        val page = Robolectric.buildActivity(FlutterNaviActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // tag goes in as the string "2", but Flutter receives it as the Int 2 in the first test.
        ARouter.getInstance().build("/home/MapChoosingSiteActivity").withString("corpId", "9001").withString("tag", "2")
            .navigation(page)
        screen = Robolectric.buildActivity(MapChoosingSiteActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    @Test
    fun stopFoundByKeywordIsShownOnTheMapAndGoesBackToFlutter() {
        search("路口")
        val list = screen.binding.recyclerView
        // Five stops match 路口 on the stub server, and the map shows one marker for each.
        waitFor { sites().size == 5 }
        assertTrue(mapText().contains("标记 5"))
        // Measure and layout at 1080x1600 make the holder for position 1 exist.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        val site = sites()[1]
        // Stop coordinates come in GPS form, so the expected camera target is converted from GPS
        // with CoordinateUtils before comparing within 1e-6.
        val expected = CoordinateUtils.conversionLatLng(LatLng(site.siteLat!!, site.siteLng!!), screen, CoordinateConverter.CoordType.GPS)
        assertEquals(expected.latitude, screen.binding.mapView.map.cameraPosition.target.latitude, 1e-6)

        row.findViewById<TextView>(R.id.item_action)!!.performClick()
        assertTrue(screen.isFinishing)
        val call = FlutterEngineCache.getInstance().get(AppFlutterEngine.ENGINE_ID)!!.dartExecutor
            .getInvokedCalls(AppFlutterEngine.CHANNEL).last()
        assertEquals("appSelectSite", call.method)
        assertEquals(site.siteId, call.argument<String>("id"))
        // The name and latitude arrive as strings, and the tag as an Int.
        assertEquals("建设路口", call.argument<String>("name"))
        assertEquals("26.893317", call.argument<String>("lat"))
        assertEquals(2, call.argument<Int>("tag"))
    }

    @Test
    fun withoutLocationAFoundStopCanStillBeTapped() {
        // Location is denied and the screen is rebuilt from the same intent, because the one from
        // @Before started with location granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        screen = Robolectric.buildActivity(MapChoosingSiteActivity::class.java, screen.intent).setup().get()
        search("人民")
        waitFor { sites().size == 1 }
        val list = screen.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row body keeps the screen open even without a location fix.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun clearingTheKeywordEmptiesListAndMap() {
        search("人民")
        waitFor { sites().size == 1 }
        assertTrue(mapText().contains("标记 1"))
        // An empty keyword empties the list and removes every marker from the map.
        search("")
        waitFor { sites().isEmpty() }
        assertTrue(mapText().contains("标记 0"))
    }
}
