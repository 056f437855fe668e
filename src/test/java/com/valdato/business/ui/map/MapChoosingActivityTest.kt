/*
 * Checks the map point picker that a Flutter order page opens for a result. With location granted,
 * the picker lists the user's own place and then nearby places. Tapping one finishes the picker,
 * returns the place as the GeocodeAddress result and reports it to Flutter on the app channel. The
 * picker is launched through ARouter from the Flutter host with tag end and request code 10060. It
 * is built from the intent that the host recorded for that request.
 */
package com.valdato.business.ui.map

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.TestEnv
import com.valdato.business.entity.GeocodeAddress
import com.valdato.libcommon.base.FlutterNaviActivity
import com.valdato.libcommon.utils.AppFlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class MapChoosingActivityTest {

    @Test
    fun pointPickedOnTheMapGoesBackAsResultAndToFlutter() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted so the picker can resolve the user's place and
        // search around it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppFlutterEngine.getInstance().startActivity(app, "/order/create", mapOf())
        val page = Robolectric.buildActivity(FlutterNaviActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The test later expects the result code to equal this request code, 10060.
        ARouter.getInstance().build("/home/MapChoosingActivity").withString("tag", "end").withInt("iconType", 1)
            .navigation(page, 10060)
        val screen = Robolectric.buildActivity(MapChoosingActivity::class.java,
            shadowOf(page).nextStartedActivityForResult.intent).setup().get()
        val list = screen.binding.recyclerView
        val adapter = list.adapter as MapChoosingAdapter
        // More than one entry means the nearby places have arrived after the user's own place.
        waitFor { adapter.data.size > 1 }
        // The user's place (TestEnv: 人民广场) first, then the places within 100 m of it.
        assertEquals("[选中位置]", adapter.data[0].address)
        assertTrue(adapter.data[0].detailedAddress!!.startsWith("湖南省衡阳市"))
        assertTrue(adapter.data.drop(1).any { it.address!!.startsWith("人民广场") })

        // RecyclerView creates holders only after measure and layout; a 1080x1200 area binds
        // enough rows for position 1.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(10060, shadowOf(screen).resultCode)
        val picked = shadowOf(screen).resultIntent.getParcelableExtra<GeocodeAddress>("geocodeAddress")!!
        assertEquals(adapter.data[1].address, picked.address)
        // The last call recorded on the cached engine's executor for the app channel, which is the
        // one the tap sent.
        val call = FlutterEngineCache.getInstance().get(AppFlutterEngine.ENGINE_ID)!!.dartExecutor
            .getInvokedCalls(AppFlutterEngine.CHANNEL).last()
        assertEquals("cxMapChoosing", call.method)
        assertEquals("end", call.argument<String>("tag"))
        // The latitude must match within 1e-9, so the same coordinate that went into the result is
        // passed to Flutter.
        assertEquals(picked.latLng!!.latitude, call.argument<Double>("latitude")!!, 1e-9)
    }
}
