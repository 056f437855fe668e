/*
 * Shows one bus line on an AMap map view: its path, its stations for the chosen direction and live
 * vehicle positions. initView sets up the map and requests the line's station lists; the station
 * observer stores them and only then requests the line path, so the path observer can pair the
 * parsed coordinates with the up or down station list and hand both to BusSiteLineOverlay. When a
 * check-rule URL is passed, a rule request decides whether vehicle GPS is fetched, and each GPS
 * result replaces the previous vehicle markers. The map view follows the activity's create,
 * resume, pause and destroy calls.
 */
package com.valdato.business.ui.map

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLocationBinding
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimLineLatlngModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.entity.SimStationModel
import com.valdato.business.ui.simulation.BusSiteLineOverlay
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.net.exception.IStateObserver
import app.navigation.CoordinateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 线路轨迹的可视化展示：绘制线路、站点及车辆位置
 */
@Route(path = "/home/LocationActivity")
class LocationActivity : BaseActivity<ActivityLocationBinding>() {

    /**
     * Read from the intent extra of the same name and passed unchanged to both the station request
     * and the line request.
     */
    @JvmField
    @Autowired(name = "lineId")
    var lineId: String? = null//线路id

    /**
     * Chooses the up path and up station list when true, the down ones when false; the rule and
     * GPS requests receive it as "1" or "2".
     */
    @JvmField
    @Autowired(name = "isLineUp")
    var isLineUp = true//true:上行  false:下行

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "checkRuleUrl")
    var checkRuleUrl: String? = null

    private val viewModelInstance: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    /**
     * Written only by the first finished camera change, and raised to 13 if that zoom was lower.
     */
    private var zoomLevel = 13f     //当前地图缩放级别
    private var isZoom = true//true:初始化地图   false:后续操作
    private var lineLatLng: MutableList<LatLng>? = mutableListOf()//线路坐标点集合
    private var stationList: MutableList<SimStationModel> = mutableListOf()//站点集合

    //地图中显示的标记收集
    internal var stationMarkers = mutableListOf<Marker?>()//地图中显示的站点文字标记
    /**
     * Markers from the latest GPS result, destroyed when the next successful result arrives.
     */
    private var vehicleMarkerList = mutableListOf<Marker?>()    //地图中显示的车辆标记

    private var vehicleList = mutableListOf<SimCarInfoModel>()  //车辆定位集合
    /**
     * Each vehicle icon created is kept here until onDestroy recycles it.
     */
    private var bitmapList = mutableListOf<BitmapDescriptor>()  //保存的车辆图标的集合

    private var simLineLatlngModel: SimLineLatlngModel? = null  //查看路线详情
    /**
     * Must be set before the line path is drawn, since the path observer copies its station list;
     * while null, the overlay gets no stations.
     */
    private var simStationAllModel: SimStationAllModel? = null     //查看上下行站点详情

    override val viewModel: HomeViewModel
        get() = viewModelInstance

    internal var mAmap: AMap? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("线路轨迹")
        binding.mapView.onCreate(savedInstanceState)
        initViewMap()
        viewModel.getLineSiteByLineId(lineId)    //查看上下行站点接口
        if (!checkRuleUrl.isNullOrEmpty()) {
            // This activity requests vehicle GPS only after this rule check returns true, so
            // without checkRuleUrl no vehicles are shown.
            _getCheckShowVehicleRule()
        }
    }

    private fun _getCheckShowVehicleRule() {
        viewModel.checkShowVehicleRule(checkRuleUrl, orderId, if (isLineUp) "1" else "2")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycle failures are printed and swallowed so teardown does not throw.
        binding.mapView.onDestroy()
        try {
            //回收车辆图标
            if (bitmapList.isNotEmpty()) {
                for (bitmapDescriptor in bitmapList) {
                    bitmapDescriptor.recycle()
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

    private fun initViewMap() {
        // Setup runs only while no map is held, so repeated calls keep the existing map and
        // listener.
        if (mAmap == null) {
            mAmap = binding.mapView.map
            // 初始化地图
            if (mAmap != null) {
                // Centres on the picked city's default point, using 0.0 for any missing
                // coordinate.
                mAmap!!.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            currentPickCity.defaultLatLon?.latitude ?: 0.0,
                            currentPickCity.defaultLatLon?.longitude ?: 0.0
                        )
                    )
                )
            }
            mAmap?.showMapText(true)
            //地图比例尺变化监听
            mAmap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {

                }

                override fun onCameraChangeFinish(position: CameraPosition?) {
                    LogUtils.e("""当前地图缩放级别: ${position?.zoom}""")
                    // Only the first finished move sets zoomLevel; for example a first zoom of 11
                    // is stored as 13, and later zooms are ignored.
                    if (isZoom) {
                        zoomLevel = position?.zoom ?: 13f
                        if (zoomLevel < 13f) {
                            zoomLevel = 13f
                        }
                        isZoom = false
                    }
                    // Station name markers show only above zoom 16: at 16.5 they appear, at
                    // exactly 16 they hide, and a null position hides them.
                    if ((position?.zoom ?: 0f) > 16f) {//控制轨迹站牌的显示隐藏
                        for (marker in stationMarkers) {
                            marker?.isVisible = true
                        }
                    } else {
                        for (marker in stationMarkers) {
                            marker?.isVisible = false
                        }
                    }
                }
            })

            //初始化UI属性: 初始化UI控制器
            val uiSettings = mAmap?.uiSettings
            uiSettings?.isRotateGesturesEnabled = false//禁止旋转
            uiSettings?.isTiltGesturesEnabled = false//禁止倾斜
            uiSettings?.isGestureScaleByMapCenter = true//以地图中心缩放
            uiSettings?.isZoomControlsEnabled = false//是否显示缩放按钮
            uiSettings?.isScaleControlsEnabled = true//比例尺显示
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        //接收查看线路详情接口回调
        viewModel.lineLiveData.observe(this, object : IStateObserver<SimLineLatlngModel>() {
            override fun onSuccess(data: SimLineLatlngModel?) {
                super.onSuccess(data)
                simLineLatlngModel = data
                lifecycleScope.launch {
                    val lineUpPath = if (isLineUp) simLineLatlngModel?.lineUpPath else simLineLatlngModel?.lineDownPath
                    // Runs once per path result, because the flow emits a single converted list,
                    // which is drawn together with the station list of the chosen direction.
                    drawLineData(lineUpPath).collect {
                        if (data != null) {
                            // The list is cleared first so a repeated line result does not add the
                            // same stations twice.
                            stationList.clear()
                            if (isLineUp) {
                                stationList.addAll(simStationAllModel?.upSiteList ?: arrayListOf())
                            } else {
                                stationList.addAll(simStationAllModel?.downSiteList ?: arrayListOf())
                            }
                        }
                        val overlay = BusSiteLineOverlay(
                            this@LocationActivity,
                            mAmap,
                            it,
                            stationList
                        )
                        // Adding, then zooming to fit, then collecting the station name markers
                        // lets the camera listener show or hide them on later zoom changes.
                        overlay.addToMap()
                        overlay.zoomToSpan()
                        stationMarkers.addAll(overlay.mBusStationNameMarks)
                    }
                }
            }
        })

        //接收查看上下行站点接口回调
        viewModel.stationLiveData.observe(this, object : IStateObserver<SimStationAllModel>() {
            override fun onSuccess(data: SimStationAllModel?) {
                super.onSuccess(data)
                simStationAllModel = data
                // The line request waits for the station result so the path observer finds the
                // stations already stored.
                viewModel.getLineById(lineId)
            }
        })

        // 获取校验是否可显示车辆
        viewModel.checkShowVehicleRuleLiveData.observe(
            this,
            object : IStateObserver<Boolean>(true) {
                override fun onSuccess(data: BaseResp<Boolean>) {
                    super.onSuccess(data)
                    // A false result leaves the map without vehicles because no GPS request is
                    // made.
                    if (data.result) {
                        viewModel.getVehicleGps(url, orderId, if (isLineUp) "1" else "2")
                    }
                }
            })

        //接收地图车辆gps回调
        viewModel.vehicleGpsLiveData.observe(this, object :
            IStateObserver<List<SimCarInfoModel>>(true) {
            override fun onSuccess(data: BaseResp<List<SimCarInfoModel>>) {
                super.onSuccess(data)
                if (data.result) {
                    vehicleList.clear()
                    vehicleList.addAll(data.data ?: arrayListOf())
                    //如果专线地图上还有之前的车辆，先清除
                    if (vehicleMarkerList.isNotEmpty()) {
                        for (mMarker in vehicleMarkerList) {
                            mMarker?.destroy()
                        }
                        vehicleMarkerList.clear()
                    }
                    if (vehicleList.isNullOrEmpty()) {
                        return
                    }
                    for (carInfoModel in vehicleList) { //重新在地图上加载
                        // A fresh descriptor per vehicle is stored in bitmapList for recycling in
                        // onDestroy.
                        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_vehicle_marker)
                        bitmapList.add(bitmap)
                        // The heading is inverted for rotateAngle, so direction 90 becomes 270;
                        // anchor 0.5, 0.5 centres the icon on the point.
                        val ooCar = MarkerOptions().position(
                            LatLng(
                                carInfoModel.latitude,
                                carInfoModel.longitude
                            )
                        ).setGps(true).rotateAngle(360 - carInfoModel.direction.toFloat())
                            .icon(bitmap).anchor(0.5f, 0.5f).infoWindowEnable(false).zIndex(30f)
                        val mMarker = mAmap?.addMarker(ooCar)
                        mMarker?.`object` = carInfoModel
                        vehicleMarkerList.add(mMarker)//储存增加的车辆标记，用于下次刷新清除
                    }
                }
            }
        })
    }

    // 解析经纬度
    private fun drawLineData(lineUpPath: String?): Flow<List<LatLng>> = flow {
        var tempList: MutableList<LatLng> = mutableListOf()
        lineUpPath?.split(";")?.let {
            for (item in it) {
                val list = item.split(",")
                if (list.size >= 2) {
                    tempList.add(
                        CoordinateUtils.conversionLatLng(
                            LatLng(
                                list.lastOrNull()?.toDouble() ?: 0.0,
                                list.firstOrNull()?.toDouble() ?: 0.0
                            ),
                            this@LocationActivity, CoordinateConverter.CoordType.GPS
                        )
                    )
                }
            }
        }
        // A null path emits an empty list; the parsing runs on Dispatchers.IO while collection
        // stays in the activity's scope.
        emit(tempList)
    }.flowOn(Dispatchers.IO)
}
