/*
 * Shows a map of nearby stops with a switchable list of nearby or collected bus lines, plus the
 * current city's weather. initView sets up the map and tabs and calls initPermission. That
 * callback either starts a location fix through startLocation or falls back to the picked city's
 * default coordinates. Both paths store startLatitude/startLongitude and fire HomeViewModel
 * queries. registerObserve renders the returned LiveData into the list, the stop markers and the
 * weather views. nearCollectType is shared by every reload path, including onEventBus, and chooses
 * queryNearLine or queryCollect. The map's gestures are disabled, so its camera only moves from
 * code.
 */
package com.valdato.business.ui.realtimebus

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.apkfuns.logutils.LogUtils
import com.igexin.sdk.PushManager
import com.valdato.business.R
import com.valdato.business.databinding.ActivityRealtimebusBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteModel
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.entity.Weather
import com.valdato.business.ui.fragment.BusLineHomeAdapter
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.invisible
import com.valdato.libcommon.ktx.isVisible
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.MkUtils
import com.valdato.libcommon.widget.divider.RecycleViewBottomDivider

import app.constants.ApiPaths
import app.navigation.AmapLocationHelper

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

//实时公交
@Route(path = "/home/realTimeBusPage")
class RealTimeBusActivity : BaseActivity<ActivityRealtimebusBinding>() {
    /**
     * Set once in initViewMap; every later map call uses a safe call, so it does nothing if the
     * map was never obtained.
     */
    private var aMap: AMap? = null

    /**
     * Backing list given to busLineHomeAdapter. Both the near-line and the collect observers clear
     * and refill it, so whichever response is delivered last decides what the list shows.
     */
    private val homeNearLineList: MutableList<LineModel> = mutableListOf()
    /**
     * Written only by switchNearCollect. It is read by initPermission, startLocation and
     * onEventBus to pick between queryNearLine and queryCollect.
     */
    private var nearCollectType = 0      //附近0，收藏1
    /**
     * Both coordinates stay 0.0 until a permission or location callback sets them. onEventBus
     * reuses them as they are, so a reload event that arrives first queries at 0.0, 0.0.
     */
    private var startLatitude = 0.0      //起点纬度
    private var startLongitude = 0.0     //起点经度

    private val busLineHomeAdapter by lazy { BusLineHomeAdapter() }
    /**
     * Sites from the latest near-station response. Map taps pass this list to the nearsite page,
     * and showMarkers draws from it.
     */
    private val busStationList: MutableList<SiteModel> = mutableListOf()        //附近站点
    /**
     * One descriptor is created per drawn marker and kept here so the next showMarkers call can
     * recycle it.
     */
    private val bitmapList: MutableList<BitmapDescriptor> = mutableListOf() // 站点marker

    override fun isActionBar(): Boolean = false

    override fun isEvent(): Boolean = true

    private val viewModelLazy by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override val viewModel: HomeViewModel get() = viewModelLazy

    /**
     * Passed as a string to queryNearLine, and to the queryNearStation calls in startLocation and
     * onEventBus.
     */
    private val nearLineRequestCount = "3"

    /**
     * Copies of ApiPaths.ALL_PICK_CITY made with copy(). startLocation assigns an element of this
     * list to currentPickCity, so it never assigns an ApiPaths entry itself.
     */
    private val cityList = ApiPaths.ALL_PICK_CITY.map { it.copy() }

    /**
     * 设置该activity初始视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // binding.l gets onCreate before initViewMap reads binding.l.map. The later lifecycle
        // overrides forward pause, resume, save and destroy to it in the same way.
        binding.l.onCreate(savedInstanceState)
        initViewMap()
        binding.m.adapter = busLineHomeAdapter
        binding.m.addItemDecoration(RecycleViewBottomDivider(this, 11.0f, 0))
        binding.f.layout.bringChildToFront(binding.b)
        // Pull-to-refresh reruns the whole permission-and-query flow. The line observers end the
        // refresh with finishRefresh on both success and error.
        binding.f.setEnableRefresh(true)
        binding.f.setEnableLoadMore(false)
        binding.f.setOnRefreshListener {
            initPermission()
        }

        //附近
        val nearTp = binding.p.paint
        //收藏
        val collectPp = binding.o.paint
        // This initial styling is the same as switchNearCollect(0), which matches nearCollectType
        // starting at 0.
        nearTp.isFakeBoldText = true
        collectPp.isFakeBoldText = false
        binding.p.setTextColor(ContextCompat.getColor(this, R.color.tabSelectedText))
        binding.p.textSize = 20f
        binding.t.visible()
        binding.o.setTextColor(ContextCompat.getColor(this, R.color.tabNormalText))
        binding.o.textSize = 16f
        binding.s.invisible()

        //附近
        binding.i.setOnClickListener {
            // The tab is switched before initPermission so the query branch reads the new
            // nearCollectType.
            switchNearCollect(0)
            initPermission()
        }
        //收藏
        binding.g.setOnClickListener {
            switchNearCollect(1)
            initPermission()
        }

        //返回
        binding.h.setOnClickListener {
            finish()
        }
        //搜索框
        binding.k.setOnClickListener {
            ARouter.getInstance().build("/home/search").navigation()
        }
        // First data load, run once the views and listeners above are in place.
        initPermission()
        //地图点击事件
        aMap?.setOnMapClickListener {
            // A tap does nothing until a near-station response has filled busStationList.
            if (busStationList.isNotEmpty()) {
                ARouter.getInstance()
                    .build("/home/nearsite").withObject(
                        "NEARSITE",
                        busStationList
                    ).navigation()
            }
        }

        //实时列表
        busLineHomeAdapter.setOnItemClickListener { adapter, _, i ->
            var model = adapter.getItem(i) as LineModel
            // Opens the line page with the whole LineModel, plus its lineId and lineName passed
            // separately as strings.
            ARouter.getInstance().build("/home/simulationmap")
                .withSerializable("nearLine", model)
                .withString("isAbleSwitch", "up").withString("lineId", model.lineId)
                .withString("lineName", model.lineName).navigation()
        }
    }

    /**
     * 初始化地图样式视图
     */
    private fun initViewMap() {
        //获取地图对象（普通地图）
        aMap = binding.l.map
        //设置中心点
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    currentPickCity.defaultLatLon?.latitude ?: 0.0,
                    currentPickCity.defaultLatLon?.longitude ?: 0.0
                )
            )
        )
        // Rotation, zoom and scroll gestures are all off. The camera therefore only moves here and
        // in zoomToSpan after markers are drawn.
        val mUiSettings = aMap?.uiSettings
        //设置地图手势
        mUiSettings?.run {
            //禁止旋转
            isRotateGesturesEnabled = false
            //禁止缩放
            isZoomGesturesEnabled = false
            //指南针
            isCompassEnabled = false
            //禁用缩放按钮
            isZoomControlsEnabled = false
            //禁用手势滑动
            isScrollGesturesEnabled = false
        }
    }

    /**
     * 多个站点绘制
     */
    private fun showMarkers(stationList: List<SiteModel>?) {
        // A null or empty list returns early and leaves the markers already on the map untouched.
        if (stationList?.isNotEmpty() == true) {
            val latLngList: MutableList<LatLng> = mutableListOf()
            // The map is cleared before the old descriptors are recycled, so no remaining marker
            // still uses a recycled bitmap.
            aMap?.clear()
            bitmapList.forEach { it.recycle() }
            bitmapList.clear()
            stationList.forEach {
                val st = BitmapDescriptorFactory.fromResource(
                    R.drawable.station_marker
                )
                bitmapList.add(st)
                val latLng = LatLng(it.latitude, it.longitude)
                latLngList.add(latLng)
                val options = MarkerOptions().position(latLng).icon(st)
                options.zIndex(4f)
                aMap?.addMarker(options)?.apply {
                    setClickable(false)
                    // Each marker scales from 0 to full size on both axes over 250 ms.
                    val sa: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
                    sa.setDuration(250L)
                    setAnimation(sa)
                    startAnimation()
                }
            }
            // Fits the camera to every drawn stop after all markers have been added.
            zoomToSpan(latLngList)
        }
    }

    /**
     * 将地图自适应到合适的视野范围
     *
     * @param latLngList
     */
    private fun zoomToSpan(latLngList: List<LatLng>) {
        // Any Throwable from building the bounds or moving the camera is caught and printed. The
        // markers stay drawn and the camera keeps its previous position.
        try {
            val bounds = getLatLngBounds(latLngList)
            aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 申请定位权限并按结果查询数据
     */
    private fun initPermission() {
        // Asks for both fine and coarse location. deniedList is empty only when every requested
        // permission was granted. After either branch, "CenterLatlng" is stored as the city's
        // default center.
        XXPermissions.with(this).permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    // Weather is requested by the current city's name on both branches.
                    viewModelLazy.getWeather(currentPickCity.chName)
                    startLocation()
                } else {
                    // Without permission, the city's default coordinates stand in for the user's
                    // position, and the city is persisted under "UserPickCity".
                    toast("您未开启定位权限，将无法为您精确的提供附近线路信息")
                    viewModelLazy.getWeather(currentPickCity.chName)
                    MkUtils.getInstance()
                        .encode("UserPickCity", currentPickCity)
                    startLatitude = currentPickCity.defaultLatLon?.latitude ?: 0.0
                    startLongitude = currentPickCity.defaultLatLon?.longitude ?: 0.0
                    // The station count "3" is written literally here, while the other station
                    // queries pass nearLineRequestCount.
                    viewModelLazy.queryNearStation(
                        startLongitude, startLatitude, currentPickCity.areaCode, "3"
                    )

                    if (nearCollectType == 0) viewModelLazy.queryNearLine(
                        startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                    )
                    else {
                        viewModelLazy.queryCollect(
                            userPreConf.userId,
                            PushManager.getInstance().getClientid(this@RealTimeBusActivity),
                            currentPickCity.areaCode
                        )
                    }
                }
                //中心点
                MkUtils.getInstance().encode(
                    "CenterLatlng",
                    LatLng(
                        currentPickCity.defaultLatLon?.latitude ?: 0.0,
                        currentPickCity.defaultLatLon?.longitude ?: 0.0
                    )
                )
            }
    }

    @SuppressLint("SetTextI18n")
    private fun startLocation() {
        // The loading view stays up until the location listener fires, which dismisses it before
        // checking the result.
        showLoading()
        AmapLocationHelper(this).registerListener { aMapLocation ->
            dismissLoading()
            // A fix counts only when it is non-null and its errorCode equals LOCATION_SUCCESS;
            // anything else takes the final else branch.
            if (aMapLocation != null && aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                LogUtils.e(aMapLocation.city)
                // If the located city differs from the picked one, currentPickCity switches to a
                // cityList entry with that chName when one exists; otherwise it stays unchanged.
                // Either way, the city's default coordinates are used instead of the fix. For
                // example, a fix in a listed city moves the queries to that city's default center.
                if (currentPickCity.chName != aMapLocation.city) {
                    cityList.find { it.chName == aMapLocation.city }?.apply {
                        currentPickCity = this
                    }
                    startLatitude = currentPickCity.defaultLatLon?.latitude ?: 0.0
                    startLongitude = currentPickCity.defaultLatLon?.longitude ?: 0.0
                    if (nearCollectType == 0) viewModelLazy.queryNearLine(
                        startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                    )
                    else {
                        viewModelLazy.queryCollect(
                            userPreConf.userId,
                            PushManager.getInstance().getClientid(this@RealTimeBusActivity),
                            currentPickCity.areaCode
                        )
                    }
                    viewModelLazy.queryNearStation(
                        startLongitude, startLatitude, currentPickCity.areaCode, "3"
                    )

                    //定位点
                    MkUtils.getInstance().encode(
                        "CenterLatlng",
                        LatLng(startLatitude, startLongitude)
                    )
                } else {
                    // When the fix lies in the picked city, its actual coordinates are used.
                    // "CenterLatlng" is not rewritten here, so it keeps the default center stored
                    // by initPermission.
                    startLatitude = aMapLocation.latitude
                    startLongitude = aMapLocation.longitude
                    if (nearCollectType == 0) viewModelLazy.queryNearLine(
                        startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                    )
                    else viewModelLazy.queryCollect(
                        userPreConf.userId,
                        PushManager.getInstance()
                            .getClientid(this@RealTimeBusActivity),
                        currentPickCity.areaCode
                    )
                    // The station query here passes nearLineRequestCount, not the literal "3".
                    viewModelLazy.queryNearStation(
                        startLongitude, startLatitude, currentPickCity.areaCode,
                        nearLineRequestCount
                    )
                }
            } else {
                // On a failed fix, the city is looked up by the location's city name and the
                // city's default coordinates are used, as in the city-change branch above.
                cityList.find { it.chName == aMapLocation.city }?.apply {
                    currentPickCity = this
                }
                startLatitude = currentPickCity.defaultLatLon?.latitude ?: 0.0
                startLongitude = currentPickCity.defaultLatLon?.longitude ?: 0.0
                if (nearCollectType == 0) viewModelLazy.queryNearLine(
                    startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                )
                else {
                    viewModelLazy.queryCollect(
                        userPreConf.userId,
                        PushManager.getInstance().getClientid(this@RealTimeBusActivity),
                        currentPickCity.areaCode
                    )
                }
                viewModelLazy.queryNearStation(
                    startLongitude, startLatitude, currentPickCity.areaCode,
                    nearLineRequestCount
                )
                //定位点
                MkUtils.getInstance()
                    .encode("CenterLatlng", LatLng(startLatitude, startLongitude))
            }
        }.start()
    }

    /**
     * 附近和收藏切换
     * [type]附近0，收藏1
     */
    private fun switchNearCollect(type: Int) {
        //附近
        val nearTp = binding.p.paint
        //收藏
        val collectPp = binding.o.paint
        // Only the stored type and the tab styling change here; callers follow up with
        // initPermission to reload data.
        nearCollectType = type
        if (type == 0) {
            nearTp.isFakeBoldText = true
            collectPp.isFakeBoldText = false
            binding.p.setTextColor(ContextCompat.getColor(this, R.color.tabSelectedText))
            binding.p.textSize = 20f
            binding.t.visible()
            binding.o.setTextColor(ContextCompat.getColor(this, R.color.tabNormalText))
            binding.o.textSize = 16f
            binding.s.invisible()
        } else {
            nearTp.isFakeBoldText = false
            collectPp.isFakeBoldText = true
            binding.p.setTextColor(ContextCompat.getColor(this, R.color.tabNormalText))
            binding.p.textSize = 16f
            binding.t.invisible()
            binding.o.setTextColor(ContextCompat.getColor(this, R.color.tabSelectedText))
            binding.o.textSize = 20f
            binding.s.visible()
        }
    }

    /**
     * Registers four observers: near lines, near stations, weather and collected lines. Both line
     * observers write to the same adapter list.
     */
    override fun registerObserve() {
        //附近线路数据
        viewModelLazy.nearLineLiveData.observe(this, object : IStateObserver<List<LineModel>>() {
            // The near-line observer drives the loading view by hand, while the collect observer
            // gets it through its loading argument.
            override fun onLoading() {
                super.onLoading()
                // The near-line observer drives the loading view by hand, while the collect
                // observer gets it through its loading argument.
                showLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                binding.f.finishRefresh()
            }

            override fun onSuccess(data: List<LineModel>?) {
                super.onSuccess(data)
                dismissLoading()
                homeNearLineList.clear()
                // When the result is null or empty, binding.m is hidden and binding.j is shown at
                // half the device height. For example, a 2400 px tall device gives binding.j a
                // height of 1200 px.
                if (data.isNullOrEmpty()) {
                    binding.m.gone()
                    val para = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (AndroidUtils.deviceHeight(this@RealTimeBusActivity) / 2)
                    )
                    binding.j.layoutParams = para
                    binding.j.visible()

                } else {
                    binding.m.visible()
                    binding.j.gone()
                    homeNearLineList.addAll(data)
                    busLineHomeAdapter.setList(homeNearLineList)
                }
                // Runs after both the empty and the filled case, so the pull-to-refresh indicator
                // always stops on success.
                binding.f.finishRefresh()
            }
        })
        //附近站点数据
        viewModelLazy.nearStationLiveData.observe(this, object : IStateObserver<SiteOrLineModel>() {
            // Only onSuccess is overridden, so an error from this query does not end a
            // pull-to-refresh.
            override fun onSuccess(data: SiteOrLineModel?) {
                super.onSuccess(data)
                // The list is cleared before the empty check. An empty response therefore leaves
                // the old markers on the map, while map taps stop navigating.
                busStationList.clear()
                data?.siteResps?.let {
                    if (it.isEmpty().not()) {
                        busStationList.addAll(it)
                        showMarkers(busStationList)
                    }
                }
            }
        })
        viewModelLazy.weatherLiveData.observe(this, object : IStateObserver<Weather>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Weather?) {
                super.onSuccess(data)
                // A null result hides both weather views instead of showing stale values.
                if (data != null) {
                    binding.r.visible()
                    binding.c.visible()
                    binding.r.text = "${data.fl}℃"
                    binding.c.setImageResource(data.getCondCodeImage)
                } else {
                    binding.r.gone()
                    binding.c.gone()
                }
            }
        })
        //收藏线路
        viewModelLazy.collectLineLiveData.observe(this, object : IStateObserver<List<LineModel>>(
            loading = this@RealTimeBusActivity
        ) {
            // On error, the list keeps its previous contents; only the refresh indicator is
            // stopped.
            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.f.finishRefresh()
            }

            override fun onSuccess(data: List<LineModel>?) {
                super.onSuccess(data)
                homeNearLineList.clear()
                if (data.isNullOrEmpty()) {
                    binding.m.gone()
                    val para = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (AndroidUtils.deviceHeight(this@RealTimeBusActivity) / 2)
                    )
                    binding.j.layoutParams = para
                    binding.j.visible()
                } else {
                    binding.m.visible()
                    binding.j.gone()
                    // map returns the same objects with isCollect set to true, so every collected
                    // line is flagged in place before being shown.
                    val list = data.map {
                        it.isCollect = true
                        it
                    }
                    homeNearLineList.addAll(list)
                    busLineHomeAdapter.setList(homeNearLineList)
                }
                binding.f.finishRefresh()
            }
        })
    }

    /*
     * 根据自定义内容获取缩放bounds
     */
    private fun getLatLngBounds(latLngList: List<LatLng>?): LatLngBounds {
        // Every point is included. A null or empty list reaches build() with nothing included, and
        // any resulting error is caught in zoomToSpan.
        val builder = LatLngBounds.builder()
        if (latLngList?.isNotEmpty() == true) {
            latLngList.forEach {
                builder.include(it)
            }
        }
        return builder.build()
    }

    /**
     * 10081 reloads the active tab's lines and the stations with the stored coordinates. 10080
     * reloads collected lines only when binding.s is visible, which switchNearCollect sets only
     * for type 1.
     */
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        when (event?.action) {
            10081 -> {
                //重新查询线路和附近站点
                if (nearCollectType == 0) viewModelLazy.queryNearLine(
                    startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                )
                else {
                    viewModelLazy.queryCollect(
                        userPreConf.userId,
                        PushManager.getInstance()
                            .getClientid(this@RealTimeBusActivity),
                        currentPickCity.areaCode
                    )
                }
                viewModelLazy.queryNearStation(
                    startLongitude, startLatitude, currentPickCity.areaCode, nearLineRequestCount
                )
            }
            10080 -> {
                //收藏页可见时重新查询收藏
                if (isVisible(binding.s))
                    viewModelLazy.queryCollect(
                        userPreConf.userId,
                        PushManager.getInstance()
                            .getClientid(this@RealTimeBusActivity),
                        currentPickCity.areaCode
                    )
            }
        }
    }

    /**
     * binding.l receives the pause after the activity's own onPause.
     */
    override fun onPause() {
        super.onPause()
        binding.l.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.l.onSaveInstanceState(outState)
    }

    private var closed = false

    override fun onResume() {
        super.onResume()
        binding.l.onResume()
    }

    /**
     * binding.l is destroyed before super.onDestroy, the reverse of the order used in onPause and
     * onResume.
     */
    override fun onDestroy() {
        binding.l.onDestroy()
        closed = true
        super.onDestroy()
    }
}
