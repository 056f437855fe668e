/*
 * Lets the user search a corp's stations by name and shows each result twice: as a numbered list
 * row and as a numbered marker on an AMap map. The chosen station is then sent to the Flutter
 * side. Once location permission is granted, initViewMap sets up the map and makes this activity
 * its location source. The map then calls activate, which starts a single high-accuracy fix that
 * arrives in onLocationChanged. Text typed in the search view calls viewModel.getSiteByCorpId. The
 * observer in registerObserve then rebuilds mapChooseSiteList, the adapter and stationMarkers
 * together and fits the camera around all stations.
 */
package com.valdato.business.ui.map

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.apkfuns.logutils.LogUtils
import com.valdato.business.R
import com.valdato.business.databinding.ActivityMapchoosingSiteBinding
import com.valdato.business.databinding.LayoutMapSiteBinding
import com.valdato.business.entity.MapChooseSiteModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.formatDoubleDigit
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.utils.FlutterChannelEnum
import app.navigation.CoordinateUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription
import amapview.EmptyViews

/**
 * ARouter opens this screen by this path. The injector class fills corpId and tag from the intent
 * extras.
 */
@Route(path = "/home/MapChoosingSiteActivity")
class MapChoosingSiteActivity : BaseActivity<ActivityMapchoosingSiteBinding>(), LocationSource, AMapLocationListener {

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Passed unchanged to getSiteByCorpId with every search, and stays null if the caller sent no
     * such extra.
     */
    @Autowired(name = "corpId")
    @JvmField var corpId:String? = null
    /**
     * Read with toIntOrNull when a site is picked, so a missing or non-numeric tag reaches Flutter
     * as null.
     */
    @Autowired(name = "tag")
    @JvmField var tag:String? = null

    private val mMapChoosingAdapter: MapChoosingSiteAdapter by lazy {
        MapChoosingSiteAdapter(R.layout.item_map_choosing_site, mapChooseSiteList)
    }

    /**
     * Set by the locate button and cleared by the first camera move that finishes afterwards. Only
     * that move leaves the button showing the selected icon.
     */
    private var isLocation=false;
    /**
     * Holds one entry per item of mapChooseSiteList in the same order. An entry is null if mAmap
     * was null when its marker was added.
     */
    private var stationMarkers = arrayListOf<Marker?>()
    private var mapChooseSiteList= mutableListOf<MapChooseSiteModel>()

    private var mAmap: AMap? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption?=null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLatLng: LatLng? = null

    /**
     * While the camera moves, the locate button always shows the normal icon, so a finished move
     * decides which icon stays.
     */
    private val cameraChangeListener=object : AMap.OnCameraChangeListener{
        override fun onCameraChange(position: CameraPosition?) {
            binding.imageView.setImageResource(R.drawable.ic_location_normal)
        }
        override fun onCameraChangeFinish(position: CameraPosition?) {
            if(isLocation){
                isLocation=false
                binding.imageView.setImageResource(R.drawable.ic_location_selected)
            }else{
                binding.imageView.setImageResource(R.drawable.ic_location_normal)
            }
            position?.let {
                LogUtils.e(it.target.toString())
            }
        }
    }

    /**
     * A null or empty list adds no points to the builder. The only caller catches any Throwable
     * thrown while building or moving the camera.
     */
    private fun getLatLngBounds(lats: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        lats?.let {
            if (it.isNotEmpty()) {
                for (latLng in lats) {
                    builder.include(latLng)
                }
            }
        }
        return builder.build()
    }

    /**
     * Draws the number into the site layout and turns that view into the marker bitmap. For
     * example, the third station shows 3.
     */
    private fun getBusBitmapDescriptor(locationSeq: Int):BitmapDescriptor {
        val bind = LayoutMapSiteBinding.inflate(layoutInflater)
        bind.text.text = locationSeq.toString()
        return BitmapDescriptorFactory.fromView(bind.root)
    }

    /**
     * Returns null for a null station. Coordinates are rounded to six decimals and parsed, and a
     * missing or non-numeric value becomes 0.0. setGps(true) marks the position as GPS
     * coordinates.
     */
    private fun getMarkerOptions(position: Int, station: MapChooseSiteModel?):MarkerOptions?{
        station?.let {
            return MarkerOptions().setGps(true)
                .position(LatLng(it.siteLat?.formatDoubleDigit(6)?.toDoubleOrNull()?:0.0, it.siteLng?.formatDoubleDigit(6)?.toDoubleOrNull()?:0.0))
                .title(it.siteName)
                .anchor(0.5f, 0.5f)
                .icon(getBusBitmapDescriptor(position))//设置自定义图标点标记
                .zIndex(5.0f)
        }
        return null
    }

    /**
     * Map setup runs only if both fine and coarse location are granted. If either is denied, mAmap
     * stays null and the locate button has no click handler. Search results still fill the list,
     * but they add no markers.
     */
    private fun initPermission(){
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    initViewMap()
                } else {
                    toast("您未开启定位权限，将无法为您精确的提供附近信息")
                }
            }
    }

    /**
     * The null check on mAmap makes setup and listener registration happen at most once.
     */
    private fun initViewMap() {
        if (mAmap == null) {
            mAmap = binding.mapView.map
            mAmap?.showMapText(true)

            //交互设置
            mAmap?.uiSettings?.run {
                isRotateGesturesEnabled = false///设置旋转手势是否打开
                isTiltGesturesEnabled = false///设置是否可通过手势倾斜地图
                isGestureScaleByMapCenter=true///是否开启以地图中心缩放
                isZoomControlsEnabled=false///控制地图缩放缩小按钮
                isScaleControlsEnabled=false//控制比例尺
                isMyLocationButtonEnabled=false// 设置默认定位按钮是否显示
            }

            // 自定义定位蓝点点样式
            mAmap?.setLocationSource(this)
            // Enabling my-location makes the map call activate on this activity, which hands over
            // the listener that draws the location dot.
            mAmap?.isMyLocationEnabled = true
            mAmap?.setMyLocationStyle(MyLocationStyle().run {
                myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
                strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
                radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置圆形的填充颜色
                anchor(0.5f, 0.5f)// 设置定位蓝点的Anchor
                myLocationType(5)// 设置定位蓝点的展示模式
            })

            // 监听
            mAmap?.setOnCameraChangeListener(cameraChangeListener)
            mAmap?.setOnMapLoadedListener {

            }

            // Asks the existing client for another single fix. Before activate has created a
            // client, the press only changes the icon and flag.
            binding.imageView.setOnClickListener {
                isLocation=true
                binding.imageView.setImageResource(R.drawable.ic_location_selected)
                mlocationClient?.startLocation()
            }
        }
    }

    /**
     * 移动镜头以显示所有站点标注
     */
    private fun zoomToSpan(lats: List<LatLng>) {
        // The 100 is the padding around the bounds. The catch keeps an empty or failed bounds from
        // crashing the screen.
        try {
            val bounds = getLatLngBounds(lats)
            mAmap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,100))
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the map's listener so onLocationChanged can forward fixes to it. The client is created
     * only when none exists, and deactivate nulls it, so a later activate builds a fresh one.
     * isOnceLocation means each startLocation delivers one fix.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener=listener;
        if (mlocationClient == null) {
            // If the constructor throws, mlocationClient stays null, so the next activate tries
            // again.
            try {
                mlocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption().apply {
                    //设置定位监听
                    mlocationClient?.setLocationListener(this@MapChoosingSiteActivity)
                    //设置为单次、高精度定位模式
                    isOnceLocation=true
                    locationMode= AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                }
                //设置定位参数
                mlocationClient?.setLocationOption(mLocationOption)
                //启动定位
                mlocationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * After this, onLocationChanged ignores late callbacks because mListener is null.
     */
    override fun deactivate() {
        mListener = null
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must get onCreate with the saved state before initViewMap reads its map.
        binding.mapView.onCreate(savedInstanceState)
        setTitleText("地图选点")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mMapChoosingAdapter
        mMapChoosingAdapter.setEmptyView(EmptyViews.getNoDataView(this))
        initPermission()

        mMapChoosingAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: MapChooseSiteModel? = adapter.getItem(position) as? MapChooseSiteModel
            when(view.id){
                R.id.layout_item -> {
                    val latLng = LatLng(
                        item?.siteLat?.formatDoubleDigit(6)?.toDoubleOrNull() ?: 0.0,
                        item?.siteLng?.formatDoubleDigit(6)?.toDoubleOrNull() ?: 0.0
                    )
                    // Finds the marker by comparing siteId with the model stored in each marker's
                    // object, not by list position.
                    val station = stationMarkers.firstOrNull {
                        val model = it?.`object` as? MapChooseSiteModel
                        model != null && model.siteId == item?.siteId
                    }
                    // Markers start at zIndex 5. For example, list position 3 gives 40, so the
                    // located marker draws above the others.
                    station?.zIndex = (position+1)*10.0f
                    // Stored coordinates are GPS, so they get the same conversion used for the
                    // bounds in onSuccess before the camera moves.
                    mAmap?.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            CoordinateUtils.conversionLatLng(
                                latLng,
                                this@MapChoosingSiteActivity,
                                CoordinateConverter.CoordType.GPS
                            )
                        )
                    )
                }
                // Sends the site to Flutter under the appSelectSite method name, with lat and lon
                // as six-decimal strings, then closes the screen.
                R.id.item_action  ->{
                    val argument= mutableMapOf<String, Any?>()
                    argument["id"]=item?.siteId
                    argument["name"]=item?.siteName
                    argument["lat"]=item?.siteLat?.formatDoubleDigit(6)
                    argument["lon"]=item?.siteLng?.formatDoubleDigit(6)
                    argument["tag"]=tag?.toIntOrNull()
                    AppFlutterEngine.instance.invokeMethod(FlutterChannelEnum.appSelectSite.name, argument)
                    finish()
                }
            }
        }

        binding.searchView.setTextChangedHandler {
            // Clearing the text empties the list and removes the markers from the map.
            // stationMarkers itself is cleared only in onSuccess.
            if(it.isNullOrEmpty()){
                mapChooseSiteList.clear()
                mMapChoosingAdapter.setList(arrayListOf())
                for (station in stationMarkers) {
                    station?.remove()
                }
            }else{
                // Each non-empty change sends a new request, and its result arrives in the
                // observer registered in registerObserve.
                viewModel.getSiteByCorpId(corpId,it.toString())
            }
        }

    }

    override fun registerObserve() {
        super.registerObserve()
        // The loading indicator is shown by onLoading and hidden by both onError and onSuccess.
        viewModel.selectSiteLiveData.observe(this, object : IStateObserver<List<MapChooseSiteModel>>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onSuccess(data: List<MapChooseSiteModel>?) {
                super.onSuccess(data)
                dismissLoading()
                // flats collects converted positions for the camera bounds. Markers get the raw
                // position and rely on setGps instead.
                val flats= arrayListOf<LatLng>()
                mapChooseSiteList.clear()
                mapChooseSiteList.addAll(data?: arrayListOf())
                mMapChoosingAdapter.setList(mapChooseSiteList)
                // Old markers are removed from the map and the list emptied before new ones are
                // built, so markers always match the current results.
                for (station in stationMarkers) {
                    station?.remove()
                }
                stationMarkers.clear()
                for ((index,model) in mapChooseSiteList.withIndex()) {
                    val latLng = LatLng(
                        model.siteLat?.formatDoubleDigit(6)?.toDoubleOrNull() ?: 0.0,
                        model.siteLng?.formatDoubleDigit(6)?.toDoubleOrNull() ?: 0.0
                    )
                    val latLng2 = CoordinateUtils.conversionLatLng(
                        latLng,
                        this@MapChoosingSiteActivity,
                        CoordinateConverter.CoordType.GPS
                    )
                    flats.add(latLng2)

                    // Labels are 1-based: index 0 gives marker number 1, matching the list row
                    // order.
                    val marker: Marker? = mAmap?.addMarker(getMarkerOptions((index+1), model))
                    // Storing the model on the marker lets a list tap find this marker by siteId.
                    marker?.`object` = model
                    // Markers are display only, so selection always goes through the list rows.
                    marker?.isClickable=false
                    stationMarkers.add(marker)
                }
                zoomToSpan(flats)
            }

        })
    }

    /**
     * mapView.onDestroy pairs with the onCreate in initView. If deactivate already ran,
     * mlocationClient is null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mlocationClient?.onDestroy()
    }

    /**
     * Does nothing after deactivate or for a null fix. With errorCode 0, the fix goes to the map's
     * location dot and the camera animates there at zoom 16.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                mListener?.onLocationChanged(aMapLocation)
                val latLng=LatLng(aMapLocation.latitude, aMapLocation.longitude)
                mAmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            } else {
                // On any location error, the camera jumps to the picked city's default position at
                // the map's maximum zoom. If that position is missing, it uses 0.0, 0.0.
                mLatLng = LatLng(
                   currentPickCity.defaultLatLon?.latitude?:0.0, currentPickCity.defaultLatLon?.longitude?:0.0
                )
                mAmap?.run {
                    val cu = CameraUpdateFactory.newLatLngZoom(mLatLng, maxZoomLevel)
                    moveCamera(cu)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the map's state into the bundle so onCreate in initView can restore it.
        binding.mapView.onSaveInstanceState(outState)
    }
}
