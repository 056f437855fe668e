/*
 * Robolectric tests of the map view inside the Flutter page and of app events reaching that page.
 * Setup opens the order-detail route, builds the activity from the intent that was started and
 * takes the cached engine by its id. The map test creates the view through the registered factory
 * and then sends calls on the channel named after the view id, as Dart would.
 */
package amapview

import android.os.Looper
import android.view.MotionEvent
import com.amap.api.maps.MapView
import com.valdato.libcommon.base.FlutterNaviActivity
import com.valdato.libcommon.entity.FlutterEngineEvent
import com.valdato.libcommon.utils.AppFlutterEngine
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmapPlatformViewTest {

    private lateinit var page: FlutterNaviActivity
    private lateinit var engine: FlutterEngine

    @Before
    fun openFlutterPage() {
        val app = RuntimeEnvironment.getApplication()
        AppFlutterEngine.getInstance().startActivity(app, "/order/detail", mapOf("id" to "ORD1001"))
        page = Robolectric.buildActivity(FlutterNaviActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        engine = FlutterEngineCache.getInstance().get(AppFlutterEngine.ENGINE_ID)!!
    }

    /** What the Dart side sends on the view's channel, as Flutter's standard codec decodes it (Dart doubles are Doubles). */
    private fun dart(channel: String, method: String, args: Any?): Any? {
        var answer: Any? = null
        engine.dartExecutor.send(channel, MethodCall(method, args), object : MethodChannel.Result {
            override fun success(result: Any?) {
                answer = result
            }

            override fun notImplemented() {
                answer = "notImplemented"
            }
        })
        return answer
    }

    @Test
    fun mapInsideTheFlutterPageShowsTheTripAndAnswersItsChannel() {
        val factory = engine.platformViewsController.registry.getFactory("com.valdato.HyRealTimeBus/flutterMapView")
        // View id 7 names the channel "amap_view_7". The start longitude is given as a string to
        // check that such a value is parsed.
        val view = factory.create(page, 7, mapOf("startSiteLat" to 26.897813, "startSiteLng" to "112.53676",
            "startSiteName" to "火车站", "endSiteLat" to 26.894216, "endSiteLng" to 112.572016, "endSiteName" to "人民广场"))
        val map = (view.view as MapView).map
        // Idling the main looper runs the work queued for when the map has loaded.
        shadowOf(Looper.getMainLooper()).idle()
        // Once loaded, the map is fitted to both stops (a string coordinate counts too).
        assertEquals((112.53676 + 112.572016) / 2, map.cameraPosition.target.longitude, 1e-6)

        assertEquals(true, dart("amap_view_7", "moveCamera", mapOf("latitude" to 26.9, "longitude" to 112.6, "zoom" to 14.5)))
        // The camera reports zoom as a Float, so a Float literal is compared.
        assertEquals(14.5f, map.cameraPosition.zoom)
        assertEquals(mapOf("latitude" to 26.9, "longitude" to 112.6), dart("amap_view_7", "getCenterLocation", null))
        assertEquals(true, dart("amap_view_7", "addMarker", mapOf("latitude" to 26.9, "longitude" to 112.6, "title" to "上车点")))

        // A down and an up at the same pixel 10 ms apart make a tap. The call sent to Dart must
        // carry the latitude the map's projection gives for pixel (540, 960).
        view.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540f, 960f, 0))
        view.view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 540f, 960f, 0))
        // last() takes the most recent call on the view's channel.
        val click = engine.dartExecutor.getInvokedCalls("amap_view_7").last()
        assertEquals("onMapClick", click.method)
        assertEquals(map.projection.fromScreenLocation(android.graphics.Point(540, 960)).latitude,
            click.argument<Double>("latitude")!!, 1e-9)
    }

    @Test
    fun eventsPostedInTheAppReachTheFlutterPage() {
        // The posted event must reach the engine's channel as a method call named by the event,
        // with the event's map as its arguments.
        EventBus.getDefault().post(FlutterEngineEvent("refreshOrder", mapOf("orderId" to "ORD1001")))
        val call = engine.dartExecutor.getInvokedCalls(AppFlutterEngine.CHANNEL).last()
        assertEquals("refreshOrder", call.method)
        assertEquals(mapOf("orderId" to "ORD1001"), call.arguments)
    }
}
