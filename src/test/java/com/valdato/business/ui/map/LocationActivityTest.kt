/*
 * Checks the line map that a Flutter order page opens. The order route is started on the shared
 * Flutter engine and its host activity is built. LocationActivity is then launched from that host
 * through ARouter with the line, direction, order id and the stub server's vehicle and rule URLs.
 * The map view's first child is a TextView whose text gives marker and line counts, and the tests
 * read what was drawn from it. One test expects the bus on a known order; the other expects no
 * vehicle data for an unknown order.
 */
package com.valdato.business.ui.map

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.TestEnv
import com.valdato.libcommon.base.FlutterNaviActivity
import com.valdato.libcommon.entity.DataState
import com.valdato.libcommon.utils.AppFlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {

    /**
     * The map is launched from the Flutter host page, so its intent is read from that page's
     * started queue and not from the application's.
     */
    private fun openOrder(orderId: String): LocationActivity {
        val app = RuntimeEnvironment.getApplication()
        AppFlutterEngine.getInstance().startActivity(app, "/order/detail", mapOf("id" to orderId))
        val page = Robolectric.buildActivity(FlutterNaviActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val server = TestEnv.server.url
        // isLineUp true selects the up direction of L06. Both URLs point at the stub server, so
        // vehicle positions and the show rule come from it.
        ARouter.getInstance().build("/home/LocationActivity").withString("lineId", "L06").withBoolean("isLineUp", true)
            .withString("orderId", orderId).withString("url", "$server/yunba/order/vehicles")
            .withString("checkRuleUrl", "$server/yunba/order/checkRule").navigation(page)
        return Robolectric.buildActivity(LocationActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    private fun LocationActivity.mapText() = (binding.mapView.getChildAt(0) as TextView).text.toString()

    @Test
    fun orderShowsItsLineStopsAndTheBusOnIt() {
        val screen = openOrder("ORD1001")
        // L06 up has 10 stops: start, end, a marker and a hidden name label each; its two buses
        // are half a loop apart, so one of them is on the up run.
        waitFor { screen.mapText().contains("标记 23  线 1") }
        // stationMarkers holds only the 10 stop markers, while the map text also counts the start,
        // end, labels and bus.
        assertEquals(10, screen.stationMarkers.size)
    }

    @Test
    fun busesStayHiddenWhenTheOrderMayNotSeeThem() {
        val screen = openOrder("NO_SUCH_ORDER")
        // Waits for the rule check to succeed first, so the empty vehicle data below follows the
        // rule's answer and not a request still in flight.
        waitFor { screen.viewModel.checkShowVehicleRuleLiveData.value?.dataState == DataState.STATE_SUCCESS }
        // 22 is the drawing of the first test without its bus marker (23 - 1): stops, labels,
        // start and end only.
        waitFor { screen.mapText().contains("标记 22  线 1") }
        assertNull(screen.viewModel.vehicleGpsLiveData.value)
    }
}
