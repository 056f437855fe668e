/*
 * Shows public-transit route plans between a start station and an end station passed in the
 * launching intent. Setup prepares the map view and starts an asynchronous bus route search. It
 * also wires a step list with a start header and an end footer. The search callback stores the
 * returned paths and builds one summary page per path in a ViewPager. It then converts the chosen
 * path into step items off the main thread, fills the list and draws that path on the map, and
 * paging to another plan repeats this for the new index. Tapping a bus line in the list requests a
 * line search through the view model, and a matching result opens another screen through ARouter.
 */
package com.valdato.business.ui.transfermap

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.valdato.business.R
import com.valdato.business.databinding.ActivityTransfermapBinding
import com.valdato.business.entity.BusLineItem
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.LocationStation
import com.valdato.business.entity.SchemeBusStep
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.MkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.navigation.RouteFormatUtils
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("DEPRECATION", "DEPRECATION")
class TransferMapActivity : BaseActivity<ActivityTransfermapBinding>() {
    private var mUiSettings: UiSettings? = null
    /**
     * Map instance taken from the map view once, in initViewMap; until then every call on it is
     * skipped by the safe calls.
     */
    private var bdMap: AMap? = null
    /**
     * Read from the intent in initView; its coordinates feed the route query and its station name
     * the list header.
     */
    private var mStartPoint: LocationStation? = null
    private var mEndPoint: LocationStation? = null
    /**
     * Index of the plan shown first, read from the intent with a default of 0; it picks the
     * initial page and the path that is listed and drawn when the search returns.
     */
    var mPosition = 0

    //搜索线路属性
    private var routeSearch: RouteSearchV2? = null

    //视图模型
    private val viewModelDelegate by lazy {
        // Created on first use and scoped to this activity; BaseActivity reaches it through the
        // viewModel override at the end of the class.
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    /**
     * Both flags stay false and are only returned by the isActionBar and isSetStatusBar overrides.
     */
    private var isActionBar = false
    private var isSetStatusBar = false
    var mBusLineInfoDeatilsAdapter: BusLineInfoDeatilsAdapter? = null

    /**
     * Kept so mapBusLineData can read the start and target positions; while it is null, no route
     * is drawn.
     */
    private var busRouteResult: BusRouteResultV2? = null//公交路径规划结果
    /**
     * Paths of the latest successful search, cleared and refilled each time so that list indices
     * match the ViewPager pages.
     */
    internal var transitRouteLines: MutableList<BusPathV2> = ArrayList<BusPathV2>()

    /**
     * Replaced by a new overlay each time a path is drawn.
     */
    private var routeOverlay: BusRouteOverlay? = null//公交路线Overlay
    /**
     * Starts empty when handed to the adapter; later data arrives through setList or setNewData.
     */
    private var mSchemeBusStepList: MutableList<SchemeBusStep> = ArrayList()
    /**
     * Name of the last tapped bus line; the line search result is matched against it by exact
     * string equality.
     */
    private var serachLineName: String? = null


    /**
     * Removes all map overlays and then releases the map view; the map view must receive each
     * lifecycle call the activity gets, which these overrides forward.
     */
    override fun onDestroy() {
        super.onDestroy()
        bdMap?.clear()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * Lets the map view store its own state in the bundle that initView later hands to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Order matters here: the map view gets onCreate before initViewMap reads its map, and the
     * route search and its listener exist before createRoutePlan, because with a null routeSearch
     * the query is skipped.
     */
    override fun initView(bundle: Bundle?) {

        // Makes the back button the title bar view, so it is laid out below the status bar, with
        // dark status bar icons and without full screen.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.locateButton)
            statusBarDarkFont(true)
            fullScreen(false)
            init()
        }
        binding.locateButton.setOnClickListener { finish() }

        binding.mapView.onCreate(bundle)
        // Both casts throw if the extra is missing or of another type, so callers must pass both
        // stations.
        mStartPoint = intent.getSerializableExtra("startPoint") as LocationStation
        mEndPoint = intent.getSerializableExtra("endPoint") as LocationStation
        mPosition = intent.getIntExtra("position", 0)
        initViewMap()
        // Each slide step shows the touch_outside view, if the content holds one, with a fully
        // transparent background.
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                LogUtils.i("onPanelSlide, offset $slideOffset")
                //阴影
                val contentView = findViewById<View>(android.R.id.content) as ViewGroup
                val touchOutsideView = contentView.findViewById<View>(R.id.touch_outside)
                if (touchOutsideView != null) {
                    touchOutsideView.visibility = View.VISIBLE
                    touchOutsideView.setBackgroundColor(Color.argb(0, 0, 0, 0))
                }
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                // State changes are only logged; each branch of the when is empty.
                LogUtils.i("onPanelStateChanged $newState")
                when (newState) {
                    SlidingUpPanelLayout.PanelState.COLLAPSED -> {}
                    SlidingUpPanelLayout.PanelState.EXPANDED -> {}
                    else -> {}
                }
            }
        })
        // If construction throws, the error is only printed and routeSearch stays null, so no
        // query is sent and no plans appear.
        try {
            routeSearch = RouteSearchV2(this)
            routeSearch!!.setRouteSearchListener(routeSearchListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Mode 0 is sent as the transfer mode; a missing station falls back to latitude and
        // longitude 0.0.
        createRoutePlan(
            ROUTE_TYPE_BUS,
            0,
            LatLonPoint(mStartPoint?.latitude ?: 0.0, mStartPoint?.longitude ?: 0.0),
            LatLonPoint(mEndPoint?.latitude ?: 0.0, mEndPoint?.longitude ?: 0.0)
        )

        //初始化adapter
        mBusLineInfoDeatilsAdapter = BusLineInfoDeatilsAdapter(mSchemeBusStepList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mBusLineInfoDeatilsAdapter
        // Each getter inflates a fresh view, so the header shows the start station and the footer
        // the end station.
        mBusLineInfoDeatilsAdapter?.addHeaderView(headerView)
        mBusLineInfoDeatilsAdapter?.addFooterView(footerView)
        mBusLineInfoDeatilsAdapter?.setOnBusLineInfoDeatilsListener(object :
            BusLineInfoDeatilsAdapter.OnBusLineInfoDeatilsListener {
            override fun onBusLineInfoBack(mBusLineItem: BusLineItem?) {
                if (mBusLineItem != null) {
                    // Saved so that onSuccess in registerObserve can select the returned line with
                    // this exact name.
                    serachLineName = mBusLineItem.getLineName()
                    viewModel.searchSiteOrLine(serachLineName, currentPickCity.areaCode)
                }
            }
        })
    }


    /**
     * 规划路线
     */
    private val routeSearchListener = object : RouteSearchV2.OnRouteSearchListener {
        // Runs when the asynchronous bus search finishes; error codes other than success end here
        // with no message. A null or empty path list shows a toast and returns.
        override fun onBusRouteSearched(result: BusRouteResultV2?, errorCode: Int) {
            // 公交路线规划结果的回调
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result?.paths == null || result.paths?.isEmpty() == true) {
                    toast("抱歉，未找到结果")
                    return
                }

                if (result?.paths?.isNotEmpty() == true) {
                    busRouteResult = result
                    this@TransferMapActivity.transitRouteLines.clear()
                    this@TransferMapActivity.transitRouteLines.addAll(result.paths)

                    createViewPager(this@TransferMapActivity.transitRouteLines)

                    // Conversion runs on the IO dispatcher, and the list and map are updated back
                    // on the main thread inside lifecycleScope, whose jobs end with the activity.
                    lifecycleScope.launch {
                        val schemeBusStepList = async(Dispatchers.IO) {
                            //数据清洗
                            cleansingData(this@TransferMapActivity.transitRouteLines[mPosition])
                        }.await()
                        // An empty conversion leaves the list and the map as they were.
                        if (schemeBusStepList.isNotEmpty()) {
                            mBusLineInfoDeatilsAdapter?.setList(schemeBusStepList)
                            mapBusLineData(mPosition)
                        }
                    }
                } else {
                    toast("抱歉，距离太近未找到合适的公交线路推荐")
                }
            }
        }

        // Only bus queries are sent, so these result types have empty handlers.
        override fun onDriveRouteSearched(result: DriveRouteResultV2?, errorCode: Int) {}
        override fun onWalkRouteSearched(result: WalkRouteResultV2?, errorCode: Int) {}
        override fun onRideRouteSearched(result: RideRouteResultV2?, errorCode: Int) {}

    }

    /**
     *
     * @Description: 数据转换
     */
    fun cleansingData(
        mBusPathItem: BusPathV2?
    ): MutableList<SchemeBusStep> {
        // Turns one path into display items. Each step yields up to four items, in the fixed order
        // walk, bus line, railway, taxi, one for each part present, and a walk counts only when
        // its distance is above 0. For example, a step with a 300 m walk and a bus line gives a
        // WALK item and then a BUSLINE item, both wrapping the same step. A null path or a path
        // without steps gives an empty list.
        val mSchemeBusStepList: MutableList<SchemeBusStep> = ArrayList()
        if (mBusPathItem == null) {
            return mSchemeBusStepList
        }
        val busSteps = mBusPathItem.steps
        if (busSteps != null && busSteps.isNotEmpty()) {
            for (busStep in busSteps) {
                if (busStep.walk != null && busStep.walk.distance > 0) {
                    val item = SchemeBusStep(busStep)
                    item.setTransitType(SchemeBusStep.WALK)
                    mSchemeBusStepList.add(item)
                }
                if (busStep.busLines != null && busStep.busLines.isNotEmpty()) {
                    val item = SchemeBusStep(busStep)
                    item.setTransitType(SchemeBusStep.BUSLINE)
                    mSchemeBusStepList.add(item)
                }
                if (busStep.railway != null) {
                    val item = SchemeBusStep(busStep)
                    item.setTransitType(SchemeBusStep.RAILWAY)
                    mSchemeBusStepList.add(item)
                }
                if (busStep.taxi != null) {
                    val item = SchemeBusStep(busStep)
                    item.setTransitType(SchemeBusStep.TAXI)
                    mSchemeBusStepList.add(item)
                }
            }
        }
        return mSchemeBusStepList
    }

    /**
     * Pages are the views passed in, built beforehand. instantiateItem adds the view at that
     * position to the container and returns it as the page key, isViewFromObject compares keys by
     * identity, and destroyItem removes the view again.
     */
    inner class MyPagerAdapter(private val routeLines: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return routeLines.size
        }

        /**
         * The default keeps every page in place on notifyDataSetChanged; createViewPager installs
         * a new adapter rather than changing this one.
         */
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            container.addView(routeLines[position])
            return routeLines[position]
        }
    }

    /**
     * 发起路线规划搜索
     *
     * @param type       路线类型
     * @param mode       公交换乘模式
     * @param startPoint 起点
     * @param endPoint   终点
     */

    private fun createRoutePlan(type: Int, mode: Int, startPoint: LatLonPoint, endPoint: LatLonPoint) {
        // 初始化query
        if (type == ROUTE_TYPE_BUS) {
            // Only the bus type builds a query, using the current city's code; its result arrives
            // in routeSearchListener.onBusRouteSearched, not here.
            val fromAndTo = RouteSearchV2.FromAndTo(startPoint, endPoint)
            val query = RouteSearchV2.BusRouteQuery(fromAndTo, mode, currentPickCity.cityCode, 0)
            query.setShowFields(-1)
            routeSearch?.calculateBusRouteAsyn(query)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createViewPager(transitRouteLines: List<BusPathV2>?) {
        // A null or empty list leaves the pager unchanged.
        if (transitRouteLines.isNullOrEmpty()) {
            return
        }
        val routeLineViews: MutableList<View> = ArrayList()
        // Builds one summary page per path: a title from RouteFormatUtils, then a line giving
        // travel time, station count and walking distance.
        for (i in transitRouteLines.indices) {
            val mRootView: View =
                LayoutInflater.from(this).inflate(R.layout.item_transfer_route, null)
            var view = mRootView.findViewById<View>(R.id.tv_route_title) as TextView
            val TimeText: String
            var distance: String
            // Walks over 1000 m are shown in whole kilometres and shorter ones in whole metres,
            // both rounded by %.0f: 2600 m gives 3公里 and 850.4 m gives 850米.
            if (transitRouteLines[i].getWalkDistance() > 1000) {
                distance = String.format("%.0f", transitRouteLines[i].getWalkDistance() / 1000)
                distance += "公里"
            } else {
                distance = String.format("%.0f", transitRouteLines[i].getWalkDistance())
                distance += "米"
            }
            view.text = RouteFormatUtils.getBusPathTitle(transitRouteLines[i])
            view = mRootView.findViewById<View>(R.id.tv_route_desc) as TextView

            TimeText = RouteFormatUtils.getFriendlyTime(transitRouteLines[i].getDuration().toInt())
            var stations = 0
            val busSteps = transitRouteLines[i].steps
            if (busSteps != null && busSteps.isNotEmpty()) {
                for (busStep in busSteps) {
                    if (busStep.busLines != null && busStep.busLines.isNotEmpty()) {
                        // Only the first line of each bus step is counted, each ride as its passed
                        // stations plus one, as in the plan list: legs passing 4 and 2 give "8站".
                        stations += (busStep.busLines.firstOrNull()?.passStationNum ?: 0) + 1
                    }
                }
            }
            // A path whose steps hold no bus lines still shows 0站.
            val timeDes = TimeText + " " + stations + "站" + " 步行" + distance
            view.text = timeDes
            routeLineViews.add(mRootView)
        }
        // A fresh adapter replaces the old one on each successful search, and the indicator is
        // then bound to the pager again.
        binding.viewPager.adapter =
            MyPagerAdapter(routeLineViews)
        binding.pageIndicator.setRadius(3)
        binding.pageIndicator.setViewPager(binding.viewPager)
        binding.viewPager.currentItem = mPosition
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Selecting a page converts that path off the main thread and replaces the list
            // through setNewData, then redraws the map for the same index; the list read here is
            // the one passed in, which is transitRouteLines.
            override fun onPageSelected(position: Int) {
                lifecycleScope.launch {
                    val schemeBusStepList = async(Dispatchers.IO) {
                        //数据清洗
                        cleansingData(transitRouteLines[position])
                    }.await()
                    if (schemeBusStepList.isNotEmpty()) {
                        mBusLineInfoDeatilsAdapter?.setNewData(schemeBusStepList)
                        mapBusLineData(position)
                    }
                }
            }
        })
    }

    /**
     * 设置终点值
     */
    @get:SuppressLint("SetTextI18n")
    private val footerView: View
        /**
         * Built anew on every read: a full-width row showing the end station name in brackets.
         */
        private get() {
            val view: View = layoutInflater.inflate(R.layout.layout_transfer_footer, null)
            val textView = view.findViewById<View>(R.id.tv_end_station) as TextView
            textView.text = "终点（" + mEndPoint?.stationName + "）"
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = lp
            return view
        }

    /**
     * 设置起点值
     */
    @get:SuppressLint("SetTextI18n")
    private val headerView: View
        /**
         * Built anew on every read: a full-width row showing the start station name in brackets.
         */
        private get() {
            val footerView: View = layoutInflater.inflate(R.layout.layout_transfer_header, null)
            val textView = footerView.findViewById<View>(R.id.tv_start_station) as TextView
            textView.text = "起点（" + mStartPoint?.stationName + "）"
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            footerView.layoutParams = lp
            return footerView
        }

    /**
     * 初始化地图参数
     */
    private fun initViewMap() {
        // Setup runs only once. If a centre point is stored under CenterLatlng in MkUtils, the
        // camera moves there; otherwise the map keeps its default view. Rotation and the compass
        // are turned off, and zooming is allowed.
        if (bdMap == null) {
            bdMap = binding.mapView.map // 获取地图实例
            val centerLotlng: LatLng? = MkUtils.getInstance().decodeParcelable("CenterLatlng", LatLng::class.java)
            if (centerLotlng != null) {
                bdMap?.moveCamera(CameraUpdateFactory.newLatLng(centerLotlng))
            }
            mUiSettings = bdMap?.uiSettings
            mUiSettings?.isRotateGesturesEnabled = false//禁止地图旋转手势
            mUiSettings?.isZoomGesturesEnabled = true//启用地图缩放手势
            mUiSettings?.isCompassEnabled = false//关闭指南针
        }
    }

    /**
     * Returns the fixed false flag declared above; isSetStatusBar below does the same.
     */
    override fun isActionBar(): Boolean {
        return isActionBar
    }

    override fun isSetStatusBar(): Boolean {
        return isSetStatusBar
    }

    /**
     * 根据计算的路线信息画地图
     */
    fun mapBusLineData(position: Int) {
        // The path is taken from transitRouteLines by index, while start and target come from
        // busRouteResult, so both must come from the same search. clear removes every overlay,
        // including the earlier route, before the new overlay is added and the camera is zoomed to
        // its bounds.
        val mBusPathItem = transitRouteLines[position]
        bdMap?.clear()
        //添加公交路线覆盖物
        busRouteResult?.let {
            routeOverlay = BusRouteOverlay(this, bdMap, mBusPathItem, it.startPos, it.targetPos)
            routeOverlay?.removeFromMap()
            routeOverlay?.addToMap()
            routeOverlay?.zoomToSpan()
        }
    }

    /**
     * The line search started from a tapped bus line reports back here.
     */
    override fun registerObserve() {
        super.registerObserve()

        //城市搜索公交
        viewModel.searchSiteOrLineLiveData.observe(this, object :
            IStateObserver<SiteOrLineModel>() {
            // Errors and the loading state go to the base observer unchanged.
            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onLoading() {
                super.onLoading()
            }

            // Picks the first returned line whose name equals the tapped line name and opens
            // /home/simulationmap with that line, its id and name, and isAbleSwitch set to up; an
            // empty result or no match does nothing.
            override fun onSuccess(data: SiteOrLineModel?) {
                super.onSuccess(data)
                if (data != null && data.lineResps != null && data.lineResps?.isNotEmpty() == true) {
                    var busLineModel : LineModel? = null
                    data.lineResps?.let { lineResps ->
                        for (mLineModel in lineResps) {
                            if (mLineModel.lineName == serachLineName) {
                                busLineModel = mLineModel
                                break
                            }
                        }
                    }
                    val lineModel = busLineModel
                    if (lineModel != null){
                        ARouter.getInstance().build("/home/simulationmap")
                            .withSerializable("nearLine", lineModel)
                            .withString("isAbleSwitch", "up")
                            .withString("lineId", lineModel.lineId)
                            .withString("lineName", lineModel.lineName)
                            .navigation()
                    }

                }
            }
        })
    }

    /**
     * Hands BaseActivity the lazily created HomeViewModel.
     */
    override val viewModel: HomeViewModel
        get() = viewModelDelegate

    companion object {
        /**
         * The only route type that createRoutePlan turns into a query.
         */
        private const val ROUTE_TYPE_BUS = 1

    }
}
