/*
 * Checks the walking route screen. It is given a station's position through ARouter and shows the
 * walking distance and time. Its navigation button starts RouteNaviActivity with that position as
 * the end point, and once that screen settles the shared AMapNavi instance reports navi type 1.
 */
package com.valdato.business.ui.nearsite

import android.Manifest
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.NaviLatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkRouteActivityTest {

    @Test
    fun walkingDirectionsToAStationThenNavigationOnFoot() {
        val app = RuntimeEnvironment.getApplication()
        // Only fine location is granted; the walk is planned from the stubbed fix to the station
        // passed in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 新华书店, 551 m west of me (人民广场)
        ARouter.getInstance().build("/home/walkroute").withParcelable("siteLatLng", LatLng(26.894666, 112.566476)).navigation(app)
        val walk = Robolectric.buildActivity(WalkRouteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Lets the route result post to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The distance shows with one decimal followed by 米, and the time in whole 分钟.
        assertEquals("551.7米", walk.binding.timeText.text)
        assertEquals("7分钟", walk.binding.startText.text)

        // endText starts navigation, and the next started intent carries the station as the end
        // point.
        walk.binding.endText.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NaviLatLng(26.894666, 112.566476), intent.getParcelableExtra<NaviLatLng>("end"))
        Robolectric.buildActivity(RouteNaviActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // After building RouteNaviActivity and idling, the shared AMapNavi instance reports navi
        // type 1.
        assertEquals(1, AMapNavi.getInstance(app).naviType)
    }
}
