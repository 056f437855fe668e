/*
 * Keeps a start point and an end point for route planning and a grid of saved places, and opens a
 * route screen with both points. The places come from the local LitePal table of LocationStation
 * rows, with two default rows (types 1 and 2) added when the table is empty. Each rebuild of
 * mStationList ends with a type-3 add item when fewer than ten rows are loaded. Search screens are
 * opened through one launcher; the TYPE_CODE in each result picks what it updates: a saved row,
 * the start point or the end point. The isChoose flag on every item switches the grid between
 * picking a destination and resetting or deleting entries.
 */
package com.valdato.business.ui.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationListener
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.valdato.business.R
import com.valdato.business.entity.LocationSiteModel
import com.valdato.business.entity.LocationStation
import com.valdato.business.ui.busroute.BusRouteAdapter
import com.valdato.business.ui.routeplanning.RoutePlanningActivity
import com.valdato.business.ui.searchsite.SearchPoiSiteActivity
import com.valdato.business.databinding.FragmentBusrouteBinding
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.utils.StringUtils
import app.navigation.AmapLocationHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription
import org.litepal.LitePal
import org.litepal.extension.find
import org.litepal.extension.findAll
import org.litepal.extension.findFirst

/**
 * ================================================
 * 根据选择开始、结束位置跳转至规划路线页面
 * ================================================
 */
@Route(path = "/home/BusRouteFragment")
class BusRouteFragment : BaseFragment<FragmentBusrouteBinding>() {
    companion object {
        /**
         * The launcher handles a result only when its result code equals this value and it carries
         * data; results with any other code, including a plain back press, change nothing.
         */
        const val RESULTCODE = 0x1024
    }

    //保存站点信息
    private val mStationList: MutableList<LocationStation> = mutableListOf()

    //起点
    private var mStartStation = LocationStation()

    //终点
    private var mEndStation = LocationStation()

    //车站适配器
    private lateinit var mBusRouteAdapter: BusRouteAdapter

    /**
     * Flipped on every closeButton press; while false, the next press gives the end field the
     * my-location hint in the darker colour, and while true it gives that hint back to the start
     * field.
     */
    private var isSwitch = false

    /**
     * Must run after mBusRouteAdapter is assigned in initView, because the lateinit adapter is
     * read here. It first shows the current start and end names, then rebuilds the list from the
     * database.
     */
    private fun initData() {
        binding.summaryText.text = mStartStation.stationName
        binding.titleText.text = mEndStation.stationName
        mStationList.clear()
        val stationList = LitePal.findAll<LocationStation>()
        // On first use the table is empty, so the two default rows (type 1 and type 2) are
        // inserted. They are then found again by type when the user fills or resets them.
        if (stationList == null || stationList.isEmpty()) {
            val station1 = LocationStation(stationName = "设置回家", type = 1)
            val station2 = LocationStation(stationName = "设置上班", type = 2)
            station1.save()
            station2.save()
        }
        // Loaded again so that the rows seeded just above are included.
        val stations = LitePal.findAll<LocationStation>()
        if (stations.isNotEmpty()) {
            mStationList.addAll(stations)
            // The add item is appended only while there is room. For example, 9 stored rows give
            // 10 grid items including the add item, while 10 stored rows give 10 items and no add
            // item, so no new place can be added from the grid.
            if (mStationList.size < 10) {
                val station = LocationStation(stationName = "添加位置", type = 3)
                mStationList.add(station)
            }
            mBusRouteAdapter.setList(mStationList)
        }
    }

    /**
     * 初始化权限申请
     */
    private fun initPermission() {
        // Asks for fine and coarse location together, and starts location only if none of the
        // requested permissions was denied; otherwise it only shows a toast.
        XXPermissions.with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .description(PermissionDescription())
                .request { grantedList, deniedList ->
                    if (deniedList.isEmpty()) {
                        LogUtils.d("所有申请的权限都已通过")
                        startLocation()
                    } else {
                        toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                    }
                }
    }

    /**
     * Creates a new AmapLocationHelper on each call and feeds its updates to mListener, which
     * fills in mStartStation.
     */
    private fun startLocation() {
        //高德地图启动定位
        val locationHelper = AmapLocationHelper(requireContext())
        locationHelper.registerListener(mListener).start()
    }

    /**
     * An error code of 0 means a usable fix. Each such fix overwrites the city and coordinates of
     * mStartStation and names it as the current position. It does this even if the user has
     * already picked a start point.
     */
    private val mListener = AMapLocationListener { location ->
        if (null != location && location.errorCode == 0) {
            //获取相关定位信息
            mStartStation.city = location.city
            mStartStation.latitude = location.latitude
            mStartStation.longitude = location.longitude
            mStartStation.stationName = "我的位置"

            binding.summaryText.text = mStartStation.stationName
        } else {
            // When there is no fix, the start text is cleared, so the empty-name check blocks
            // route planning until a start is searched for.
            binding.summaryText.text = ""
            binding.summaryText.hint = "请输入起点"
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, which the Activity Result API requires. Every search launch in this fragment
     * comes back here.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回结果
            if (result.resultCode == RESULTCODE && result.data != null) {
                val locationSiteModel =
                    result?.data?.getSerializableExtra("RESULTDATA") as? LocationSiteModel
                if (locationSiteModel != null) {
                    // When TYPE_CODE is missing it reads as 0, which matches no branch, so the
                    // result is dropped.
                    when (val typeCode = result?.data?.getIntExtra("TYPE_CODE", 0)) {
                        1, 2 -> { //更新上下班或回家位置信息，保存至本地数据库
                            // Looks up the first row of the matching default type. If no such row
                            // exists, nothing is written, but the list is still rebuilt.
                            val station = LitePal.where(
                                "type = ?",
                                typeCode.toString()
                            )
                                .findFirst<LocationStation>()
                            station?.apply {
                                latitude = locationSiteModel.latitude
                                longitude = locationSiteModel.longitude
                                stationName = locationSiteModel.name
                                city = locationSiteModel.city
                                // Writes to the existing row by its id, so the home or work entry
                                // keeps its place in the table instead of becoming a new row.
                                update(id)
                            }
                            // The list is rebuilt from the database, not patched, so it matches
                            // what was just stored. The add-item cap of ten applies again.
                            val stations = LitePal.findAll<LocationStation>()
                            if (!stations.isNullOrEmpty()) {
                                mStationList.clear()
                                mStationList.addAll(stations)
                                if (mStationList.size < 10) {
                                    val station = LocationStation(stationName = "添加位置", type = 3)
                                    mStationList.add(station)
                                }
                            }
                            mBusRouteAdapter.setList(mStationList)
                        }

                        // Places added through the add item are stored as type 4, never as type 3.
                        // Type 3 is only used for the add item, which is built in memory and never
                        // saved.
                        3 -> { //更新快捷添加位置信息
                            //先判断此位置信息是否已经存在数据库
                            val stationList =
                                LitePal.where(
                                    "type = ?",
                                    "4"
                                )
                                    .find<LocationStation>()
                            // Within type 4 the place name serves as the key: a result whose name
                            // matches an existing type-4 row updates that row, and any other name
                            // inserts a new row.
                            if (stationList.isNotEmpty()) {
                                val sameNameList =
                                    stationList.filter { it.stationName == locationSiteModel.name }
                                if (sameNameList.isNotEmpty()) {
                                    //已存在，更新数据库中数据
                                    val station =
                                        sameNameList.find { it.stationName == locationSiteModel.name }
                                    station?.apply {
                                        latitude = locationSiteModel.latitude
                                        longitude = locationSiteModel.longitude
                                        stationName = locationSiteModel.name
                                        city = locationSiteModel.city
                                        update(id)
                                    }
                                } else {
                                    //不存在，插入数据库
                                    val station = LocationStation()
                                    station.latitude = locationSiteModel.latitude
                                    station.longitude = locationSiteModel.longitude
                                    station.stationName = locationSiteModel.name
                                    station.city = locationSiteModel.city
                                    station.type = 4
                                    station.save()
                                }
                            } else {
                                //不存在，插入数据库
                                val station = LocationStation()
                                station.latitude = locationSiteModel.latitude
                                station.longitude = locationSiteModel.longitude
                                station.stationName = locationSiteModel.name
                                station.city = locationSiteModel.city
                                station.type = 4
                                station.save()
                            }

                            // Rebuilt after the write so that a new place shows up in the grid. An
                            // insert that brings the row count to ten removes the add item.
                            val stations = LitePal.findAll<LocationStation>()
                            if (!stations.isNullOrEmpty()) {
                                mStationList.clear()
                                mStationList.addAll(stations)
                                if (mStationList.size < 10) {
                                    val station = LocationStation(stationName = "添加位置", type = 3)
                                    mStationList.add(station)
                                }
                            }
                            mBusRouteAdapter.setList(mStationList)
                        }

                        // Only the in-memory start point changes; nothing is saved. Setting the
                        // text here also satisfies the empty-name check used before launching a
                        // route.
                        5 -> { //设置起点信息
                            binding.summaryText.text = locationSiteModel.name
                            mStartStation?.stationName = locationSiteModel.name
                            mStartStation?.latitude = locationSiteModel.latitude
                            mStartStation?.longitude = locationSiteModel.longitude
                            mStartStation?.city = locationSiteModel.city
                            mStartStation?.type = 5
                        }

                        // Sets the end point the same way as the start branch above, without
                        // saving it.
                        6 -> { //设置终点信息
                            binding.titleText.text = locationSiteModel.name
                            mEndStation?.stationName = locationSiteModel.name
                            mEndStation?.latitude = locationSiteModel.latitude
                            mEndStation?.longitude = locationSiteModel.longitude
                            mEndStation?.city = locationSiteModel.city
                            mEndStation?.type = 6
                        }
                    }
                }
            }
        }

    /**
     * The adapter has to exist before initData runs, because initData sets its list. The
     * permission request only starts location, which reports back later through mListener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.bar_color)
            .navigationBarColor(R.color.bar_color)
            .titleBarMarginTop(binding.startContainer)
            .init()
        binding.apply {
            // Five columns, so a full list of ten items fills two rows.
            stepList.layoutManager = GridLayoutManager(activity, 5)
            mBusRouteAdapter = BusRouteAdapter(R.layout.step_item, mStationList)
            stepList.adapter = mBusRouteAdapter

            // The start and end fields open the search screen with codes 5 and 6; the launcher's
            // start and end branches handle those codes.
            summaryText.setOnClickListener {
                val intent = Intent(requireContext(), SearchPoiSiteActivity::class.java).apply {
                    putExtra("type", 5)
                }
                startActivityLauncher.launch(intent)
            }
            titleText.setOnClickListener {
                val intent = Intent(requireContext(), SearchPoiSiteActivity::class.java).apply {
                    putExtra("type", 6)
                }
                startActivityLauncher.launch(intent)
            }

            // The layoutStation tap depends on the item: an item with no coordinates opens search,
            // an item not in isChoose mode becomes the destination, and an item in that mode is
            // reset or deleted. An ivLocate tap always resets or deletes.
            mBusRouteAdapter.setOnItemChildClickListener { adapter, view, position ->
                val station = adapter.getItem(position) as LocationStation
                if (view.id == R.id.layoutStation) { //编辑信息
                    // A coordinate of zero or less counts as unset. This is true of a cleared home
                    // or work row and of the add item, so tapping either starts a search instead
                    // of a route.
                    if (station.latitude <= 0 || station.longitude <= 0) { //站点新增
                        //清除所有选中状态
                        if (mStationList.isNotEmpty()) {
                            // Leaves isChoose mode before searching, so the list rebuilt after the
                            // result starts in the normal state.
                            val iterator: MutableIterator<LocationStation> =
                                mStationList.iterator()
                            while (iterator.hasNext()) {
                                iterator.next().isChoose = false
                            }
                        }
                        mBusRouteAdapter.notifyDataSetChanged()
                        val intent = Intent(requireContext(), SearchPoiSiteActivity::class.java).apply {
                            // Passes the item's own type (1, 2 or 3) so the result lands in the
                            // matching branch of the launcher; for example, the add item sends 3
                            // and its result is stored as a type-4 row.
                            putExtra("type", station.type)
                        }
                        startActivityLauncher.launch(intent)
                    } else { //站点选择
                        // Not in isChoose mode: the tapped place is copied into mEndStation and
                        // the route check runs straight away against the current start text.
                        if (!station.isChoose) {
                            //首先更新终点信息
                            binding.titleText.text = station.stationName
                            mEndStation.stationName = station.stationName
                            mEndStation.latitude = station.latitude
                            mEndStation.longitude = station.longitude
                            mEndStation.city = station.city

                            //校验起点和终点
                            val startName = binding.summaryText.text.toString()
                            val endName = binding.titleText.text.toString()
                            // The check compares the displayed names, not coordinates. An empty
                            // name on either side shows one toast, and equal names show another,
                            // so two different places with the same name cannot be routed.
                            if (!StringUtils.isEmpty(startName) && !StringUtils.isEmpty(endName)) {
                                if (startName == endName) {
                                    toast("起点和终点位置不能相同")
                                } else {
                                    // 创建 ActivityOptions
                                    val options =
                                        ActivityOptions.makeSceneTransitionAnimation(
                                            activity,
                                            Pair.create(binding.endContainer, "share")
                                        )

                                    // Both points are passed as extras under the keys startPoint
                                    // and endPoint. The end container is shared with the next
                                    // screen under the transition name share.
                                    val intent =
                                        Intent(requireContext(), RoutePlanningActivity::class.java).apply {
                                            putExtra("startPoint", mStartStation)
                                            putExtra("endPoint", mEndStation)
                                        }
                                    startActivity(intent, options.toBundle())
                                }
                            } else {
                                toast("起点或终点位置不能为空")
                            }
                        } else { //隐藏模式
                            // In isChoose mode, home and work rows are never deleted; they are
                            // reset to their default name with zero coordinates and an empty city,
                            // which makes them open search again when tapped.
                            val type = station.type
                            if (type == 1 || type == 2) {
                                val stations = LitePal.findAll<LocationStation>()
                                //获取对象后编辑
                                val station1 = stations.firstOrNull { it.type == station.type }
                                station1?.apply {
                                    station1?.stationName = if (station.type == 1) {
                                        "设置回家"
                                    } else {
                                        "设置上班"
                                    }
                                    station1?.latitude = 0.0
                                    station1?.longitude = 0.0
                                    station1?.city = ""
                                    station1?.isChoose = false
                                    station1?.save()
                                    mStationList.clear()
                                    // Every reloaded row, including the one just reset, is marked
                                    // isChoose again, so the grid stays in reset/delete mode after
                                    // the change.
                                    mStationList.addAll(stations.map { it.apply { isChoose = true } })
                                    if (mStationList.size < 10) {
                                        val station = LocationStation(stationName = "添加位置", type = 3)
                                        mStationList.add(station)
                                    }
                                    mBusRouteAdapter.setList(mStationList)
                                }
                            } else {
                                // Rows of any type other than 1 or 2 are looked up as type 4 by
                                // name, and only the first match is deleted. For the add item no
                                // type-4 row has its name, so nothing is deleted and the list is
                                // only reloaded.
                                LitePal.where("stationname=? and type=?", station.stationName, "4")
                                        .findFirst<LocationStation>()?.delete()
                                val stations = LitePal.findAll<LocationStation>()
                                if (stations != null) {
                                    mStationList.clear()
                                    mStationList.addAll(stations.map { it.apply { isChoose = true } })
                                    if (mStationList.size < 10) {
                                        val station = LocationStation(stationName = "添加位置", type = 3)
                                        mStationList.add(station)
                                    }
                                }
                                mBusRouteAdapter.setList(mStationList)
                            }
                        }
                    }
                } else if (view.id == R.id.ivLocate) { //隐藏操作

                    // The ivLocate child does the same reset or delete as a tap in isChoose mode,
                    // but without checking isChoose first.
                    val type = station.type
                    if (type == 1 || type == 2) {
                        val stations = LitePal.findAll<LocationStation>()
                        //获取对象后编辑
                        val station1 = stations.firstOrNull { it.type == station.type }
                        station1?.apply {
                            station1?.stationName = if (station.type == 1) {
                                "设置回家"
                            } else {
                                "设置上班"
                            }
                            station1?.latitude = 0.0
                            station1?.longitude = 0.0
                            station1?.city = ""
                            station1?.isChoose = false
                            station1?.save()
                            mStationList.clear()
                            mStationList.addAll(stations.map { it.apply { isChoose = true } })
                            if (mStationList.size < 10) {
                                val station = LocationStation(stationName = "添加位置", type = 3)
                                mStationList.add(station)
                            }
                            mBusRouteAdapter.setList(mStationList)
                        }
                    } else {
                        LitePal.where("stationname=? and type=?", station.stationName, "4")
                                .findFirst<LocationStation>()?.delete()
                        val stations = LitePal.findAll<LocationStation>()
                        if (stations != null) {
                            mStationList.clear()
                            mStationList.addAll(stations.map { it.apply { isChoose = true } })
                            if (mStationList.size < 10) {
                                val station = LocationStation(stationName = "添加位置", type = 3)
                                mStationList.add(station)
                            }
                        }
                        mBusRouteAdapter.setList(mStationList)
                    }
                }
            }

            // A long press on any item child puts every item into isChoose mode. Returning true
            // consumes the press, so no normal click follows it.
            mBusRouteAdapter.setOnItemChildLongClickListener { _, _, _ ->
                //需要隐藏其它项
                val iterator: MutableIterator<LocationStation> = mStationList.iterator()
                while (iterator.hasNext()) {
                    iterator.next().isChoose = true
                }
                mBusRouteAdapter.notifyDataSetChanged()
                true
            }

            // Swaps name, coordinates and city between the start and end points through a
            // temporary copy, because the two fields are the same objects that are later sent to
            // the route screen. Type is not swapped.
            closeButton.setOnClickListener {
                //交换起点和终点
                val station = LocationStation()
                station.stationName = mStartStation.stationName
                station.latitude = mStartStation.latitude
                station.longitude = mStartStation.longitude
                station.city = mStartStation.city
                mStartStation.stationName = mEndStation.stationName
                mStartStation.latitude = mEndStation.latitude
                mStartStation.longitude = mEndStation.longitude
                mStartStation.city = mEndStation.city
                mEndStation.stationName = station.stationName
                mEndStation.latitude = station.latitude
                mEndStation.longitude = station.longitude
                mEndStation.city = station.city

                // Both branches show the swapped names; they differ only in hint text and hint
                // colour, which trade places on each press according to isSwitch.
                if (!isSwitch) {
                    summaryText.hint = "请输入起点"
                    titleText.hint = "我的位置"
                    summaryText.setHintTextColor(Color.parseColor("#969696"))
                    titleText.setHintTextColor(Color.parseColor("#333333"))
                    summaryText.text = mStartStation.stationName
                    titleText.text = mEndStation?.stationName
                } else {
                    summaryText.hint = "我的位置"
                    titleText.hint = "请输入终点"
                    summaryText.setHintTextColor(Color.parseColor("#333333"))
                    titleText.setHintTextColor(Color.parseColor("#969696"))
                    summaryText.text = mStartStation.stationName
                    titleText.text = mEndStation?.stationName
                }

                isSwitch = !isSwitch
            }

            // Runs the same name checks as picking a destination, then opens route planning with
            // the current start and end points.
            swapButton.setOnClickListener {
                //校验起点和终点
                val startName = binding.summaryText.text.toString()
                val endName = binding.titleText.text.toString()
                if (!StringUtils.isEmpty(startName) && !StringUtils.isEmpty(endName)) {
                    if (startName == endName) {
                        toast("起点和终点位置不能相同")
                    } else {
                        // 创建 ActivityOptions
                        val options =
                            ActivityOptions.makeSceneTransitionAnimation(
                                activity,
                                Pair.create(binding.endContainer, "share")
                            )

                        val intent = Intent(activity, RoutePlanningActivity::class.java).apply {
                            putExtra("startPoint", mStartStation)
                            putExtra("endPoint", mEndStation)
                        }
                        startActivity(intent, options.toBundle())
                    }
                } else {
                    toast("起点或终点位置不能为空")
                }
            }

            // Tapping the start container leaves isChoose mode by clearing the flag on every item
            // currently in the list. Nothing is written to the database.
            startContainer.setOnClickListener {
                //退出隐藏模式
                val iterator: MutableIterator<LocationStation> = mStationList.iterator()
                while (iterator.hasNext()) {
                    iterator.next().isChoose = false
                }
                mBusRouteAdapter.notifyDataSetChanged()
            }
        }

        // Location is requested before the list is loaded, but its result comes back later through
        // mListener and only changes the start point.
        initPermission()
        initData()
    }
}
