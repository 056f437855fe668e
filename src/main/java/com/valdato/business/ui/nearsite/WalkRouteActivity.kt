/*
 * Shows a walking or driving route from the device's current position to a destination given in
 * the launching intent, and opens turn-by-turn navigation when endText is tapped. initView reads
 * the injected type and destination, then initMap registers the activity as the map's location
 * source. The map then calls activate, which starts AmapLocationHelper. Each successful fix moves
 * the blue dot, stores centerPointLatlng and starts an async route search. routeSearchListener
 * clears the map, fills the distance and duration texts and draws the overlay. It also binds the
 * navigation click, which reads the shared centerPointLatlng and endLatitude/endLongitude.
 */
package com.valdato.business.ui.nearsite

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.apkfuns.logutils.LogUtils
import com.valdato.business.databinding.ActivityWalkrouteBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.utils.MkUtils
import app.navigation.AmapLocationHelper
import overlay.DrivingRouteOverlay
import overlay.WalkRouteOverlay

@Route(path = "/home/walkroute")
class WalkRouteActivity : BaseActivity<ActivityWalkrouteBinding>(), LocationSource {

    /**
     * These values are compared against type to pick both the title and the search kind, and type
     * is forwarded unchanged to RouteNaviActivity.
     */
    companion object {

        //路线类型
        const val ROUTE_TYPE_DRIVE = 2 //驾车路线
        const val ROUTE_TYPE_WALK = 3 //步行路线
    }

    /**
     * This defaults to walking when the launching intent carries no ROUTE_TYPE extra.
     */
    @JvmField
    @Autowired(name = "ROUTE_TYPE")
    var type = ROUTE_TYPE_WALK //路线类型[驾车 步行]
    /**
     * When no destination is passed this stays null, and initView falls back to coordinates 0.0,
     * 0.0.
     */
    @JvmField
    @Autowired(name = "siteLatLng")
    var siteLatLng: LatLng? = null //目的地
    /**
     * These are copied from siteLatLng in initView and serve as the end point of both the route
     * search and the navigation.
     */
    private var endLatitude: Double = 0.0
    private var endLongitude: Double = 0.0

    /**
     * This is assigned once in initMap; while it is non-null, later initMap calls do nothing.
     */
    private var aMap: AMap? = null

    //地图定位变量
    private var mLocationListener: LocationSource.OnLocationChangedListener? = null

    //路线搜索变量
    private var mRouteSearch: RouteSearch? = null
    /**
     * Holding the whole result lets startPos and targetPos be read when the overlay is built from
     * its first path.
     */
    private var mWalkRouteResult: WalkRouteResult? = null
    /**
     * Each overlay is kept so the previous route's markers and lines can be removed before the
     * next one is drawn.
     */
    private var drivingRouteOverlay: DrivingRouteOverlay? = null
    private var walkRouteOverlay: WalkRouteOverlay? = null


    //当前位置
    private var centerPointLatlng: LatLonPoint? = null
    /**
     * The listener ignores fixes until the map has called activate and set mLocationListener. An
     * errorCode of 0 means success. Because every successful fix starts a new search, the route is
     * recomputed on each location update.
     */
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            if (mLocationListener != null) {
                if (location.errorCode == 0) {
                    mLocationListener?.onLocationChanged(location) // 显示系统小蓝点
                    centerPointLatlng = LatLonPoint(location.latitude, location.longitude)
                    searchRouteResult(type, centerPointLatlng!!,
                        LatLonPoint(endLatitude, endLongitude)
                    )
                } else {
                    toast("定位失败：无法获取您的当前位置")
                    LogUtils.e("定位失败")
                    LogUtils.e("错误码:" + location.errorCode)
                    LogUtils.e("错误信息:" + location.errorInfo)
                    LogUtils.e("错误描述:" + location.locationDetail)
                }
            }
        }
    }

    /**
     * The map calls this after initMap sets the location source and enables the location layer.
     * The stored listener is what locationListener forwards fixes to.
     */
    override fun activate(mLocationListener: LocationSource.OnLocationChangedListener?) {
        this.mLocationListener = mLocationListener
        AmapLocationHelper(this)
            .registerListener(locationListener)
            .start()
    }

    override fun deactivate() {
    }

    /**
     * mapView.onCreate must run before initMap reads binding.mapView.map. The type and siteLatLng
     * fields are read here, so they must already be injected.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        // Any type other than 2 or 3 leaves the title unset.
        when (type) {
            ROUTE_TYPE_DRIVE -> setTitleText("驾车路径")
            ROUTE_TYPE_WALK -> setTitleText("步行路径")
        }
        endLatitude = siteLatLng?.latitude ?: 0.0
        endLongitude = siteLatLng?.longitude ?: 0.0
        initMap()
    }

    /**
     * The aMap null check means the map is configured only on the first call.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.mapView.map
            // This restores a map center saved under "CenterLatlng"; if nothing was saved, the
            // camera keeps the map's default position.
            val centerLatlng =
                MkUtils.getInstance().decodeParcelable("CenterLatlng", LatLng::class.java)
            centerLatlng?.also {
                aMap?.moveCamera(CameraUpdateFactory.newLatLng(centerLatlng))
            }
            //设置定位监听
            aMap?.setLocationSource(this)
            //不显示缩放控件
            aMap?.uiSettings?.isZoomControlsEnabled = false
            //显示定位按钮 是否显示定位按钮
            aMap?.uiSettings?.isMyLocationButtonEnabled = true
            //可触发定位并显示定位层
            aMap?.isMyLocationEnabled = true
            //禁用倾斜手势 左右两指同方向往上或往下滑 地图倾斜角度改变
            aMap?.uiSettings?.isTiltGesturesEnabled = false
        }
    }


    /**
     * A fresh RouteSearch is built on every call, and its async result arrives in
     * routeSearchListener. If construction throws, mRouteSearch keeps its earlier value or null,
     * and the safe calls below then skip the query. A routeType other than 2 or 3 sends no query.
     */
    private fun searchRouteResult(
        routeType: Int,
        startPoint: LatLonPoint,
        endPoint: LatLonPoint
    ) {
        try {
            mRouteSearch = RouteSearch(this).apply {
                setRouteSearchListener(routeSearchListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (routeType) {
            ROUTE_TYPE_DRIVE -> {
                //驾车
                val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
                val driveRouteQuery =
                    RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "")  //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch?.calculateDriveRouteAsyn(driveRouteQuery)
            }
            ROUTE_TYPE_WALK -> {
                //步行
                val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
                val query = RouteSearch.WalkRouteQuery(fromAndTo)
                mRouteSearch?.calculateWalkRouteAsyn(query)
            }
        }
    }

    //路线返回结果
    private val routeSearchListener: RouteSearch.OnRouteSearchListener =
        object : RouteSearch.OnRouteSearchListener {

            @SuppressLint("SetTextI18n", "CheckResult")
            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
                aMap!!.clear()
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result?.paths != null && result.paths.size > 0) {
                        mWalkRouteResult = result
                        val walkPath = mWalkRouteResult!!.paths[0]
                        // Distance is in metres. For example, 2345 gives "2.3公里", 800 gives
                        // "800.0米", and exactly 1000 still takes the metre branch as "1000.0米".
                        binding.timeText.text = if (walkPath.distance > 1000) {
                            String.format("%.1f", (walkPath.distance / 1000)) + "公里"
                        } else {
                            String.format("%.1f", walkPath.distance) + "米"
                        }

                        // Duration is in seconds. For example, 45 gives "45秒", 3600 falls in the
                        // inclusive range and gives "60分钟", and 3725 gives 3725/3600 = 1 hour and
                        // 125/60 = 2 minutes, "1小时2分钟".
                        binding.startText.text = when {
                            walkPath.duration < 60 -> {
                                "${walkPath.duration}秒"
                            }
                            walkPath.duration in 60..3600 -> {
                                "${walkPath.duration.toInt() / 60}分钟"
                            }
                            else -> {
                                "${walkPath.duration.toInt() / 3600}小时${walkPath.duration.toInt() % 3600 / 60}分钟"
                            }
                        }
                        walkRouteOverlay?.removeFromMap() //清路线.清理覆盖物
                        walkRouteOverlay = WalkRouteOverlay(
                            this@WalkRouteActivity, aMap, walkPath,
                            mWalkRouteResult?.startPos,
                            mWalkRouteResult?.targetPos
                        )
                        walkRouteOverlay?.addToMap()
                        walkRouteOverlay?.zoomToSpan()
                        // The click handler is replaced with every result. It reads
                        // centerPointLatlng at tap time, so navigation starts from the latest fix.
                        binding.endText.setOnClickListener {
                            //开始导航
                            startAMapNavi(
                                NaviLatLng(
                                    centerPointLatlng!!.latitude,
                                    centerPointLatlng!!.longitude
                                ),
                                NaviLatLng(endLatitude, endLongitude)
                            )
                        }
                    }
                }
            }

            @SuppressLint("CheckResult")
            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
                aMap?.clear()
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result?.paths != null && result.paths.isNotEmpty()) {
                        val drivePath = result.paths?.get(0)
                        if (drivePath != null) {
                            binding.timeText.text = if (drivePath.distance > 1000) {
                                String.format("%.1f", (drivePath.distance / 1000)) + "公里"
                            } else {
                                String.format("%.1f", drivePath.distance) + "米"
                            }
                            binding.startText.text = when {
                                drivePath.duration < 60 -> {
                                    "${drivePath.duration}秒"
                                }
                                drivePath.duration in 60..3600 -> {
                                    "${drivePath.duration.toInt() / 60}分钟"
                                }
                                else -> {
                                    "${drivePath.duration.toInt() / 3600}小时${drivePath.duration.toInt() % 3600 / 60}分钟"
                                }
                            }
                            drivingRouteOverlay?.removeFromMap() //清路线.清理覆盖物
                            drivingRouteOverlay = DrivingRouteOverlay(
                                this@WalkRouteActivity, aMap, drivePath,
                                result.startPos,
                                result.targetPos,
                                null
                            )
                            drivingRouteOverlay?.setNodeIconVisibility(false) //设置节点marker是否显示
                            drivingRouteOverlay?.setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                            drivingRouteOverlay?.addToMap()
                            drivingRouteOverlay?.zoomToSpan()
                            binding.endText.setOnClickListener {
                                //开始导航
                                startAMapNavi(
                                    NaviLatLng(
                                        centerPointLatlng!!.latitude,
                                        centerPointLatlng!!.longitude
                                    ),
                                    NaviLatLng(endLatitude, endLongitude)
                                )
                            }
                        }
                    }
                }
            }

            // searchRouteResult never requests bus or riding routes, so these callbacks receive
            // nothing to handle.
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
            }

            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
            }
        }


    /**
     * This launches RouteNaviActivity with the start and end as NaviLatLng extras, the "gps" flag
     * set to true and the current route type.
     */
    private fun startAMapNavi(start: NaviLatLng, end: NaviLatLng) {
        startActivity(Intent(this, RouteNaviActivity::class.java).apply {
            putExtra("gps", true)
            putExtra("start", start)
            putExtra("end", end)
            putExtra("type", type)
        })
    }

}
