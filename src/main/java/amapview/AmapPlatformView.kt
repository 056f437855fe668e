/*
 * Shows an AMap map inside Flutter as a platform view, with start and end markers built from its
 * creation parameters, and lets Dart drive the map over a per-view method channel. The constructor
 * creates the map, points the camera at the current city's default location and adds whichever
 * markers have both coordinates. It then turns off rotation and the compass and, once the map has
 * loaded, fits the camera around those markers. Dart calls moveCamera, getCenterLocation and
 * addMarker, and map taps go back to Dart as onMapClick. dispose detaches the channel and destroys
 * the map.
 */
package amapview

import android.content.Context
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.gson
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import com.valdato.libcommon.R

class AmapPlatformView(
    context: Context,
    creationParams: Map<String?, Any?>?,
    private val channel: MethodChannel
) : PlatformView, MethodChannel.MethodCallHandler {

    /**
     * The host must forward the lifecycle to this view: onCreate runs in init, onResume and
     * onPause only through the public methods below, and onDestroy through dispose.
     */
    private val mapView = MapView(context)
    /**
     * Every use goes through ?. or a null check, so a null map turns each map operation into a
     * no-op while channel calls still reply.
     */
    private val mAMap: AMap?

    init {
        // It is created with no saved state, and the map is read only afterwards.
        mapView.onCreate(null)
        mAMap = mapView.map
        LogUtils.e("params = " + gson.toJson(creationParams))


        // ---- 从 creationParams 中获取坐标和文字 ----
        val startSiteLng = creationParams?.get("startSiteLng")?.toString()?.toDoubleOrNull()
        // Each coordinate is parsed from its toString form, so both a number and a numeric string
        // work: 31.2 and "31.2" both give 31.2, while a missing key or "abc" gives null and that
        // marker is skipped.
        val startSiteLat = creationParams?.get("startSiteLat")?.toString()?.toDoubleOrNull()
        // A missing name becomes an empty marker title.
        val startSiteName = creationParams?.get("startSiteName")?.toString() ?: ""
        val endSiteLng = creationParams?.get("endSiteLng")?.toString()?.toDoubleOrNull()
        val endSiteLat = creationParams?.get("endSiteLat")?.toString()?.toDoubleOrNull()
        val endSiteName = creationParams?.get("endSiteName")?.toString() ?: ""

        // ---- 移动到默认位置 ----
        mAMap?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    currentPickCity.defaultLatLon?.latitude ?: 0.0,
                    currentPickCity.defaultLatLon?.longitude ?: 0.0
                )
            )
        )

        // A marker needs both its coordinates. The mAMap check also lets the addMarker call below
        // use the map without ?.
        if (startSiteLat != null && startSiteLng != null && mAMap != null) {
            val options1 = MarkerOptions()
                .position(LatLng(startSiteLat, startSiteLng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start_marker))
                .anchor(0.5f, 0.5f)
                .title(startSiteName)

            mAMap.addMarker(options1)
        }

        // Same rule for the end marker, which uses its own icon. Both icons are anchored at their
        // center.
        if (endSiteLng != null && endSiteLat != null && mAMap != null) {
            val options2 = MarkerOptions()
                .position(LatLng(endSiteLat, endSiteLng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_marker))
                .anchor(0.5f, 0.5f)
                .title(endSiteName)
            mAMap.addMarker(options2)
        }

        mAMap?.uiSettings?.apply {
            isRotateGesturesEnabled = false
            isZoomGesturesEnabled = true
            isCompassEnabled = false
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = true
        }

        // The coordinates captured here are reused after the map has loaded, and that camera move
        // replaces the default-city position set above.
        mAMap?.setOnMapLoadedListener {
            fitCameraToPoints(startSiteLat, startSiteLng, endSiteLat, endSiteLng)
        }
        registerMapClickListener()
        // The handler is registered last, once the map is fully set up.
        channel.setMethodCallHandler(this)
    }


    override fun getView(): View {
        return mapView
    }

    /**
     * Collects zero, one or two points. With only a start point, the bounds shrink to that one
     * point, and padding 100 keeps the markers off the view edges.
     */
    private fun fitCameraToPoints(
        startLat: Double?, startLng: Double?,
        endLat: Double?, endLng: Double?
    ) {
        val points = mutableListOf<LatLng>()
        if (startLat != null && startLng != null) {
            points.add(LatLng(startLat, startLng))
        }
        if (endLat != null && endLng != null) {
            points.add(LatLng(endLat, endLng))
        }

        // If no point is complete, the camera stays at the default city position.
        if (points.isNotEmpty()) {
            val bounds = buildBounds(points)
            mAMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 100) // 100 是边距
            )
        }
    }

    fun buildBounds(points: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        points?.forEach {
            builder.include(it)
        }
        return builder.build()
    }

    /**
     * The handler is cleared before the map is destroyed, so later Dart calls do not reach a
     * destroyed map.
     */
    override fun dispose() {
        channel.setMethodCallHandler(null)
        onDestroy()
    }

    fun onDestroy() {
        LogUtils.e("---------------mapView----------------> onDestroy")

        mapView.onDestroy()
    }


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "moveCamera" -> {
                // Missing latitude or longitude falls back to 0.0.
                val lat = call.argument<Double>("latitude") ?: 0.0
                val lng = call.argument<Double>("longitude") ?: 0.0
                // The zoom is read as any Number, so a Dart int 12 becomes 12f. It defaults to 15.
                val zoom = call.argument<Number>("zoom")?.toFloat() ?: 15f
                mAMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            lat,
                            lng
                        ), zoom
                    )
                )
                result.success(true)
            }
            "getCenterLocation" -> {
                // With no map the reply still arrives, as a map holding null values.
                val target = mAMap?.cameraPosition?.target
                result.success(
                    mapOf(
                        "latitude" to target?.latitude,
                        "longitude" to target?.longitude
                    )
                )
            }
            "addMarker" -> {
                LogUtils.e("-------------------------------> addMarker")
                val lat = call.argument<Double>("latitude") ?: 0.0
                val lng = call.argument<Double>("longitude") ?: 0.0
                val title = call.argument<String>("title") ?: ""
                LogUtils.e("-------------------------------> $lat $lng $title")
                // It uses the SDK's default icon, unlike the start and end markers. The reply is
                // true even when the map is null.
                mAMap?.addMarker(
                    MarkerOptions().position(LatLng(lat, lng))
                        .setGps(true).title(title)
                )
                result.success(true)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * This is the only call from native code to Dart. The tap position is sent as a
     * latitude/longitude map.
     */
    private fun notifyMapClick(latLng: LatLng) {
        val args = mapOf(
            "latitude" to latLng.latitude,
            "longitude" to latLng.longitude
        )
        channel.invokeMethod("onMapClick", args)
    }

    /**
     * Nothing in this class calls this. The host has to call it from its own lifecycle.
     */
    fun onPause() {
        mapView.onPause()
        LogUtils.e("---------------mapView----------------> onPause")
    }

    fun onResume() {
        mapView.onResume()
        LogUtils.e("---------------mapView----------------> onResume")
    }

    /**
     * It is called once from init. Setting a listener again replaces the previous one.
     */
    fun registerMapClickListener() {
        mAMap?.setOnMapClickListener { latLng -> notifyMapClick(latLng) }
    }
}
