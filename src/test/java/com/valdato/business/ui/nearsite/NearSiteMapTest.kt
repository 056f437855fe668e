/*
 * Checks the near-stations map. The stations are fetched straight from the stub's near-site
 * endpoint around the city-centre point and handed to the activity as the NEARSITE object through
 * ARouter. Each station is shown as a page in the view pager. Tests find a page by the station
 * name in its thirdText, then check its line tags, the line page a tag opens, and the distance in
 * firstText. The distance reads in metres for the first station and in kilometres for one between
 * 1001 and 1499 m away.
 */
package com.valdato.business.ui.nearsite

import android.Manifest
import android.os.Looper
import app.navigation.CoordinateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valdato.business.TestEnv
import com.valdato.business.databinding.LayoutNearBusSiteBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NearSiteMapTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The stations the real-time page hands over: the server's near stations around me (人民广场). */
    private fun nearSites(): List<SiteModel> {
        // Reads the stub response over plain HTTP and keeps data.siteResps, the station list,
        // which Gson turns into SiteModel objects.
        val url = "${TestEnv.server.url}/v2_5/travel/homePage/getNearSite?longitude=112.572016&latitude=26.894216&areaCode=430000,430400&coordinateType=3"
        val data = JsonParser.parseString(URL(url).readText()).asJsonObject["data"].asJsonObject["siteResps"]
        return Gson().fromJson(data, object : TypeToken<List<SiteModel>>() {}.type)
    }

    private fun open(sites: List<SiteModel>): NearSiteMapActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The list travels as an object extra under NEARSITE. Navigation is given the application,
        // so the intent lands on its started queue.
        ARouter.getInstance().build("/home/nearsite").withObject("NEARSITE", sites).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NearSiteMapActivity::class.java, intent).setup().get()
        // Lets posted work run so the pager's pages are built and filled.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Only attached pages are pager children, so a page is found among the current children by
     * name. first() throws if that station's page is not attached.
     */
    private fun page(activity: NearSiteMapActivity, siteName: String?): LayoutNearBusSiteBinding {
        val pager = activity.binding.viewPager
        return (0 until pager.childCount).map { LayoutNearBusSiteBinding.bind(pager.getChildAt(it)) }
            .first { it.thirdText.text == siteName }
    }

    @Test
    fun nearStationsShowTheirDistanceAndLinesAndALineOpensItsRealTimePage() {
        val sites = nearSites()
        val activity = open(sites)
        val first = page(activity, "人民广场")
        // The tags list the station's lines in the same order as its lineResps.
        assertEquals(sites[0].lineResps!!.map { it.lineName }, (0 until first.tagLayout.childCount).map { (first.tagLayout.getChildAt(it) as android.widget.TextView).text })

        // Tapping the first tag opens that line's real-time page, SimulationMapActivity, with
        // isAbleSwitch up and the tag's LineModel.
        first.tagLayout.getChildAt(0).performClick()
        val line = shadowOf(app).nextStartedActivity
        assertEquals("com.valdato.business.ui.simulation.SimulationMapActivity", line.component!!.className)
        assertEquals("up", line.getStringExtra("isAbleSwitch"))
        assertEquals(sites[0].lineResps!![0].lineId, (line.getSerializableExtra("nearLine") as LineModel).lineId)
    }

    @Test
    fun distanceIsFromMeToTheStationInMetresOrKilometres() {
        val sites = nearSites()
        val activity = open(sites)
        // Stations come in GPS and my fix in the map's frame, so a station is converted before measuring.
        val me = LatLng(26.894216, 112.572016)
        fun metres(site: SiteModel) = AMapUtils.calculateLineDistance(me, CoordinateUtils.conversionLatLng(LatLng(site.latitude!!, site.longitude!!), app, CoordinateConverter.CoordType.GPS))
        assertEquals("%.2fm".format(metres(sites[0])), page(activity, "人民广场").firstText.text)
        // A station between 1001 and 1499 m is picked so the kilometre form applies; for example
        // 1234.0 m shows as 1.23km.
        val far = sites.first { metres(it) in 1001f..1499f }
        // Turning the pager to that station attaches its page, so page() can find it.
        activity.binding.viewPager.currentItem = sites.indexOf(far)
        assertEquals("%.2fkm".format(metres(far) / 1000), page(activity, far.siteName).firstText.text)
    }
}
