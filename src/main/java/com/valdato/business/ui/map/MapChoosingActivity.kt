/*
 * Lets the user pick a location on an AMap map and hands the choice back to the caller and to
 * Flutter. After the location permission is granted, initViewMap sets up the map with this
 * activity as its LocationSource, and activate starts a one-shot fix that onLocationChanged turns
 * into a camera move. Each time the camera stops, the centre point is reverse geocoded.
 * onRegeocodeSearched then resets mGeocodeAddressList to a single "[选中位置]" entry and starts a POI
 * search around the same point, and poiSearchListener appends the results and refreshes the
 * adapter. Tapping a row returns that entry with result code 10060, sends it over the Flutter
 * channel and finishes.
 */
package com.valdato.business.ui.map

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.widget.Toast
import amapview.EmptyViews
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.apkfuns.logutils.LogUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.valdato.business.R
import com.valdato.business.databinding.ActivityMapchoosingBinding
import com.valdato.business.entity.GeocodeAddress
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.utils.FlutterChannelEnum
import permissionui.PermissionDescription
import kotlin.math.sqrt

@Route(path = "/home/MapChoosingActivity")
class MapChoosingActivity: BaseActivity<ActivityMapchoosingBinding>(), LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set in activate and cleared in deactivate; onLocationChanged does nothing while this is
     * null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Written only when a fix fails, as the fallback camera target.
     */
    private var mLatLng: LatLng? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mAmap: AMap? = null
    /**
     * Set by the locate button; onCameraChangeFinish reads it once to show the active icon and
     * then resets it.
     */
    private var isLocation = false
    private var poiSearch: PoiSearch? = null
    /**
     * Kept so poiSearchListener can drop responses whose query is not the latest one; each
     * doSearchQuery call replaces it.
     */
    private var query: PoiSearch.Query? = null
    /**
     * The last centre sent to reverse geocoding, read back in onRegeocodeSearched to place the
     * selected entry and to centre the POI search.
     */
    private var searchLatlonPoint: LatLonPoint? = null
    @JvmField
    @Autowired(name="tag")
    var tag: String? = null

    private var geocoderSearch: GeocodeSearch? = null

    /**
     * The same list object backs the adapter; onRegeocodeSearched clears it and adds the selected
     * entry, and POI results are appended after it.
     */
    private var mGeocodeAddressList: MutableList<GeocodeAddress> = mutableListOf()

    /**
     * Lazy, so it is built on first use in initView and wraps mGeocodeAddressList.
     */
    private val mMapChoosingAdapter: MapChoosingAdapter by lazy {
        MapChoosingAdapter(R.layout.x1_content_item, mGeocodeAddressList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must receive onCreate before its map is used; it is paired with the
        // onDestroy and onSaveInstanceState forwarding below.
        binding .mapView!!.onCreate(savedInstanceState)
        setTitleText("地图选点")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mMapChoosingAdapter
        mMapChoosingAdapter.setEmptyView(EmptyViews.getNoDataView(this))

        // When permission is already held, initViewMap runs here before geocoderSearch exists;
        // getGeocodeSearch reaches it only through a safe call.
        initPermission()

        geocoderSearch = GeocodeSearch(this)

        geocoderSearch!!.setOnGeocodeSearchListener(this)

        // The row is sent both as an activity result and as a map to Flutter; tag is passed back
        // unchanged.
        mMapChoosingAdapter.setOnItemClickListener { adapter, view1, position ->
            val geocodeAddress = adapter.getItem(position) as? GeocodeAddress
            val intent = Intent()
            intent.putExtra("geocodeAddress", geocodeAddress)
            // Callers have to match result code 10060 to read the "geocodeAddress" extra.
            this.setResult(10060, intent)
            val map = mutableMapOf<String, Any?>()
            map["address"] = geocodeAddress?.address
            map["detailedAddress"] = geocodeAddress?.detailedAddress
            map["latitude"] = geocodeAddress?.latLng?.latitude
            map["longitude"] = geocodeAddress?.latLng?.longitude
            map["tag"] = tag
            // The Flutter method name is the enum constant's name, not a separate string.
            AppFlutterEngine.getInstance().invokeMethod(FlutterChannelEnum.cxMapChoosing.name, map)
            finish()
        }
    }

    private var locationMarker: Marker? = null

    /**
     * Converts the current camera target to screen pixels and pins a new marker at that pixel, so
     * it stays at the screen centre while the map pans under it. Runs from onMapLoadedListener and
     * after a granted request; each call adds a marker and overwrites locationMarker. An iconType
     * of 1 selects the gray start icon, and any other value selects ic_marker_dry.
     */
    private fun addMarkerInScreenCenter() {
        LogUtils.e("地图加载完成 addMarkerInScreenCenter")
        val latLng = mAmap?.cameraPosition?.target
        val screenPosition = mAmap?.projection?.toScreenLocation(latLng)
        locationMarker = mAmap?.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(if (iconType == 1) R.mipmap.ic_maker_start_gray else R.mipmap.ic_marker_dry))
        )
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker?.setPositionByPixels(screenPosition?.x ?: 0, screenPosition?.y ?: 0)
        // A z-index of 1 draws the pin above markers left at the default level.
        locationMarker?.setZIndex(1f)
    }

    /**
     * While the camera moves, the button shows ic_dingwei2. When it stops, the new centre is
     * reverse geocoded and the pin hops, so every pan or zoom refreshes the list.
     */
    private val cameraChangeListener : AMap.OnCameraChangeListener = object :AMap.OnCameraChangeListener{

        override fun onCameraChange(cameraPosition: CameraPosition?) {
            binding.imageView.setImageResource(R.mipmap.ic_dingwei2)
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            if (isLocation){
                isLocation = false
                binding.imageView.setImageResource(R.mipmap.ic_dingwei1)
            }else{
                binding.imageView.setImageResource(R.mipmap.ic_dingwei2)
            }
            cameraPosition?.apply {
                LogUtils.e(cameraPosition.target.toString())
                getGeocodeSearch(cameraPosition.target)
                startJumpAnimation()
            }
        }

    }

    /**
     * poi检索
     *
     * @throws AMapException
     */
    @Throws(AMapException::class)
    private fun doSearchQuery(latLng: LatLonPoint?) {
        // An empty keyword with '|'-separated category types gives a category search around the
        // point. Results are limited to the city and sorted by distance, at 20 items on page 1.
        // query is replaced even when latLng is null, although the search only starts for a
        // non-null point.
        query = PoiSearch.Query("", "交通设施服务|道路附属设施|地名地址信息|公共设施|通行设施|公司企业|风景名胜", "")
        query!!.setCityLimit(true) //仅当前城市
        query!!.setDistanceSort(true)//按距离排序
        query!!.extensions = "all"
        query!!.pageSize = 20 // 设置每页最多返回多少条poiitem
        query!!.pageNum = 1 // 设置查第一页
        if (latLng != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch!!.setOnPoiSearchListener(poiSearchListener)
            // A 100 m radius around the searched centre, sorted by distance.
            poiSearch!!.bound = PoiSearch.SearchBound(latLng, 100, true) //设置周边搜索的中心点以及半径
            poiSearch!!.searchPOIAsyn()
        }
    }

    private val poiSearchListener: PoiSearch.OnPoiSearchListener = object :PoiSearch.OnPoiSearchListener{

        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            // 1000 is the success code here. A response for an older query leaves the list
            // untouched. An empty POI page clears the list, which also removes the "[选中位置]" entry.
            if (rCode == 1000) {
                if (result?.query != null && result.query == query) { // 是否是同一条
                    val poiItems = result.pois
                    if (poiItems != null && poiItems.isNotEmpty()) {
                        for (poiItem in poiItems) {
                            // Each POI's title becomes address and its snippet becomes
                            // detailedAddress, both passed through String.emptyValue.
                            val latLon = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
                            val latLonPoint = GeocodeAddress(String.emptyValue(poiItem.title),String.emptyValue(poiItem.snippet), latLon)
                            mGeocodeAddressList.add(latLonPoint)
                        }
                        mMapChoosingAdapter.setList(mGeocodeAddressList)
                    } else {
                        mGeocodeAddressList.clear()
                        mMapChoosingAdapter.setList(mGeocodeAddressList)
                    }
                }
            } else {
                mGeocodeAddressList.clear()
                mMapChoosingAdapter.setList(mGeocodeAddressList)
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {

        }
    }

    /**
     * Stores the centre for onRegeocodeSearched, then sends an asynchronous reverse geocode with a
     * 100 m range in "autonavi" coordinates and full extensions.
     */
    private fun getGeocodeSearch(latLng: LatLng){
        searchLatlonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        //然后创建一个RegeocodeQuery对象，其中第一个参数表示一个Latlng（经纬度），第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        val regeocodeQuery =  RegeocodeQuery(searchLatlonPoint,100f, "autonavi")
        regeocodeQuery.extensions = "all"
        geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
    }

    /**
     * Both fine and coarse location are required. On the already-granted path only initViewMap
     * runs, and the pin comes later from the map-loaded callback. If any permission is denied,
     * only a toast is shown, and mAmap stays null, so the map never gets listeners.
     */
    private fun initPermission(){
        if(XXPermissions.isGrantedPermissions(this, arrayOf<IPermission>(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))){
            initViewMap()
        }else{
            //动态申请定位权限
            XXPermissions
                .with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .description(PermissionDescription())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        LogUtils.d("所有申请的权限都已通过")
                        initViewMap()
                        addMarkerInScreenCenter()
                    } else {
                        toast("您未开启定位权限，将无法为您精确的提供附近信息")
                    }
                }
        }
    }

    /**
     * The mAmap null check makes this setup run once. Rotate and tilt are off, and zooming is
     * centred on the screen centre so the pinned point stays under the pin.
     */
    private fun initViewMap() {
        if (mAmap == null) {
            mAmap = binding.mapView.map
            mAmap?.showMapText(true)
            val uiSettings = mAmap?.uiSettings
            uiSettings?.isRotateGesturesEnabled = false
            uiSettings?.isTiltGesturesEnabled = false
            uiSettings?.isGestureScaleByMapCenter = true
            uiSettings?.isZoomControlsEnabled = false
            uiSettings?.isScaleControlsEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false

            // Registering this activity as the location source and enabling my-location is what
            // makes the map call activate.
            mAmap?.setLocationSource(this)// 设置定位监听
            mAmap?.isMyLocationEnabled = true


            // 设置定位蓝点的样式和类型，有定位、跟随或地图根据面向方向旋转几种
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location2))
            // A transparent stroke and fill hide the accuracy circle around the blue dot.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
            myLocationStyle.anchor(0.5f, 0.5f)
            mAmap?.myLocationStyle = myLocationStyle.myLocationType(5)


            mAmap?.setOnCameraChangeListener(cameraChangeListener)
            mAmap?.setOnMapLoadedListener (onMapLoadedListener)

            // Re-runs the one-shot client, which does nothing if deactivate has already nulled it.
            binding.imageView.setOnClickListener {
                isLocation = true
                binding.imageView.setImageResource(R.mipmap.ic_dingwei1)
                mlocationClient?.startLocation()
            }
        }
    }


    private val onMapLoadedListener = AMap.OnMapLoadedListener {
        LogUtils.e("地图加载完成")
        addMarkerInScreenCenter()
    }


    /**
     * The client is built only once. setOnceLocation(true) means each startLocation produces a
     * single fix. A constructor exception is only printed, which leaves the client null.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mlocationClient == null) {
            try {
                mlocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
                //设置定位监听
                mlocationClient?.setLocationListener(this)
                //设置为高精度定位模式
                mLocationOption?.setOnceLocation(true)
                mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                //设置定位参数
                mlocationClient?.setLocationOption(mLocationOption)
                mlocationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Nulling the client lets a later activate build a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()

            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    /**
     * Defaults to -1, which selects ic_marker_dry in addMarkerInScreenCenter.
     */
    @JvmField
    @Autowired(name="iconType")
    var iconType: Int = -1

    /**
     * On a successful fix (errorCode 0), the blue dot is updated and the camera animates to zoom
     * 16, which triggers onCameraChangeFinish and the lookup. On a failed fix, the camera jumps
     * without animation to currentPickCity.defaultLatLon, or to 0.0/0.0 if that is missing, at the
     * map's maximum zoom.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                //定位成功回调信息，设置相关消息
                mListener?.onLocationChanged(aMapLocation)// 显示系统小蓝点

                val lng  = LatLng( aMapLocation.latitude, aMapLocation.longitude)
                mAmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
            } else {
                mLatLng = LatLng(
                    currentPickCity.defaultLatLon?.latitude ?: 0.0,
                    currentPickCity.defaultLatLon?.longitude?:0.0
                )

                if (mAmap != null)
                    mAmap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, mAmap?.maxZoomLevel!!))
            }
        }
    }


    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }

    /**
     * On success, it replaces the list with the "[selected]" entry at searchLatlonPoint and chains
     * a POI search around the same point. The adapter is not refreshed here; the POI callback
     * refreshes it. Any other code shows a toast with the code.
     */
    @Throws(AMapException::class)
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.regeocodeAddress != null) {
                val address = StringBuffer()
                address.append(String.emptyValue(result.regeocodeAddress?.formatAddress))
                mGeocodeAddressList.clear()
                if(searchLatlonPoint?.latitude != null && searchLatlonPoint?.latitude != null){
                    val latLon = LatLng(searchLatlonPoint?.latitude ?: 0.0, searchLatlonPoint?.longitude ?: 0.0)
                    val latLonPoint = GeocodeAddress("[选中位置]",address.toString(), latLon)
                    mGeocodeAddressList.add(latLonPoint)
                    doSearchQuery(searchLatlonPoint)
                }
            }
        } else {
            Toast.makeText(this, "error code is $rCode", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Forwards destruction to the map view and releases the location client.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView?.onDestroy()
        if (null != mlocationClient) {
            mlocationClient?.onDestroy()
        }
    }

    /**
     * The map view saves its own state into the activity bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Converts the pin to screen space, raises it 25 dp, converts back to a LatLng and animates
     * there over 600 ms. The interpolator gives 0 at input 0, 0.375 at 0.25, 0.5 at 0.5, about
     * 0.067 at 0.75 and 0 at 1. The pin therefore rises halfway to the raised point and falls
     * back, ending where it started.
     */
    fun startJumpAnimation() {
        var startPoint: Point?
        //根据屏幕距离计算需要移动的目标点
        if (locationMarker != null) {
            val latLng = locationMarker!!.position
            startPoint = mAmap?.projection?.toScreenLocation(latLng)
            // Screen y grows downward, so subtracting moves the target up; a null point is taken
            // as y 0.
            startPoint?.y = (startPoint?.y?: 0 ) - AndroidUtils.dip2px(this, 25f)
            val endLatLng = mAmap?.projection?.fromScreenLocation(startPoint)

            //使用TranslateAnimation,填写一个需要移动的目标点
            val animation = TranslateAnimation(endLatLng)
            animation.setInterpolator { input ->
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    (0.5f - 2 * (0.5 - input) * (0.5 - input)).toFloat()
                } else {
                    (0.5f - sqrt(((input - 0.5f) * (1.5f - input)).toDouble())).toFloat()
                }
            }
            //整个移动所需要的时间
            animation.setDuration(600)
            //设置动画
            locationMarker?.setAnimation(animation)
            //开始动画
            locationMarker?.startAnimation()

        } else {
            LogUtils.e("screenMarker is null")
        }
    }

}
