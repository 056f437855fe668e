/*
 * Shows one bus line on an AMap view: the route polyline, its stations, and live bus markers that
 * glide to positions pushed through a BridgeWebView page. Control runs as a chain of callbacks.
 * initView asks the view model for the line path, the operatingTimeLiveData observer parses it and
 * requests stations and cars, and the siteCarLiveData observer draws stations once and rebuilds
 * the car markers. Rebuilding the cars restarts the bridge with their device ids, and each pushed
 * position is matched to a marker through the SimCarInfoModel stored on it.
 */
package com.valdato.business.ui.simulation

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.apkfuns.logutils.LogUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.valdato.business.R
import com.valdato.business.databinding.ActivityDigitalmapBinding
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimLineLatlngModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.entity.SimStationModel
import com.valdato.business.entity.SocketContent
import com.valdato.business.entity.SocketEntity
import com.valdato.business.entity.SokectDataBean
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.jslibrary.BridgeWebView
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.StatusBarModeEnum
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.MkUtils
import com.valdato.libcommon.utils.StringUtils
import app.navigation.CoordinateUtils
import com.valdato.jslibrary.DefaultHandler
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/home/digitalmap")
class DigitalMapActivity : BaseActivity<ActivityDigitalmapBinding>() {

    override val statusBarMode: StatusBarModeEnum
        get() = StatusBarModeEnum.TransparentStatusBarFont

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /** ActionBar*/
    override fun isActionBar() = isActionBar

    /**
     * Set in initViewMap from binding.mapView; before that it is null, and every use goes through
     * ?. and does nothing.
     */
    private var mAMap: AMap? = null

    /**
     * Only the exact value "up" selects upward paths, stations and cars; null or any other string
     * falls to the downward branch everywhere it is tested.
     */
    @Autowired(name = "isAbleSwitch")
    @JvmField
    var isAbleSwitch: String? = null//方向参数

    @Autowired(name = "lineId")
    @JvmField
    var lineId: String? = null//路线id

    @Autowired(name = "startLatitude")
    @JvmField
    var startLatitude: Double = 0.0

    @Autowired(name = "startLongitude")
    @JvmField
    var startLongitude: Double = 0.0

    private var mWebSocket: BridgeWebView? = null

    /**
     * Cars of the selected direction from the latest non-empty response; rebuilt on each
     * showCarData call and read there to build markers and the device-id list.
     */
    private val mCarInfoList: MutableList<SimCarInfoModel> = ArrayList() // 车辆信息

    /** 线路坐标数据 */
    private val mLineLatlng: MutableList<LatLng>? = ArrayList()

    private val mStationList: MutableList<SimStationModel> = ArrayList() // 站点组装数据

    /**
     * Icon descriptors created for the current car markers; recycled and cleared before each
     * rebuild, and recycled again in onDestroy.
     */
    private val mBitmapList: MutableList<BitmapDescriptor> = ArrayList()
    // 定义存储 Marker 的 List
    private val mMarket: MutableList<Marker?> = ArrayList()

    /**
     * Station-name markers taken from the overlay; empty until showGetStationList runs, so zoom
     * changes before then toggle nothing.
     */
    private var stationMarkers: List<Marker?> = ArrayList<Marker>()

    @Autowired(name = "mixSiteSort")
    @JvmField
    var mixSiteSort: Int? = 0

    /**
     * Lets the station overlay be drawn from the first stations response only; later
     * siteCarLiveData emissions redraw just the cars.
     */
    private var isFirst = true

    /**
     * 配置常量管理
     */
    object MarkerConfig {
        const val MIN_MOVE_DISTANCE = 2.0// 最小位移阈值（米）
        const val ANGLE_CHANGE_THRESHOLD = 5f // 角度变化阈值（度）
        const val STATIC_DISTANCE_THRESHOLD = 3.0  // 静止判断阈值（米）
    }

    /**
     * 计算两个角度之间的最小差值（处理 0-360 度的边界情况）
     */
    private fun calculateAngleDifference(angle1: Float, angle2: Float): Float {
        // Example: 350 and 10 give diff 340, which is over 180, so 20 is returned; for inputs
        // within 0..360 the result stays in 0..180.
        val diff = abs(angle1 - angle2)
        return if (diff > 180) 360 - diff else diff
    }

    /**
     * 计算地理坐标系下的直线距离（基于 Haversine 公式，适合陆地场景）
     * @return 单位：米
     */
    private fun calculateDistance(point1: LatLng, point2: LatLng): Double {
        val lat1 = point1.latitude
        val lng1 = point1.longitude
        val lat2 = point2.latitude
        val lng2 = point2.longitude

        // Worked number: two points 0.001 degrees of latitude apart give dLat of about 1.745e-5
        // rad, a of about 7.6e-11 and a distance near 111 m.
        val R = 6371000.0 // 地球半径（米）
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)

        val a =
            sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                    sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /**
     * Parses a path of "lng,lat" pairs separated by ';' and converts each pair from GPS to map
     * coordinates, keeping input order. A null path yields an empty list. A pair with fewer than
     * two fields is skipped, and a pair with more than two uses only the first and last. Example:
     * "116.3,39.9;x" gives one point built from latitude 39.9 and longitude 116.3.
     */
    private fun clearData(path: String?): List<LatLng> {
        val pointList = mutableListOf<LatLng>()
        path?.split(";")?.forEach { coordinate ->

            // 经度在首位，纬度在末位
            coordinate.split(",").takeIf { it.size >= 2 }?.let { parts ->
                val latDouble = parts.last().toDoubleOrNull() ?: 0.0
                // An unparseable number becomes 0.0 instead of dropping the point, so a bad field
                // still adds a vertex at zero latitude or longitude.
                val lngDouble = parts.first().toDoubleOrNull() ?: 0.0

                val latLngGps = CoordinateUtils.conversionLatLng(
                    LatLng(latDouble, lngDouble),
                    this,
                    CoordinateConverter.CoordType.GPS
                )
                pointList.add(latLngGps)
            }
        }
        return pointList
    }

    private var lastValidRotateAngle = 0f


    /**
     * Returns the bearing from start to end in degrees, clockwise from north, in -180..180, using
     * raw degree differences. Example: a point due east gives atan2(positive, 0) = π/2, so 90, and
     * due west gives -90. If either argument is null the result is 0.
     */
    private fun getRotate(start: LatLng?, end: LatLng?): Float {
        var rotate = 0.0f
        if (start != null && end != null) {
//将偏移角度tan值代入反三角函数求出偏移弧度
            val radian =
                atan2((end.longitude - start.longitude), end.latitude - start.latitude) //在X轴右侧角度为正
            rotate = (radian / Math.PI * 180).toFloat()  //弧度转换为角度

        }
        return rotate
    }

    private var isActionBar = false

    /**
     * Prepares the map once from initView. It restores a saved center and disables rotation
     * gestures, hides the compass and zoom buttons, and ties station-marker visibility to the zoom
     * level.
     */
    private fun initViewMap() {
        mAMap = binding.mapView.map
        // A center stored under "CenterLatlng" moves the camera without changing zoom; when none
        // is stored, the map keeps its default view.
        val currentLatLng = MkUtils.getInstance().decodeParcelable("CenterLatlng", LatLng::class.java)
        if (currentLatLng != null) {
            mAMap?.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
        }
        val mUiSettings = mAMap?.uiSettings
        mUiSettings?.setRotateGesturesEnabled(false)
        mUiSettings?.setZoomGesturesEnabled(true)
        mUiSettings?.setCompassEnabled(false) //设置默认指南针是否显示，默认有显示
        mUiSettings?.setZoomControlsEnabled(false)//设置默认缩放按钮是否显示，默认有显示
        mAMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
                LogUtils.e(cameraPosition?.zoom.toString())
                // Station markers show only above zoom 16. At exactly 16, or with a null position
                // counted as 0, they are hidden.
                if ((cameraPosition?.zoom ?: 0f) > 16) {
                    for (marker in stationMarkers) {
                        if (marker == null) continue
                        marker.isVisible = true // 显示站点marker
                    }
                } else {
                    for (marker in stationMarkers) {
                        if (marker == null) continue
                        marker.isVisible = false // 隐藏站点marker
                    }
                }
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {}
        })
    }

    /**
     * 移动车头标记
     * @param location 标记
     * @param latlng 新位置
     * */
    private fun moveLocationMarker(location: Marker?, latlng: LatLng) {
        // Animates one car marker toward a new map position over 500 ms and turns it toward the
        // direction of travel. A null marker or an unchanged position returns at once.
        if (location == null) return
        val currentPos = location.position
        if (currentPos == latlng) return

        // 计算当前位置与新位置的距离（单位：米）
        val distance = calculateDistance(currentPos, latlng)
        val staticThreshold = MarkerConfig.STATIC_DISTANCE_THRESHOLD // 静止判断阈值（米）
        // Jumps under 3 m are skipped, so the marker neither moves nor turns. Because distance is
        // measured from the marker's unmoved position, small steps accumulate until their total
        // reaches 3 m.
        if (distance < staticThreshold) {
            // 小于阈值：视为静止，直接返回（不更新位置和角度）
            LogUtils.e("静止判断：距离：$distance 距离小于阈值，直接返回（不更新位置和角度）")
            return
        }

            // 计算方位: 0代表北(N) 90代表东(E) 180代表南(S) 270代表西(W)
        val rotate: Float = getRotate(currentPos, latlng)
        LogUtils.e("计算目标方位角：rotate：$rotate")

        // 计算当前车头与目标方位的角度差
        val angleDiff = calculateAngleDifference(location.rotateAngle, rotate)
        LogUtils.e("角度防抖：角度差：$angleDiff 角度变化超过阈值，更新车头（$rotate）")
        // 角度变化或位移足够时才更新车头角度
        val isValidMove = angleDiff > 5.0f || distance > MarkerConfig.MIN_MOVE_DISTANCE

        // The same drawable is re-applied as the icon on every animation frame, replacing whatever
        // icon the marker had.
        val iconBitmap = R.drawable.car_marker
        // 执行平滑动画更新位置
        val animator = ValueAnimator.ofObject(PointEvaluator(), currentPos, latlng).apply {
            addUpdateListener { animation: ValueAnimator ->
                val target = animation.animatedValue as? LatLng
                location.setIcon(BitmapDescriptorFactory.fromResource(iconBitmap))
                if (isValidMove) { // 满足条件（角度变化或位移足够）才更新车头
                    // The marker angle is mirrored from the bearing, so heading east (90) is drawn
                    // as 270, matching the 360 - direction used when markers are created in
                    // showCarData.
                    val displayRotate = 360 - rotate
                    location.setRotateAngle(displayRotate)
                    LogUtils.e("角度防抖：更新车头角度：$displayRotate")
                }
                // target is null if the animated value is not a LatLng; each frame writes the
                // current animated position.
                location.setPosition(target)
            }
            duration = 500L
        }
        animator.start()
    }

    /**
     * Tears down any previous bridge, then builds a new one. It passes the socket endpoint, line
     * id and comma-joined device ids to the page's functionInJs handler and loads the bundled
     * page. Both native handlers capture lineId from this call.
     */
    private fun startWebSocket(lineId: String?, stationList: String?) {
        // Stopping first keeps a single bridge alive, so each showCarData refresh replaces the
        // subscription rather than stacking handlers.
        stopSocket()
        mWebSocket = BridgeWebView(applicationContext)
        mWebSocket?.setDefaultHandler(DefaultHandler())
        mWebSocket?.setWebChromeClient(WebChromeClient())
        mWebSocket?.setWebViewClient(MyWebViewClient(mWebSocket!!))
        mWebSocket?.callHandler(
            "functionInJs",
            gson.toJson(SocketEntity(ServerAddress.of("https://socket.bus.example/pull_bus"), lineId, stationList))
        ) { data ->
            LogUtils.e(data)
        }
        mWebSocket?.loadUrl("file:///android_asset/indexandroid.html")
        // Triggers a refetch of stations and cars with the same arguments; the response reaches
        // showCarData, which rebuilds markers and calls back into this method.
        mWebSocket?.registerHandler("planTravelChangedEvent2.5") { data, function ->
            LogUtils.e("planTravelChangedEvent2.5 : $data")
            viewModel.stationCarList(lineId, currentPickCity.areaCode, startLatitude, startLongitude, "3")
        }

        mWebSocket?.registerHandler("gpsTravelEvent2.5") { data, function ->
            LogUtils.e("gpsTravelEvent2.5 : $data")
            if (!StringUtils.isEmpty(data)) {
                // The payload is a SokectDataBean whose content field is itself a JSON string, so
                // it is decoded twice.
                val targetData = gson.fromJson(data, SokectDataBean::class.java)
                if (!StringUtils.isEmpty(targetData.content)) {
                    val contentJson = targetData.content
                    val mTravelSocketData = gson.fromJson(contentJson, SocketContent::class.java)
                    if (mMarket.isNotEmpty()) {
                        // Matches deviceId against the SimCarInfoModel stored on each marker in
                        // showCarData, and only the first match moves. An update for a device with
                        // no marker, or one arriving while the list is empty, is ignored.
                        val marker =
                            mMarket.firstOrNull() { (it?.`object` as? SimCarInfoModel)?.deviceId == mTravelSocketData.deviceId }
                        if (marker != null) {
                            // GPS, like the bus list the marker was placed from with setGps
                            moveLocationMarker(
                                marker,
                                CoordinateUtils.conversionLatLng(LatLng(mTravelSocketData.latitude, mTravelSocketData.longitude),
                                    this, CoordinateConverter.CoordType.GPS)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示站点车辆数据
     * @param carList 车辆数据
     *
     */
    private fun showCarData(carList: List<SimCarInfoModel>?) {
        // A null or empty list returns before anything is cleared, so old markers and the running
        // bridge stay. A non-empty list whose cars all belong to the other direction still removes
        // every marker, but with no device ids it starts no new bridge.
        if (carList != null && carList.isNotEmpty()) {
            mCarInfoList.clear()
            val mData: MutableList<SimCarInfoModel> = mutableListOf()
            // upDown 1 is kept for "up" and 2 otherwise; cars with any other upDown value are
            // never shown.
            if (isAbleSwitch == "up") { //上行
                for (time in carList) {
                    if (time.upDown == 1) {
                        mData.add(time)
                    }
                }
            } else { //下行
                for (time in carList) {
                    if (time.upDown == 2) {
                        mData.add(time)
                    }
                }
            }

            mCarInfoList.addAll(mData)

            // 清除之前的所有Marker
            if (mMarket.isNotEmpty()) {
                for (marker in mMarket) {
                    marker?.destroy()  // 释放Marker
                }
                mMarket.clear()  // 清空Marker列表
            }
            for (bitmapItem in mBitmapList) {
                bitmapItem.recycle()
            }
            mBitmapList.clear()

            if (mCarInfoList.isNotEmpty()) {
                for (dataItem in mCarInfoList) {
                    val mMarkerBitmap = R.drawable.car_marker
                    val mBitmap: BitmapDescriptor =
                        BitmapDescriptorFactory.fromResource(mMarkerBitmap)
                    // Descriptors are kept here until the next refresh or onDestroy recycles them.
                    mBitmapList.add(mBitmap)
                    // setGps(true) declares the position as GPS, the same frame socket updates are
                    // converted from. The centered anchor makes rotation pivot on the car.
                    val options = MarkerOptions()
                        .position(LatLng(dataItem.latitude, dataItem.longitude))
                        .setGps(true)
                        .rotateAngle(360f - dataItem.direction.toFloat())
                        .icon(mBitmap)
                        .anchor(0.5f, 0.5f)
                        .infoWindowEnable(false)
                        .zIndex(30f)

                    val marker = mAMap?.addMarker(options)
                    // The model stored here is what the gpsTravelEvent2.5 handler reads back to
                    // find a car's marker by deviceId.
                    marker?.`object` = dataItem
                    mMarket.add(marker) // 将标记添加到 mMarket 列表
                }
            }
            // Example: device ids 12 and 34 give "12,34", which is passed as the stationList
            // argument of startWebSocket.
            val deviceIds = mCarInfoList.joinToString(",") { it.deviceId.toString() }
            if (deviceIds.isNotBlank()) {
                // 按车辆设备号订阅实时位置
                startWebSocket(lineId, deviceIds)
            }
        }
    }

    /**
     *  获取平台，线路，上下站点的数据
     *  @param mSimLineModel 站点数据
     */
    private fun showGetStationList(mSimLineModel: SimStationAllModel?) {
        // A null model leaves mStationList as it was, though the overlay below is still drawn from
        // it; the observer calls this only with a non-null model.
        if (mSimLineModel != null) {
            mStationList.clear()
            //上行
            if (isAbleSwitch == "up") {

                mStationList.addAll(mSimLineModel.upSiteList ?: ArrayList())
                //下行
            } else {
                mStationList.addAll(mSimLineModel.downSiteList ?: ArrayList())
            }
        }

        for (
        siteItem in mStationList
        ) {
            siteItem.mixSiteSort = mixSiteSort ?: 0
        }
        // 绘制站点marker
        val removeMarker = BusSiteLineOverlay(this, mAMap, mLineLatlng, mStationList)
        // The overlay takes mLineLatlng as it stands now, so the route must already be parsed;
        // showLineLatlng fills it before requesting this data.
        removeMarker.addToMap()
        // 调整视野至合适
        removeMarker.zoomToSpan()
        val areaStationMarkers: MutableList<Marker?> = removeMarker.mBusStationNameMarks
        this.stationMarkers = areaStationMarkers
        // Cleared after the first draw, so the overlay and its markers are not rebuilt for this
        // activity instance.
        this.isFirst = false
    }

    /**
     * Unregisters both handlers before destroying the view so no further events reach the
     * activity; does nothing when no bridge exists.
     */
    private fun stopSocket() {
        if (mWebSocket != null) {
            mWebSocket?.unregisterHandler("gpsTravelEvent2.5")
            mWebSocket?.unregisterHandler("planTravelChangedEvent2.5")
            mWebSocket?.removeAllViews()
            mWebSocket?.destroy()
            mWebSocket = null
        }
    }

    /**
     * The map view needs its onCreate before initViewMap reads binding.mapView.map; the line-path
     * request starts the data chain handled in registerObserve.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        binding.backButton.setOnClickListener { finish() }
        initViewMap()
        viewModel.getOldLineOperatingTime(lineId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Position callbacks are stopped before the map view is torn down.
        stopSocket()
        binding.mapView.onDestroy()
        // A failure while recycling is printed rather than thrown out of onDestroy.
        try {
            if (mBitmapList.isNotEmpty()) {
                for (bitmapItem in mBitmapList) {
                    bitmapItem.recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.operatingTimeLiveData.observe(this, object : IStateObserver<SimLineLatlngModel>() {
            override fun onSuccess(data: SimLineLatlngModel?) {
                super.onSuccess(data)
                showLineLatlng(data) // 添加坐标
            }
        })

        // Each emission pairs the station model with the car list. Stations are drawn only from
        // the first non-null model, while cars are refreshed on every emission.
        viewModel.siteCarLiveData.observe(this) { pairData ->
            //站点集合，带多方向
            var obl: SimStationAllModel? = pairData.first
            // 车辆数据集合
            var iss: List<SimCarInfoModel>? = pairData.second
            //只加载一次站点坐标，且在路线数据之后
            if (obl != null && isFirst) {
                showGetStationList(obl) // 添加站点
            }
            //循环加入车辆
            showCarData(iss)
        }
    }

    /**
     *  获取线路，站点，车辆
     *  @param data 线路坐标数据
     */
    fun showLineLatlng(data: SimLineLatlngModel?) {
        // 添加坐标
        if (data != null && mLineLatlng != null) {
            mLineLatlng.clear()
            // Picks the upward or downward polyline by the same isAbleSwitch rule used for
            // stations and cars.
            val pathReal = if (isAbleSwitch == "up") {
                data.lineUpPath
            } else {
                data.lineDownPath
            }
            if (!StringUtils.isEmpty(pathReal)) {
                val points = clearData(pathReal)
                mLineLatlng.addAll(points)
            }
        }
        // Runs even when data is null, so a station and car request always follows a line-path
        // response. An empty or missing path leaves no route points for the overlay.
        viewModel.stationCarList(lineId, currentPickCity.areaCode, startLatitude, startLongitude, "3")
    }
}
