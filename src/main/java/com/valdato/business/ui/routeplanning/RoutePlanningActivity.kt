/*
 * Shows a list of public-transport routes between a start and an end point and lets the user
 * change or swap those points. The start point comes either from the launching intent or, after
 * location permission is granted, from a location fix. poiRouteSearch builds the route search
 * client and calls createRoutePlan, which sends an asynchronous bus query. Results come back
 * through routeSearchListener into mBusPathList, the list the adapter shows. Later edits made by
 * swapping or by picking a place in SearchPoiSiteActivity change the two LocationStation objects
 * in place and query again through the same client.
 */
package com.valdato.business.ui.routeplanning

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import amapview.EmptyViews
import app.navigation.AmapLocationHelper
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.apkfuns.logutils.LogUtils
import com.valdato.business.databinding.ActivityRouteplanningBinding
import com.valdato.business.entity.LocationSiteModel
import com.valdato.business.entity.LocationStation
import com.valdato.business.ui.searchsite.SearchPoiSiteActivity
import com.valdato.business.ui.transfermap.TransferMapActivity
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.toast
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

/**
 * 路径规划
 */
class RoutePlanningActivity : BaseActivity<ActivityRouteplanningBinding>() {

    companion object {
        /**
         * Result code that SearchPoiSiteActivity must return for a picked place to be applied in
         * startActivityLauncher.
         */
        const val RESULTCODE = 0x1024
    }

    private var isActionBar = false
    private var mStartPoint: LocationStation? = null
    private var mEndPoint: LocationStation? = null
    private var routeSearch: RouteSearchV2? = null
    /**
     * The same list object is given to the adapter and refilled by the search callback, so it
     * stays in step with what is shown.
     */
    private var mBusPathList = mutableListOf<BusPathV2>()
    private val mRoutePlanningAdapter: RoutePlanningAdapter by lazy { RoutePlanningAdapter(mBusPathList) }

    // 公交规划路径回调
    private val routeSearchListener  = object : RouteSearchV2.OnRouteSearchListener{
        // Every outcome clears the list first, so routes from an earlier query never stay on
        // screen.
        override fun onBusRouteSearched(result: BusRouteResultV2?, errorCode: Int) {
            // Only code 1000 with a non-empty paths list fills the list; code 1000 with no paths
            // also shows a toast, while any other code just empties the list silently.
            if (errorCode == 1000) {
                if (result?.paths != null && result.paths?.isNotEmpty() == true) {
                    mBusPathList.clear()
                    mBusPathList.addAll(result.paths)
                    mRoutePlanningAdapter.setList(mBusPathList)
                } else {
                    mBusPathList.clear()
                    mRoutePlanningAdapter.setList(mBusPathList)
                    toast("抱歉，未找到结果")
                }
            } else {
                mBusPathList.clear()
                mRoutePlanningAdapter.setList(mBusPathList)
            }
        }

        override fun onDriveRouteSearched(result: DriveRouteResultV2?, errorCode: Int) {

        }

        override fun onWalkRouteSearched(result: WalkRouteResultV2?, errorCode: Int) {

        }

        override fun onRideRouteSearched(result: RideRouteResultV2?, errorCode: Int) {

        }

    }

    // 公交路径规划
    private fun createRoutePlan(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        val fromAndTo = RouteSearchV2.FromAndTo(startPoint, endPoint)
        // The query uses the city code of currentPickCity, not the city stored on either point.
        val query = RouteSearchV2.BusRouteQuery(fromAndTo, 0, currentPickCity.cityCode, 0)
        routeSearch?.calculateBusRouteAsyn(query)
    }

    // 初始化定位权限
    private fun initPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .description(PermissionDescription())
                .request { granted, denied ->
                    if (!denied.isNullOrEmpty()) {
                        toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                    } else {
                        LogUtils.d("所有申请的权限都已通过")
                        startLocation()
                    }
                }
    }

    // 开始Poi点规划
    private fun poiRouteSearch() {
        // If the client can't be built, routeSearch stays null and the safe call in
        // createRoutePlan sends no query.
        try {
            routeSearch = RouteSearchV2(this)
            routeSearch?.setRouteSearchListener(routeSearchListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No query runs until both points exist.
        if (mStartPoint != null && mEndPoint != null) {
            // 起点，终点
            createRoutePlan(LatLonPoint(mStartPoint?.latitude ?: 0.0, mStartPoint?.longitude ?: 0.0),
                    LatLonPoint(mEndPoint?.latitude ?: 0.0, mEndPoint?.longitude ?: 0.0))
        }
    }

    // 定位回调
    private fun startLocation() {
        // Each fix that arrives with errorCode 0 rebuilds the start point as "我的位置" from that fix
        // and runs a new search.
        val amapLocationHelper = AmapLocationHelper(this)
        amapLocationHelper.registerListener {
            if (it != null && it.errorCode == 0) {
                LogUtils.e(it.city)
                val latLng = LatLng(it.latitude, it.longitude)
                mStartPoint = LocationStation()
                mStartPoint?.stationName = "我的位置"
                mStartPoint?.latitude = latLng.latitude
                mStartPoint?.longitude = latLng.longitude
                mStartPoint?.city = it.city
                // The end point still comes from the intent in this mode; only the start is taken
                // from the location fix.
                mEndPoint = intent.getSerializableExtra("endPoint") as LocationStation
                binding.g.text = mStartPoint?.stationName
                binding.f.text = mEndPoint?.stationName
                poiRouteSearch()
            }
        }.start()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.c.setOnClickListener { finishAfterTransition() }
        // A missing extra counts as 1, so the start point is read from the intent and no location
        // permission is asked for.
        if (intent.getIntExtra("poiRouteType", 1) == 1) {
            mStartPoint = intent.getSerializableExtra("startPoint") as LocationStation
            mEndPoint = intent.getSerializableExtra("endPoint") as LocationStation
            binding.g.text = mStartPoint?.stationName
            binding.f.text = mEndPoint?.stationName
            poiRouteSearch()
        } else {
            initPermission()
        }

        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = mRoutePlanningAdapter
        mRoutePlanningAdapter.setEmptyView(EmptyViews.getNoDataView(this))
        // Both points and the tapped route index go to TransferMapActivity, which gets the route's
        // position in the list rather than the path object.
        mRoutePlanningAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@RoutePlanningActivity, TransferMapActivity::class.java)
            intent.putExtra("startPoint", mStartPoint)
            intent.putExtra("endPoint", mEndPoint)
            intent.putExtra("position", position)
            startActivity(intent)
        }

        // 交换起点和终点
        binding.e.setOnClickListener {
            // Swapping needs both points; before the first location fix the start may still be
            // null.
            if (mStartPoint == null || mEndPoint == null) {
                return@setOnClickListener
            }
            // Fields are swapped through a temporary copy rather than swapping references, so both
            // objects keep their identity. For example, start (A, 1.0, 2.0) and end (B, 3.0, 4.0)
            // become start (B, 3.0, 4.0) and end (A, 1.0, 2.0).
            val data = LocationStation()
            data.stationName = mStartPoint?.stationName
            data.latitude = mStartPoint?.latitude ?: 0.0
            data.longitude = mStartPoint?.longitude ?: 0.0
            data.city = mStartPoint?.city
            mStartPoint?.stationName = mEndPoint?.stationName
            mStartPoint?.latitude = mEndPoint?.latitude ?: 0.0
            mStartPoint?.longitude = mEndPoint?.longitude ?: 0.0
            mStartPoint?.city = mEndPoint?.city

            mEndPoint?.stationName = data.stationName
            mEndPoint?.latitude = data.latitude
            mEndPoint?.longitude = data.longitude
            mEndPoint?.city = data.city
            binding.g.text = mStartPoint?.stationName
            binding.f.text = mEndPoint?.stationName
            // The search runs again at once with the swapped coordinates, through the client made
            // earlier in poiRouteSearch.
            createRoutePlan(LatLonPoint(mStartPoint?.latitude ?: 0.0, mStartPoint?.longitude ?: 0.0),
                    LatLonPoint(mEndPoint?.latitude ?: 0.0, mEndPoint?.longitude ?: 0.0))
        }
        binding.g.setOnClickListener {
            val intent = Intent(this@RoutePlanningActivity, SearchPoiSiteActivity::class.java)
            // Type 5 asks for a start place; the result handler matches the returned TYPE_CODE 5
            // to the start point.
            intent.putExtra("type", 5)
            startActivityLauncher.launch(intent)
        }

        binding.f.setOnClickListener {
            val intent = Intent(this@RoutePlanningActivity, SearchPoiSiteActivity::class.java)
            intent.putExtra("type", 6)
            startActivityLauncher.launch(intent)
        }

    }

    /**
     * It is registered in a property initializer, so registration happens while the activity is
     * built, before it is started, as registerForActivityResult requires.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULTCODE && result.data != null) {
            // The picked place arrives as a LocationSiteModel, and its fields are copied into the
            // existing LocationStation.
            val stationModel = result.data?.getSerializableExtra("RESULTDATA") as LocationSiteModel
            // A missing TYPE_CODE gives 0, which matches neither branch, so neither point changes;
            // the route is still recalculated below.
            when (result.data?.getIntExtra("TYPE_CODE", 0)) {
                5 -> {
                    // A pick made before the start point exists is dropped, since only an existing
                    // object is updated.
                    if (mStartPoint != null) {
                        binding.g.text = stationModel.name
                        mStartPoint?.stationName = stationModel.name
                        mStartPoint?.latitude = stationModel.latitude
                        mStartPoint?.longitude = stationModel.longitude
                        mStartPoint?.city = stationModel.city
                        mStartPoint?.type = 5
                    }
                }
                6 -> {
                    if (mEndPoint != null) {
                        binding.f.text = stationModel.name
                        mEndPoint?.stationName = stationModel.name
                        mEndPoint?.latitude = stationModel.latitude
                        mEndPoint?.longitude = stationModel.longitude
                        mEndPoint?.city = stationModel.city
                        mEndPoint?.type = 6
                    }
                }
            }
            // Re-querying whatever point changed relies on routeSearch having been created earlier
            // by poiRouteSearch.
            if (mStartPoint != null && mEndPoint != null) {
                createRoutePlan(LatLonPoint(mStartPoint?.latitude ?: 0.0, mStartPoint?.longitude ?: 0.0),
                        LatLonPoint(mEndPoint?.latitude ?: 0.0, mEndPoint?.longitude ?: 0.0))
            }
        }
    }

    /**
     * Returns the field, which is set to false and never changed here.
     */
    override fun isActionBar(): Boolean {
        return isActionBar
    }
}
