/*
 * Builds a home screen with a fixed map that shows nearby station markers, a list of either nearby
 * lines or collected lines, a rotating bulletin bar, the weather and a city picker. initView sets
 * up the views and calls initPermission. That path, through startLocation or the denied branch,
 * sets startLatitude and startLongitude and asks HomeViewModel for lines, stations and weather.
 * Results come back through the LiveData observers in registerObserve, which refill
 * homeNearLineList, busStationList and bulletinList and update the views. nearCollectType picks
 * queryNearLine or queryCollect on every reload, and isClose is shared by mHandler and
 * onDestroyView to end the bulletin rotation.
 */
package com.valdato.business.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.amap.api.services.core.AMapException
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.valdato.business.R
import com.valdato.business.databinding.FragmentHomeBinding
import com.valdato.business.entity.BulletinBean
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteModel
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.entity.Weather
import com.valdato.business.ui.search.SearchCityActivity
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.PickCityModel
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.invisible
import com.valdato.libcommon.ktx.isVisible
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.AppManager
import com.valdato.libcommon.utils.MkUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.libcommon.widget.divider.RecycleViewBottomDivider
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import app.constants.ApiPaths
import app.navigation.AmapLocationHelper
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

@Route(path = "/home/HomeFragment")
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Taken from binding.mapView in initViewMap and null before that, so every use goes through a
     * safe call.
     */
    private var aMap: AMap? = null

    /**
     * Index into bulletinList of the title now on screen; startActionMessage resets it to 0 and
     * mHandler advances it with wrap-around.
     */
    private var currentIndex = 0
    /**
     * Set in onDestroyView so a pending rotation message returns before touching the binding;
     * startActionMessage sets it back to false.
     */
    private var isClose = false
    private var isSkip: Boolean = false
    /**
     * 0 means the nearby tab and any other value means the collected tab; each reload checks it to
     * choose queryNearLine or queryCollect.
     */
    private var nearCollectType = 0
    /**
     * Stays 0.0 until a location fix or a city default is applied; event 10081 reloads with
     * whatever values are stored here.
     */
    private var startLatitude = 0.0

    private var startLongitude = 0.0

    /**
     * Backing list for busLineHomeAdapter. Both line observers clear and refill it, so the result
     * that arrives last is the one shown.
     */
    private var homeNearLineList: MutableList<LineModel> = mutableListOf()

    private val busLineHomeAdapter: BusLineHomeAdapter by lazy {
        BusLineHomeAdapter()
    }

    /**
     * Stations from the latest nearStation result; a map click passes them to the nearsite screen
     * only when the list is not empty.
     */
    private var busStationList: MutableList<SiteModel> = ArrayList()
    private var bitmapList: MutableList<BitmapDescriptor> = ArrayList()

    /**
     * Starts as the global currentPickCity, is sent to SearchCityActivity, and is replaced by the
     * picker's result.
     */
    private var currentCity: PickCityModel =
        currentPickCity

    /**
     * Copies of ApiPaths.ALL_PICK_CITY; startLocation matches the located city against them by
     * chName.
     */
    private val cityList: MutableList<PickCityModel> =
        ApiPaths.ALL_PICK_CITY.map { it.copy() }.toMutableList()

    /**
     * Holds at most three bulletins, trimmed by the bulletins observer.
     */
    private var bulletinList: MutableList<BulletinBean> = ArrayList()

    @Throws(AMapException::class)
    private fun getCityCenter(location: AMapLocation?) {
        location?.let {
            val district = DistrictSearch(requireContext().applicationContext)
            val query =
                DistrictSearchQuery().apply {
                    keywords = location.city
                    setShowBoundary(false) //是否返回边界值
                }
            district.apply {
                setQuery(query)
                //设置查询结果监听
                setOnDistrictSearchListener({
                    if (it.aMapException.errorCode == 1000) {
                        if (!it.district.isNullOrEmpty()) {
                            val lat = if (it.district?.firstOrNull() != null) {
                                it.district?.firstOrNull()?.center?.latitude ?: 0.0
                            } else {
                                0.0
                            }
                            val lon = if (it.district?.firstOrNull() != null) {
                                it.district?.firstOrNull()?.center?.longitude ?: 0.0
                            }else {
                                0.0
                            }
                            if (lat > 0 || lon > 0) {
                                LatLng(
                                    lat, lon
                                ).let {
                                    MkUtils.instance.encode("CenterLatlng", it)
                                }
                            }
                        }
                    }
                })

                //执行查询
                searchDistrictAsyn()
            }
        }

    }


    // Rotates the bulletin title every 2 seconds until the view is closed
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops any other queued message 9 so that a second startActionMessage call does not
            // start a second rotation chain.
            if (hasMessages(9)) {
                removeMessages(9)
            }
            when (msg.what) {
                9 -> {
                    // Returns before the next message is scheduled, so the chain ends for good
                    // once the view is destroyed.
                    if (isClose) return
                    if (bulletinList.isNotEmpty()) {
                        // Wraps around at the last entry: with three bulletins the index runs 0,
                        // 1, 2, 0, 1, and so on.
                        if (currentIndex ==
                            bulletinList.size - 1
                        )
                            currentIndex = 0
                        else currentIndex++
                        binding.textSwitcher.setText(bulletinList[currentIndex].noticeTitle + "                                        ")
                        // Schedules the next step of the chain two seconds later, as long as the
                        // list stays non-empty.
                        sendEmptyMessageDelayed(9, 2000)
                    } else
                        gone(binding.firstSection)
                }
            }
        }
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(
            HomeViewModel::class.java
        )
    }

    // After a city is picked, store it and restart the home screen
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 10087) {
                // Only result code 10087 is handled. A missing extra, or one that is not a
                // PickCityModel, falls back to the global city.
                val model = result.data?.getSerializableExtra("currentCity") as? PickCityModel
                    ?: currentPickCity
                currentCity = model
                currentPickCity = model
                lifecycleScope.launch {
                    // Waits 500 ms before finishing every activity through AppManager and routing
                    // to /home/HomeActivity, so the screen is rebuilt for the new city.
                    delay(500)
                    AppManager.getInstance().finishAllActivity()
                    ARouter.getInstance().build("/home/HomeActivity").navigation()
                }
            }
        }

    /**
     * Adds each point to the builder. A null or empty list reaches build() with no points, and
     * zoomToSpan catches and prints anything thrown on that path.
     */
    private fun getLatLngBounds(list: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        if (!list.isNullOrEmpty()) {
            for (i in list) {
                builder.include(i)
            }
        }
        return builder.build()
    }

    /**
     * Called from initView, from pull-to-refresh and from both tab clicks. It asks for fine and
     * coarse location together. If every permission is granted, it starts locating and requests
     * the weather. If any is denied, it falls back to the chosen city's default coordinates and
     * reloads the list and stations from there. In both cases CenterLatlng is then stored as the
     * chosen city's default point.
     */
    private fun initPermission() {
        XXPermissions.with(this@HomeFragment)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                //授权成功
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    startLocation()
                    // Weather is requested right after location starts, using the city as it is at
                    // this moment.
                    viewModel.getWeather(currentPickCity.chName)
                } else {
                    // Falls back to the chosen city: its name goes into the header and into the
                    // "UserPickCity" key, and its default point becomes the search origin.
                    toast("您未开启定位权限，将无法为您精确的提供附近线路信息")
                    val currentCity = currentPickCity
                    binding.secondText.text = currentCity.cityName
                    MkUtils.instance.encode("UserPickCity", currentCity)
                    visible(binding.headerLayout)
                    binding.thirdText.text = "定位失败，已为您切换到" + currentCity.chName
                    // A city without defaultLatLon yields 0.0 for both coordinates.
                    startLatitude = currentCity.defaultLatLon?.latitude ?: 0.0
                    startLongitude = currentCity.defaultLatLon?.longitude ?: 0.0
                    // The list request follows the active tab, while the station request below
                    // always runs with the same origin and the fixed radius argument "3".
                    if (nearCollectType == 0)
                        viewModel.queryNearLine(
                            startLongitude, startLatitude,currentPickCity.areaCode, "3"
                        )
                    else
                        viewModel.queryCollect(
                            userPreConf.userId,
                            PushManager.getInstance().getClientid(activity),currentPickCity.areaCode
                        )
                    viewModel.queryNearStation(
                        startLongitude, startLatitude,currentPickCity.areaCode, "3"
                    )
                    viewModel.getWeather(currentPickCity.chName)
                }
                // Runs after both branches and uses currentPickCity as it is when the callback
                // runs.
                MkUtils.instance.encode(
                    "CenterLatlng",
                    LatLng(currentPickCity.defaultLatLon?.latitude ?: 0.0, currentPickCity.defaultLatLon?.longitude?:0.0)
                )
            }

    }

    /**
     * Centers the camera on the chosen city's default point and turns off rotate, zoom and scroll
     * gestures along with the compass and zoom controls. The map is therefore a static preview:
     * only zoomToSpan moves it, and a click opens the station list.
     */
    private fun initViewMap() {
        aMap = binding.mapView.map
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    currentPickCity.defaultLatLon?.latitude ?: 0.0,
                    currentPickCity.defaultLatLon?.longitude ?: 0.0
                )
            )
        )
        aMap?.apply {
            uiSettings?.apply {
                isRotateGesturesEnabled = false
                isZoomGesturesEnabled = false
                isCompassEnabled = false
                isZoomControlsEnabled = false
                isScrollGesturesEnabled = false
            }
        }
    }

    /**
     * A null or empty list leaves the map untouched. Otherwise the old markers are cleared so that
     * results do not stack up. Each station gets a non-clickable marker at z-index 4 that scales
     * from 0 to 1 over 250 ms, and the camera is then fitted to all the points.
     */
    private fun showMarkers(list: List<SiteModel>?) {
        if (!list.isNullOrEmpty()) {
            val pointList = arrayListOf<LatLng>()
            aMap?.clear()
            for (i in list) {
                val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)
                bitmapList.add(bitmap)
                val latlon = LatLng(
                    i.latitude, i.longitude
                )
                pointList.add(latlon)
                val options =
                    MarkerOptions().position(latlon).icon(bitmap)
                        .zIndex(4f)
                val marker = aMap?.addMarker(options)
                marker?.isClickable = false
                val animation: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
                animation.setDuration(250)
                marker?.setAnimation(animation)
                marker?.startAnimation()
            }
            zoomToSpan(pointList)
        }
    }


    /**
     * Called each time bulletins arrive, and it expects bulletinList to be non-empty. It resets
     * the index and isClose, rebuilds the TextSwitcher's two children, shows the first title and
     * starts the two-second rotation.
     */
    private fun startActionMessage() {
        currentIndex = 0
        isClose = false
        // ViewSwitcher accepts at most two children and setFactory adds two, so calling this again
        // without clearing first would throw.
        binding.textSwitcher.removeAllViews() //需要先清除
        binding.textSwitcher.setFactory {
            val textView = TextView(activity)
            textView.apply {
                this.setTextColor(Color.parseColor("#FE9534"))
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                this.ellipsize = TextUtils.TruncateAt.END
                this.maxLines = 1
            }
            textView
        }
        binding.textSwitcher.setInAnimation(activity, R.anim.in_anim)
        binding.textSwitcher.setOutAnimation(activity, R.anim.out_anim)
        // A null title is shown as blank padding.
        binding.textSwitcher.setText(bulletinList[currentIndex].noticeTitle  ?: "                                        ")
        mHandler.sendEmptyMessageDelayed(9, 2000)
    }

    /**
     * Only a non-null fix with errorCode 0 is used; any other result makes no request. If the
     * located city differs from the chosen one, the code looks for it in cityList, switches the
     * global city when found, shows the header and searches from that city's default point. If the
     * cities match, the header is hidden and the real fix coordinates are used.
     */
    private fun startLocation() {
        AmapLocationHelper(requireContext())
            .registerListener {
                if (it != null && it.errorCode == 0) {
                    LogUtils.e(it.city)
                    // Example: chosen city A, located in B. If B is in cityList, currentPickCity
                    // becomes B and the header reads "...切换到B". If B is missing, A is kept and A's
                    // default point is used.
                    if (currentPickCity.chName != it.city) {
                        val currentCity = cityList.firstOrNull { city ->
                            city.chName == it.city
                        }
                        currentCity?.apply {
                            currentPickCity = this

                        }
                        binding.secondText.text = currentPickCity.cityName
                        visible(binding.headerLayout)
                        binding.thirdText.text =
                            "您目前定位在" + it.city + "，已为您切换到" + currentPickCity.chName
                        startLatitude = currentPickCity.defaultLatLon?.latitude ?: 0.0
                        startLongitude = currentPickCity.defaultLatLon?.longitude ?: 0.0
                        if (nearCollectType == 0)
                            viewModel.queryNearLine(
                                startLongitude, startLatitude,currentPickCity.areaCode, "3"
                            )
                        else
                            viewModel.queryCollect(
                                userPreConf.userId,
                                PushManager.getInstance().getClientid(activity),currentPickCity.areaCode
                            )
                        viewModel.queryNearStation(
                            startLongitude, startLatitude,currentPickCity.areaCode, "3"
                        )
                        // Only the mismatch branch stores CenterLatlng, using the city default
                        // rather than the fix.
                        MkUtils.instance.encode(
                            "CenterLatlng",
                            LatLng(startLatitude, startLongitude)
                        )
                    } else {
                        binding.secondText.text = currentPickCity.cityName
                        // When the cities match, the fix itself becomes the search origin and
                        // CenterLatlng is not written here.
                        gone(binding.headerLayout)
                        startLatitude = it.latitude
                        startLongitude = it.longitude
                        if (nearCollectType == 0)
                            viewModel.queryNearLine(
                                startLongitude, startLatitude,currentPickCity.areaCode, "3"
                            )
                        else
                            viewModel.queryCollect(
                                userPreConf.userId,
                                PushManager.getInstance().getClientid(activity),currentPickCity.areaCode
                            )
                        viewModel.queryNearStation(
                            startLongitude, startLatitude,currentPickCity.areaCode, "3"
                        )
                    }
                }
            }
            .start()
    }

    /**
     * Records the tab and restyles both labels. The selected one becomes bold, selectedColor and
     * 20 sp with its divider shown. The other becomes 16 sp and unselectedColor, with its divider
     * set invisible so it keeps its space. It does not reload anything; both callers follow it
     * with initPermission.
     */
    private fun switchNearCollect(tabType: Int) {
        val fourthD = binding.fourthText.paint
        val firstD = binding.firstText.paint
        nearCollectType = tabType
        // Tab 0 highlights fourthText, the nearby list; any other value highlights firstText, the
        // collected list.
        if (tabType == 0) {
            fourthD.setFakeBoldText(true)
            firstD.setFakeBoldText(false)
            binding.fourthText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedColor
                )
            )
            binding.fourthText.setTextSize(20.0f)
            visible(binding.secondDivider)
            binding.firstText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.unselectedColor
                )
            )
            binding.firstText.setTextSize(16.0f)
            invisible(binding.firstDivider)
        } else {
            fourthD.setFakeBoldText(false)
            firstD.setFakeBoldText(true)
            binding.fourthText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.unselectedColor
                )
            )
            binding.fourthText.setTextSize(16.0f)
            invisible(binding.secondDivider)
            binding.firstText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedColor
                )
            )
            binding.firstText.setTextSize(20.0f)
            visible(binding.firstDivider)
        }
    }

    private fun zoomToSpan(list: List<LatLng>?) {
        try {
            val bounds = getLatLngBounds(list)
            // Fits the camera to the bounds with 100 px of padding. Any Throwable, such as one
            // from an empty bounds, is only printed.
            aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
            statusBarColor(R.color.bar_color)
            navigationBarColor(R.color.bar_color)
            titleBarMarginTop(binding.footerLayout)
            init()
        }
        // Forwards the saved state to the MapView before initViewMap reads its map.
        binding.mapView.onCreate(savedInstanceState)
        initViewMap()
        binding.recyclerView.apply {
            this.adapter = busLineHomeAdapter
            this.addItemDecoration(
                RecycleViewBottomDivider(
                    requireContext(), 11f, 0
                )
            )
        }
        // mutate() gives each view its own drawable, so the alpha change does not reach other
        // views that share the same background resource.
        binding.headerLayout.background.mutate().alpha = 100
        binding.firstSection.background.mutate().alpha = 200
        gone(binding.headerLayout)
        // Raises coordinatorLayout above the refresh layout's other children in drawing order.
        binding.refreshLayout.layout.bringChildToFront(binding.coordinatorLayout)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            initPermission()
        }
        // Applies the nearby-tab styling directly, matching switchNearCollect(0) while
        // nearCollectType is still at its initial 0.
        val fourthD = binding.fourthText.paint
        val firstD = binding.firstText.paint
        fourthD.setFakeBoldText(true)
        firstD.setFakeBoldText(false)
        binding.fourthText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.selectedColor
            )
        )
        binding.fourthText.setTextSize(20.0f)
        visible(binding.secondDivider)
        binding.firstText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.unselectedColor
            )
        )
        binding.firstText.setTextSize(16.0f)
        invisible(binding.firstDivider)
        binding.fourthSection.setOnClickListener {
            switchNearCollect(0)
            initPermission()
        }
        binding.secondSection.setOnClickListener {
            switchNearCollect(1)
            initPermission()
        }
        binding.thirdSection.setOnClickListener {
            resultLauncher.launch(Intent(requireContext(), SearchCityActivity::class.java).apply {
                // The picker's answer comes back through resultLauncher, which handles only result
                // code 10087.
                putExtra("currentCity", currentCity as Serializable)
            })
        }
        binding.sixthSection.setOnClickListener {
            ARouter.getInstance().build("/home/search").navigation()
        }
        binding.secondImage.setOnClickListener {
            gone(binding.headerLayout)
        }
        // First load. Lines, stations and weather are all fetched through the permission flow.
        initPermission()
        aMap?.apply {
            // Opens the nearby-station screen with the last station list; it does nothing until
            // stations have arrived.
            setOnMapClickListener {
                if (busStationList.isNotEmpty()) {
                    ARouter.getInstance().build("/home/nearsite")
                        .withObject("NEARSITE", busStationList)
                        .navigation()
                }
            }
        }
        busLineHomeAdapter.setOnItemClickListener { adapter, _, position ->
            val nearBusLine = adapter.getItem(position) as LineModel
            ARouter.getInstance().build("/home/simulationmap")
                .withSerializable("nearLine", nearBusLine)
                .withString("isAbleSwitch","up")
                .withString("lineId", nearBusLine.lineId).withString("lineName", nearBusLine.lineName)
                .navigation()
        }
        binding.firstSection.setOnClickListener {
            var data: String? = null
            isSkip = false
            // redirectType "1" opens noticeContent and "2" opens redirectUrl. Any other type
            // clears isSkip. When the list is empty or the type is blank, isSkip stays
            // false.
            if (bulletinList.isNotEmpty() && !StringUtils.isEmpty(bulletinList[currentIndex].redirectType)) {
                when (bulletinList[currentIndex].redirectType) {
                    "1" -> {
                        isSkip = true
                        data = bulletinList[currentIndex].noticeContent
                    }
                    "2" -> {
                        isSkip = true
                        data = bulletinList[currentIndex].redirectUrl
                    }
                    else -> isSkip = false
                }
            }
            if (isSkip) {
                ARouter.getInstance().build("/common/web")
                    .withString(if (bulletinList[currentIndex].redirectType == "1") "content" else "url", data)
                    .navigation()
            }
        }
        // Requests bulletins with these fixed arguments; the bulletinsLiveData observer handles
        // the reply.
        viewModel.queryButtelin("1643830611", "1")
    }

    /**
     * Sets isClose so that a rotation message still queued returns without touching the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        isClose = true
        super.onDestroyView()
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Action 10080 reloads collected lines only while firstDivider is visible, that is, while
        // the collected tab is selected. Action 10081 reloads the current tab's list and the
        // stations from the stored coordinates, without locating again.
        when (event?.action) {
            10080 -> {
                if (isVisible(binding.firstDivider)) viewModel.queryCollect(
                    userPreConf.userId,
                    PushManager.getInstance().getClientid(activity)
            ,currentPickCity.areaCode)
            }
            10081 -> {
                if (nearCollectType == 0)
                    viewModel.queryNearLine(
                        startLongitude, startLatitude,currentPickCity.areaCode, "3"
                    )
                else
                    viewModel.queryCollect(
                        userPreConf.userId,
                        PushManager.getInstance().getClientid(activity)
                ,currentPickCity.areaCode
                    )
                viewModel.queryNearStation(
                    startLongitude, startLatitude,currentPickCity.areaCode, "3"
                )
            }
        }
    }

    override fun isEvent() = true


    override fun onPause() {
        super.onPause()
        // Forwards pause and resume to the MapView so that it follows the fragment's lifecycle.
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView add its own state to the same bundle it later receives in onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun registerObserve() {
        viewModel.nearLineLiveData.observe(
            this,
            object : IStateObserver<List<LineModel>>(
                false
            ) {
                // Hides the loading view and stops the refresh spinner so that a failed pull does
                // not stay stuck.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                    binding.refreshLayout.finishRefresh()
                }

                override fun onLoading() {
                    super.onLoading()
                    showLoading()
                }

                // A non-empty result shows the list and hides fifthSection. An empty or null
                // result hides the list and shows fifthSection at half the device height, for
                // example 1200 px on a 2400 px screen. The refresh spinner stops in both cases.
                override fun onSuccess(t: List<LineModel>?) {
                    super.onSuccess(t)
                    dismissLoading()
                    homeNearLineList.clear()
                    if (!t.isNullOrEmpty()) {
                        visible(binding.recyclerView)
                        gone(binding.fifthSection)
                        homeNearLineList.addAll(t)
                        busLineHomeAdapter.setList(homeNearLineList)
                    } else {
                        gone(binding.recyclerView)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            AndroidUtils.deviceHeight(requireContext()) / 2
                        )
                        binding.fifthSection.layoutParams = layoutParams
                        visible(binding.fifthSection)
                    }
                    binding.refreshLayout.finishRefresh()
                }
            }
        )
        viewModel.nearStationLiveData.observe(this,
            object : IStateObserver<SiteOrLineModel>(
                false
            ) {
                // The old stations are always cleared. A null or empty reply leaves busStationList
                // empty, which turns off the map click, while the markers from the previous result
                // stay on the map.
                override fun onSuccess(t: SiteOrLineModel?) {
                    super.onSuccess(t)
                    busStationList.clear()
                    t?.siteResps?.let {
                        if (it.isNotEmpty()) {
                            busStationList.addAll(it)
                            showMarkers(busStationList)
                        }
                    }
                }
            })

        viewModel.weatherLiveData.observe(
            this,
            object : IStateObserver<Weather>(false) {
                override fun onSuccess(t: Weather?) {
                    super.onSuccess(t)
                    // Shows the feels-like value t.fl followed by ℃ and the condition icon; a null
                    // weather hides both views.
                    if (t != null) {
                        visible(binding.sixthText)
                        visible(binding.firstImage)
                        binding.sixthText.text = "${t.fl}℃"
                        binding.firstImage.setImageResource(t.getCondCodeImage!!)
                    } else {
                        gone(binding.sixthText)
                        gone(binding.firstImage)
                    }
                }
            })
        viewModel.collectLineLiveData.observe(this, object :
            IStateObserver<List<LineModel>>(
                loading = this
            ) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.refreshLayout.finishRefresh()
            }

            // Follows the same empty and non-empty rules as the nearby observer. apply marks each
            // returned LineModel as collected in place before it is shown.
            override fun onSuccess(t: List<LineModel>?) {
                super.onSuccess(t)
                homeNearLineList.clear()
                if (!t.isNullOrEmpty()) {
                    visible(binding.recyclerView)
                    gone(binding.fifthSection)
                    homeNearLineList.addAll(t.map { it.apply { isCollect = true } })
                    busLineHomeAdapter.setList(homeNearLineList)
                } else {
                    gone(binding.recyclerView)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        AndroidUtils.deviceHeight(requireContext()) / 2
                    )
                    binding.fifthSection.layoutParams = layoutParams
                    visible(binding.fifthSection)
                }
                binding.refreshLayout.finishRefresh()
            }
        })
        viewModel.bulletinsLiveData.observe(
            this,
            object : IStateObserver<List<BulletinBean>>(
                isNeedResp = true
            ) {
                // With isNeedResp set, this receives the whole BaseResp. A false result or empty
                // data hides the bulletin bar. Otherwise at most the first three bulletins are
                // kept; five bulletins, for example, keep indices 0 to 2. The rotation is then
                // restarted.
                override fun onChanged(t: BaseResp<List<BulletinBean>>) {
                    super.onChanged(t)
                    if (t.result) {
                        val data = t.data
                        if (!data.isNullOrEmpty()) {
                            visible(binding.firstSection)
                            bulletinList.clear()
                            if (data.size > 3)
                                // Copies indices 0, 1 and 2 only, so the rotation covers three
                                // titles even when the server sends more.
                                for (i in 0..2) {
                                    bulletinList.add(data[i])
                                }
                            else
                                bulletinList.addAll(data)
                            // Restarts the rotation from the first title; the handler drops any
                            // message 9 that is still pending, so only one chain runs.
                            startActionMessage()
                        } else {
                            gone(binding.firstSection)
                        }
                    } else {
                        gone(binding.firstSection)
                    }

                }
            })
    }

}
