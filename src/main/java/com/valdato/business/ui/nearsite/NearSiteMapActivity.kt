/*
 * Shows a map of nearby stops passed in by the router, with one highlighted marker per stop and a
 * swipeable bottom card per stop in a sliding panel. After the location permission is granted, a
 * location fix fills fromLatlng, builds every marker with showMarkers(0, true) and builds the
 * pager pages with showViewPager. From then on, currentPosition links the map and the cards:
 * swiping a page re-renders the marker icons, and tapping a marker sets the pager page. Expanding
 * or collapsing the panel rebuilds every page, either as a scrollable line list or as a compact
 * tag row. The markers and pages follow the same order as siteModelList, which is how each index
 * is matched across them.
 */
package com.valdato.business.ui.nearsite

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.apkfuns.logutils.LogUtils
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.valdato.business.R
import com.valdato.business.databinding.ActivityNearsiteMapBinding
import com.valdato.business.databinding.LayoutMapInfocontentsBinding
import com.valdato.business.databinding.LayoutNearBusSiteBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.StatusBarModeEnum
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.widget.flowlayout.FlowLayout
import com.valdato.libcommon.widget.flowlayout.TagAdapter
import app.navigation.AmapLocationHelper
import app.navigation.CoordinateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription
import java.text.DecimalFormat
import kotlin.jvm.JvmField

/**
 * Registered with ARouter under this path, so other screens open it by path and pass the stop list
 * as an extra.
 */
@Route(path = "/home/nearsite")
class NearSiteMapActivity: BaseActivity<ActivityNearsiteMapBinding>() {

    @Autowired(name = "NEARSITE")
    @JvmField
    var siteModelList: List<SiteModel>? = ArrayList()          //附近站点

    /**
     * Index of the selected stop. It is shared by the pager listener, the panel listener and the
     * location callback, so a rebuild keeps the same card.
     */
    private var currentPosition = 0
    private var aMap: AMap? = null
    /**
     * Holds the converted map coordinates of the markers. It is rebuilt on the init path and read
     * by zoomToSpan to fit the camera.
     */
    private val latlngList: MutableList<LatLng> = mutableListOf()   //所有的经纬度集合
    /**
     * Kept in siteModelList order, so a marker's index here equals its pager page index. Each
     * marker carries its SiteModel as its attached object.
     */
    private val markers: MutableList<Marker?> = ArrayList()                //所有的marker集合
    private val decimalFormat: DecimalFormat by lazy { DecimalFormat("0.00") } //保留小数点后两位
    /**
     * Stays null until a location callback runs.
     */
    private var fromLatlng: LatLng? = null //用户当前定位的经纬度
    private var myPagerAdapter: MyPagerAdapter? = null
    /**
     * Rebuilt from scratch by showViewPager. MyPagerAdapter reads it for the page count and the
     * page views.
     */
    private val viewContains: MutableList<View> = ArrayList() //ViewPager 的子页面集合
    /**
     * Chooses between the expanded page layout (line list, 340dp tall) and the collapsed one (tag
     * row, 115dp tall).
     */
    private var isShowLineDetail = false //默认是关闭的路线详情列表展示


    override val statusBarMode: StatusBarModeEnum = StatusBarModeEnum.TransparentStatusBarFont

    override fun isActionBar() = false

    /**
     * Wires the map, the back button, the pager and the panel, then starts the permission flow
     * that leads to the location fix.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        // The MapView must receive onCreate before its map object is read in initViewMap.
        binding.mapView.onCreate(savedInstanceState)
        binding.imageView.setOnClickListener { finish() }

        initViewMap()
        // Markers and pages are not built here; they wait for the permission grant and then a
        // successful location fix.
        initPermission()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Moves the indicator dot right away. The marker icons are redrawn only when the page
            // actually changes.
            override fun onPageSelected(i: Int) {
                showCircle(i)//显示其位置
                //切换地图marker
                if (currentPosition != i) showMarkers(i, false)
                // Updated after the comparison above, so the check compares against the previous
                // page.
                currentPosition = i
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })

        //底部SlidingUpPanelLayout的状态
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            // Both settled states rebuild every page so the layout height and content match the
            // new state. Intermediate states are ignored.
            override fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?) {
                when (newState) {
                    PanelState.EXPANDED -> {
                        isShowLineDetail = true
                        showViewPager(currentPosition)
                    }
                    PanelState.COLLAPSED -> {
                        isShowLineDetail = false
                        showViewPager(currentPosition)
                    }
                    else -> {}
                }
            }
            override fun onPanelSlide(panel: View?, slideOffset: Float) {}
        })

        // Toggles the panel open or closed. Any other state, such as dragging, leaves the panel
        // unchanged.
        binding.imageViewSecond.setOnClickListener {
            if (binding.slidingPanel.panelState==PanelState.COLLAPSED){
                binding.slidingPanel.panelState = PanelState.EXPANDED
            }else if (binding.slidingPanel.panelState==PanelState.EXPANDED
                    || binding.slidingPanel.panelState==PanelState.ANCHORED){
                //隐藏
                binding.slidingPanel.panelState = PanelState.COLLAPSED
            }
        }
    }

    /**
     * Includes each point in a bounds builder. zoomToSpan only calls this with a non-empty list.
     */
    private fun getLatLngBounds(list: List<LatLng?>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        list?.forEach { builder.include(it) }
        return builder.build()
    }

    //初始化定点范围圆区域
    private fun initCircle(lng: LatLng) {
        // The radius of CircleOptions is in meters, so this shades a 500 m circle around the point
        // without an outline.
        aMap?.addCircle(CircleOptions().center(lng)
                .radius(500.0)
                .fillColor(ContextCompat.getColor(this, R.color.circleFill))
                .strokeWidth(0F))
    }

    /**
     * Location tracking starts only when no permission is denied. Otherwise a toast is shown and
     * the map stays without markers.
     */
    private fun initPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getAccessFineLocationPermission()) //精定位
                .permission(PermissionLists.getAccessCoarseLocationPermission())//粗略定位
                .description(PermissionDescription())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        LogUtils.d("所有申请的权限都已通过")
                        startLocation()
                    } else {
                        //有被拒绝的权限
                        toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                    }
                }
    }

    /**
     * Turns off rotation, the compass and the zoom buttons, keeps pinch zoom, and stops zooming
     * out beyond level 10.
     */
    private fun initViewMap() {
        aMap = binding.mapView.map
        val uiSettings = aMap?.uiSettings
        uiSettings?.isRotateGesturesEnabled = false //是否可以旋转地图的手势
        uiSettings?.isZoomGesturesEnabled = true  //是否可以双指缩放地图
        uiSettings?.isCompassEnabled = false
        uiSettings?.isZoomControlsEnabled = false
        aMap?.setMinZoomLevel(10F) //设置最小缩放级别
    }

    /**
     * Rebuilds one indicator dot per page and highlights the one at the given index. If the index
     * is null or out of range, every dot is drawn as normal.
     */
    private fun showCircle(integer: Int?) {
        if (viewContains.isNotEmpty()) {
            binding.linearLayoutSecond.removeAllViews()
            for (i in viewContains.indices) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_indicator, null)
                val imageView = view.findViewById<ImageView>(R.id.indicatorImage)!!
                if (integer != null && i == integer) imageView.setImageResource(R.drawable.indicator_selected) else imageView.setImageResource(R.drawable.indicator_normal)
                binding.linearLayoutSecond.addView(view)
            }
        }
    }

    //显示站点标记图标
    private fun showMarkers(selectPosition: Int, isInitMarker: Boolean) {
        // The init path clears the map and creates one marker per stop. Its icon is a snapshot of
        // an inflated label view, highlighted when its index equals selectPosition.
        if (isInitMarker) {
            //初始化所有的Marker No.1
            latlngList.clear()
            if (!siteModelList.isNullOrEmpty()){
                // Removes all earlier overlays before the markers are added again.
                aMap?.clear()
                var j = 0
                siteModelList?.forEach {
                    val markerBinding = LayoutMapInfocontentsBinding.inflate(layoutInflater)
                    val contentText = markerBinding.snippet
                    val linearLayout = markerBinding.llBg
                    contentText.text = String.emptyValue(it.siteName)
                    if (selectPosition == j) {
                        contentText.setTextColor(ContextCompat.getColor(this@NearSiteMapActivity, R.color.markerTextSelected))
                        linearLayout.setBackgroundResource(R.drawable.marker_bg_selected)
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.marker_bg_normal)
                        contentText.setTextColor(ContextCompat.getColor(this@NearSiteMapActivity,R.color.markerTextNormal))
                    }
                    val iconBitmap = BitmapDescriptorFactory.fromView(markerBinding.root)
                    // Each stop is given in GPS coordinates and converted into the map's frame.
                    // The same converted point is used for the marker and the camera bounds.
                    val convert = CoordinateUtils.conversionLatLng(
                        LatLng(it.latitude!!,it.longitude!!),
                        this@NearSiteMapActivity, CoordinateConverter.CoordType.GPS)
                    latlngList.add(convert)
                    val options = MarkerOptions().position(convert).icon(iconBitmap).zIndex(4F)
                    val marker = aMap?.addMarker(options)
                    // Attaches the stop to its marker so the click listener and the redraw path
                    // can find it by siteId.
                    if (marker != null) marker.setObject(it)
                    markers.add(marker)
                    j++
                }
                // Raises the first marker, which is the one drawn as selected when selectPosition
                // is 0, above overlapping markers.
                if (markers.isNotEmpty()) markers.firstOrNull()?.setToTop()
                // Fits the camera to all markers with padding.
                zoomToSpan(latlngList) //全屏显示Marker标记
            }
        } else {
            //切换底部的Marker标记状态 2
            for (marker in markers) {
                if (marker != null) {
                    val model = marker.getObject() as SiteModel
                    // Reads the selected stop by index, which throws if selectPosition is outside
                    // siteModelList.
                    val siteModel = siteModelList?.get(selectPosition)
                    // A marker icon is a fixed bitmap, so each marker gets a fresh label view, and
                    // the new icon is created from it and set.
                    val markerBinding = LayoutMapInfocontentsBinding.inflate(layoutInflater)
                    if (model.siteId == siteModel?.siteId) {
                        marker.setToTop()
                        markerBinding.snippet.text = model.siteName
                        markerBinding.snippet.setTextColor(ContextCompat.getColor(this, R.color.markerTextSelected))
                        markerBinding.llBg.setBackgroundResource(R.drawable.marker_bg_selected)
                        marker.setIcon(BitmapDescriptorFactory.fromView(markerBinding.root))
                    } else {
                        markerBinding.snippet.text = model.siteName
                        markerBinding.snippet.setTextColor(ContextCompat.getColor(this, R.color.markerTextNormal))
                        markerBinding.llBg.setBackgroundResource(R.drawable.marker_bg_normal)
                        marker.setIcon(BitmapDescriptorFactory.fromView(markerBinding.root))
                    }
                }
            }
            zoomToSpan(latlngList)
        }

        //添加点击监听
        aMap?.apply {
            // Maps the tapped marker back to its index by siteId. Setting the pager page then
            // fires onPageSelected, which moves the dot and redraws the icons.
            setOnMarkerClickListener { marker ->
                if (marker.`object`!=null){
                    val model = marker.`object` as SiteModel
                    val index = markers.indexOfFirst {
                        (it?.`object` as SiteModel).siteId == model.siteId
                    }
                    if (index!=-1){
                        binding.viewPager.currentItem = index
                        markers[index]?.setToTop()
                    }
                }
                // Returning true consumes the tap, so the map's default marker-click handling does
                // not run.
                true
            }
        }
    }

    //底部状态
    @SuppressLint("SetTextI18n")
    private fun showViewPager(showPosition: Int) {
        // Every page is discarded and rebuilt on each call, and a new adapter is set.
        viewContains.clear()
        binding.viewPager.removeAllViews()

        // In the expanded state the pager is 340dp tall for the line list; in the collapsed state
        // it is 115dp tall for the summary row.
        if (isShowLineDetail) binding.viewPager.layoutParams.height = AndroidUtils.dip2px(this,340F) else binding.viewPager.layoutParams.height = AndroidUtils.dip2px(this,115F)
        binding.viewPager.requestLayout()
        myPagerAdapter = MyPagerAdapter()
        binding.viewPager.adapter = myPagerAdapter
        // An empty or null stop list leaves the pager with no pages and does not update the
        // indicator.
        if (!siteModelList.isNullOrEmpty()){
            siteModelList?.forEach {
                val binding = LayoutNearBusSiteBinding.inflate(layoutInflater)

                //站点名称
                binding.thirdText.text = String.emptyValue(it.siteName)

                //计算定位点到站点的距离
                // The site comes in GPS and the fix in the map frame, so the site is converted
                // before the distance is taken.
                val fromLatlngConvert = fromLatlng
                val siteToLatlng = LatLng(it.latitude!!, it.longitude!!)
                val siteToLatlngConvert = CoordinateUtils.conversionLatLng(siteToLatlng,
                    this@NearSiteMapActivity, CoordinateConverter.CoordType.GPS)
                // Distances above 1000 m are shown in kilometres. For example, 1534.2 m becomes
                // 1.5342, shown as "1.53km", while 850.456 m is shown as "850.46m".
                if (AMapUtils.calculateLineDistance(fromLatlngConvert,siteToLatlngConvert)>1000){
                    binding.firstText.text = decimalFormat.format(AMapUtils.calculateLineDistance(
                        fromLatlngConvert, siteToLatlngConvert) / 1000) + "km"
                }else{
                    binding.firstText.text = decimalFormat.format(AMapUtils.calculateLineDistance(
                        fromLatlngConvert, siteToLatlngConvert)) + "m"
                }

                //点击到站步行路线
                binding.secondText.setOnClickListener {
                    // Opens the walking route screen with the stop's converted coordinate, passed
                    // as a Parcelable LatLng.
                    ARouter.getInstance().build("/home/walkroute")
                        .withParcelable("siteLatLng", siteToLatlngConvert)
                        .navigation()
                }

                // The expanded state shows the lines in a RecyclerView, and tapping a line opens
                // its simulation map. The collapsed state shows line names as tags that open the
                // same screen.
                if (isShowLineDetail){

                    binding.scrollLine.gone()
                    binding.lvLine.visible()

                    if (!it.lineResps.isNullOrEmpty()){
                        val nearSiteAdapter: NearSiteAdapter = NearSiteAdapter(it.lineResps?.toMutableList())
                        binding.lvLine.adapter = nearSiteAdapter
                        nearSiteAdapter.setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position)
                            val lineModel: LineModel? = if (item is LineModel) item else null
                            lineModel?.let {
                                ARouter.getInstance().build("/home/simulationmap")
                                    .withSerializable("nearLine", it)
                                    .withString("isAbleSwitch", "up")
                                    .navigation()
                            }
                        }
                    }

                    //RecyclerView滑动处理
                    binding.lvLine.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // The panel accepts drag gestures only while the list rests with its first
                        // item fully visible. Otherwise a drag scrolls the list instead of
                        // collapsing the panel.
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    val firstCompletelyVisibleItemPosition: Int? = layoutManager?.findFirstCompletelyVisibleItemPosition()
                                    this@NearSiteMapActivity.binding.slidingPanel.isTouchEnabled = firstCompletelyVisibleItemPosition != null && firstCompletelyVisibleItemPosition == 0
                                }
                                RecyclerView.SCROLL_STATE_DRAGGING -> {
                                    this@NearSiteMapActivity.binding.slidingPanel.isTouchEnabled = false
                                }
                            }
                        }
                    })
                }else{

                    binding.scrollLine.visible()
                    binding.lvLine.gone()

                    if (!it.lineResps.isNullOrEmpty()) {
                        // Each line name is inflated as a tag TextView inside the flow layout.
                        binding.tagLayout.adapter = object : TagAdapter<LineModel>(it.lineResps) {
                            override fun getView(parent: FlowLayout?, position: Int, model: LineModel?): View {
                                val textView = LayoutInflater.from(this@NearSiteMapActivity).inflate(R.layout.item_line_tag, null) as TextView
                                textView.text = model?.lineName
                                return textView
                            }
                        }
                        // The position of the tapped tag indexes into the same lineResps list that
                        // feeds the adapter.
                        binding.tagLayout.setOnTagClickListener { view, position, parent ->
                            it.lineResps?.get(position)?.let {
                                ARouter.getInstance().build("/home/simulationmap")
                                    .withSerializable("nearLine",it)
                                    .withString("isAbleSwitch", "up")
                                    .navigation()
                            }
                            // Returning true marks the tag click as handled.
                            true
                        }
                    }

                }

                // The page order follows siteModelList, so page i is stop i.
                viewContains.add(binding.root)
            }

            // The adapter was set when the list was empty, so it is notified after all pages are
            // added. Only then is the saved page restored and its indicator dot drawn.
            myPagerAdapter?.notifyDataSetChanged()
            binding.viewPager.currentItem = showPosition
            showCircle(showPosition)
        }
    }

    //启动定位
    private fun startLocation() {
        // The listener may fire more than once. On each successful fix the markers are rebuilt
        // with the first stop selected, and the pages are rebuilt at the current index.
        AmapLocationHelper(this).registerListener { location ->
            if (location!=null&&location.errorCode==0){
                LogUtils.e("用户定位信息: ${location.address+" "+LatLng(location.latitude,location.longitude)}")
                fromLatlng = LatLng(location.latitude,location.longitude)
                showMarkers(0,true)
                showViewPager(currentPosition)
            }else{
                // When the fix fails, only a fallback origin is stored: the picked city's default
                // coordinate, or 0,0 if it has none. The markers and pages are not built here.
                val defaultLatLon = currentPickCity.defaultLatLon
                fromLatlng = LatLng(defaultLatLon?.latitude ?:0.0,
                        defaultLatLon?.longitude ?: 0.0)
            }
        }.start()
    }

    //飞到指定视图范围
    private fun zoomToSpan(mLatlngList: List<LatLng>?) {
        // Any exception from the bounds or the camera move is printed and not rethrown, so a
        // failed fit leaves the camera where it was.
        try {
            if (!mLatlngList.isNullOrEmpty()){
                val bounds = getLatLngBounds(mLatlngList)
                // Fits the bounds with 200 pixels of padding on each side.
                aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves views that are held in viewContains and not inflated per position.
     */
    inner class MyPagerAdapter: PagerAdapter(){
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun getCount(): Int {
            return viewContains.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view===obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var position = position
            // Wraps the position into the list's range. With 3 pages, position 4 maps to 1 and
            // position -1 maps to 2.
            position %= viewContains.size
            if (position<0){
                position += viewContains.size
            }

            val view = viewContains[position]
            val parent = view.parent

            if (parent!=null){
                val group = parent as ViewGroup
                group.removeView(view)
            }
            // A view can still be attached to an old container after a rebuild, so it is detached
            // above before it is added here.
            container.addView(view)

            return view
        }

        /**
         * Pages stay owned by viewContains and are never removed from the container here.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView has to receive the activity's resume, pause and destroy calls so the map
        // starts and stops its rendering with the screen.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }
}
