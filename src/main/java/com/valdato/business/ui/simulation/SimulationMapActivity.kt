/*
 * Shows one bus line as a horizontal strip of stations, with live vehicle positions, the favourite
 * state, per-station arrival alarms, the timetable and sharing. initView sets up the list and asks
 * for location permission. The location callback then requests stations, cars and alarms, and that
 * LiveData result refills the three shared lists, centres the selected station and restarts a
 * hidden BridgeWebView. The web view loads a local page whose JS handlers push vehicle moves back
 * into the same lists. The lists, currentStationNum, mixSiteSort and isAbleSwitch are shared by
 * the observers, the click listeners and the adapter, so live updates only have effect after a
 * load has filled the lists.
 */
package com.valdato.business.ui.simulation

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.igexin.sdk.PushManager
import com.tencent.smtt.sdk.WebChromeClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valdato.business.R
import com.valdato.business.databinding.ActivitySimulationmapBinding
import com.valdato.business.databinding.LayoutRemindpopBinding
import com.valdato.business.entity.DepartureModel
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimLineLatlngModel
import com.valdato.business.entity.SimStationModel
import com.valdato.business.entity.SocketContent
import com.valdato.business.entity.SocketEntity
import com.valdato.business.entity.SokectDataBean
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.jslibrary.BridgeWebView
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.dp2px
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toDate
import com.valdato.libcommon.ktx.toString
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.libcommon.widget.share.ShareDialog
import java.math.BigDecimal
import java.util.Collections
import distance.DistanceFormatter
import com.valdato.jslibrary.DefaultHandler
import app.navigation.AmapLocationHelper
import permissionui.PermissionDescription
import callback.LoginNavigationCallback
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/home/simulationmap")
class SimulationMapActivity : BaseActivity<ActivitySimulationmapBinding>() {

    /**
     * Lazily created and scoped to this activity, so every observer registered below and every
     * request sent from the listeners use the same HomeViewModel instance.
     */
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private var isActionBar = false

    private var isSetStatusBar = false

    /**
     * Set to true by the refresh button and not cleared anywhere here. While it is true, loaded
     * stations take the server's mix sort value instead of the station the user picked.
     */
    private var isRefreshBtn = false    // 是否点击刷新按钮

    private var layoutManager: LinearLayoutManager? = null

    @Autowired(name = "nearLine")
    @JvmField
    var nearLine: LineModel? = null

    /**
     * Compared with "up" directly in several places, so a null value falls into the down branch
     * there. The upDown getter instead maps null or empty to 1.
     */
    @Autowired(name = "isAbleSwitch")
    @JvmField
    var isAbleSwitch: String? = null                         // 方向：up->上行  down->下行

    /**
     * Sent with the collect, alarm and station requests as this device's push client id.
     */
    private val clientId by lazy {
        PushManager.getInstance().getClientid(applicationContext)
    }

    /**
     * Created anew by startWebSocket on every station load and torn down in onDestroy; it is used
     * only as a JS bridge for live vehicle messages.
     */
    private var mWebSokect: BridgeWebView? = null

    private var mIsShowBack = false //是否切换方向

    /**
     * Sort number of the station the user last tapped; 0 means none has been tapped, so loads fall
     * back to the server's value. It is also passed to the digital map screen.
     */
    private var mixSiteSort = 0           // 综合排序

    /**
     * Both stay 0.0 until a successful fix, so loads sent after a failed fix carry 0.0
     * coordinates.
     */
    private var currentLongitude: Double = 0.0    // 当前定位经度
    private var currentLatitude: Double = 0.0    // 当前定位纬度

    /**
     * The three lists are handed to the adapter by reference and are only cleared and refilled in
     * place, never reassigned, so the adapter always reads their current contents.
     */
    private val carInfoList: ArrayList<SimCarInfoModel> = ArrayList()
    private val stationList: ArrayList<SimStationModel> = ArrayList()
    private val alarmClockList: ArrayList<SimAlarmClockModel> = ArrayList()

    /**
     * One-based sort of the selected station. An alarm belongs to it when alarmSiteNum + num
     * equals this value.
     */
    private var currentStationNum = 1             // 当前站点位置
    /**
     * Holds the num of the alarm that isHaveRemind last matched; the cancel request subtracts it
     * to rebuild the alarm's station.
     */
    private var mSetAlarmNum: Int = 0       // 已经设置第几站提醒

    private val simAdapter: SimulationAdapter? by lazy {
        SimulationAdapter(this, stationList, carInfoList, alarmClockList)
    }

    override fun isSetStatusBar(): Boolean {
        return isSetStatusBar
    }

    override fun isActionBar(): Boolean {
        return isActionBar
    }

    override fun isEvent(): Boolean {
        return true
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Any event with action 4096 reloads the alarms for this line and the current direction;
        // all other actions are left to the base class.
        if (event?.action == 4096) {
            viewModel.getAlarmClock(userPreConf.userId, clientId, nearLine?.lineId, isAbleSwitch)
        }
    }

    /**
     * operatingTimeCollect runs only after the list has an adapter. The station load itself starts
     * later, from the location callback that initPermission sets off.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.status_bar_bg)
            statusBarColor(R.color.status_bar_bg)
            statusBarDarkFont(true)
            fullScreen(false)
            titleBarMarginTop(binding.titleBar)
            init()
        }
        binding.title.text = String.emptyValue(nearLine?.lineName)
        layoutManager = LinearLayoutManager(this)
        // Stations scroll sideways, one item per station, in sort order.
        layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = simAdapter
        operatingTimeCollect()
        initPermission()
        initListener()
    }

    override fun registerObserve() {
        super.registerObserve()

        // 线路运行时间
        viewModel.operatingTimeLiveData.observe(this, object : IStateObserver<SimLineLatlngModel>() {
            // Copies the four operating times into the passed-in line and redraws the header. If
            // nearLine is null, nothing is redrawn.
            override fun onSuccess(data: SimLineLatlngModel?) {
                super.onSuccess(data)
                if (data != null) {
                    nearLine?.lineUpStartTime = data.upStartTime
                    nearLine?.lineUpEndTime = data.upEndTime
                    nearLine?.lineDownStartTime = data.downStartTime
                    nearLine?.lineDownEndTime = data.downEndTime
                    showLineInfo(nearLine)
                }
            }
        })

        // 1.获取收藏 2.添加收藏 3.取消收藏
        viewModel.collectLiveData.observe(this, object : IStateObserver<String>(true) {
            // onChanged is overridden so the request tag can be read. 20001 is the initial fetch,
            // where data "1" means collected; 20002 is add; 20003 is cancel, which also sends
            // event 10080.
            override fun onChanged(t: BaseResp<String>) {
                super.onChanged(t)
                when (t.tag) {
                    "20001" -> showGetCollect(t.data == "1")
                    "20002" -> if (t.result) showGetCollect(true)
                    "20003" -> if (t.result) {
                        EventBusUtils.sendEvent(Event(10080))
                        showGetCollect(false)
                    }
                }
            }
        })

        // 根据车查询当前初始化站点和车辆信息
        viewModel.siteCarListLiveData.observe(this) { triple ->
            val entity = triple.first
            val infoList = triple.second
            val alarmClock = triple.third

            // All three lists are cleared before the null check, so a null entity leaves them
            // empty.
            stationList.clear()
            carInfoList.clear()
            alarmClockList.clear()
            if (entity != null) {
                if (isAbleSwitch == "up") {// 切换上行
                    stationList.addAll(entity.upSiteList ?: ArrayList())
                    for (model in stationList) {
                        // Each station in the list gets the same mixSiteSort, which marks the
                        // selected station. For example, if the user tapped station 5 and refresh
                        // was never pressed, every item gets 5; after a refresh, every item gets
                        // the server's upMixSiteSort.
                        if (mixSiteSort != 0 && !isRefreshBtn) {
                            model.mixSiteSort = mixSiteSort
                        } else {
                            model.mixSiteSort = entity.upMixSiteSort
                        }
                    }
                } else {
                    stationList.addAll(entity.downSiteList ?: ArrayList())
                    for (model in stationList) {
                        if (mixSiteSort != 0 && !isRefreshBtn) {
                            model.mixSiteSort = mixSiteSort
                        } else {
                            model.mixSiteSort = entity.downMixSiteSort
                        }
                    }
                }
                if (infoList.isNotEmpty()) {
                    if (isAbleSwitch == "up") {
                        // Cars are split by direction: upDown 1 is kept for "up" and 2 for any
                        // other direction, matching the upDown getter.
                        carInfoList.addAll(infoList.filter { it.upDown == 1 })
                    } else {
                        carInfoList.addAll(infoList.filter { it.upDown == 2 })
                    }
                }

                alarmClockList.addAll(alarmClock)
                simAdapter?.setmCarInfoList(carInfoList)
                simAdapter?.setmAlarmList(alarmClockList)
                simAdapter?.notifyDataSetChanged()

                binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_flase)
                if (stationList.isNotEmpty()) {
                    // Every station carries the same mix sort, so the first item's value is the
                    // selected station; an empty value falls back to 1.
                    currentStationNum = stationList.firstOrNull()?.mixSiteSort ?: 1
                    setCarType(currentStationNum)
                    // An alarm is stored as a start station plus an advance count. For example,
                    // alarmSiteNum 5 and num 2 light the icon when station 7 is selected.
                    if (alarmClockList.any { it.alarmSiteNum + it.num == currentStationNum }) {
                        binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_true2)
                    }
                }
                try {
                    // Scrolls to the zero-based index currentStationNum − 1 with an offset of half
                    // the screen width minus half of 26 dp, which centres a 26 dp item. On a 1080
                    // px screen at 3x density that is 540 − 39 = 501 px.
                    if (layoutManager != null && currentStationNum > 0) {
                        layoutManager?.scrollToPositionWithOffset(
                            currentStationNum - 1,
                            AndroidUtils.deviceWidth(this@SimulationMapActivity) / 2 - dp2px(26) / 2
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Device ids are joined with commas, for example "101,102". Each successful load
                // rebuilds the socket page for exactly the cars now shown.
                val deviceIds = carInfoList.joinToString(",") { "${it.deviceId}" }
                startWebSocket(nearLine?.lineId, deviceIds)
            }
        }

        // 发车时刻表
        viewModel.departureListLiveData.observe(this, object : IStateObserver<List<DepartureModel>>() {
            override fun onSuccess(data: List<DepartureModel>?) {
                super.onSuccess(data)
                // A null list is turned into an empty one, so showTimeTable shows its "not found"
                // toast instead of a dialog.
                showTimeTable(data ?: ArrayList())
            }
        })

        // 设置&取消提醒
        viewModel.alarmClockLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                // Tag 10001 is a set request and 10002 a cancel request, where data "1" means the
                // alarm was removed. A failed result shows the server's description instead.
                if (data.result) {
                    when (data.tag) {
                        "10001" -> showSetAlarmClock()
                        "10002" -> showCancelAlarmClock(data.data == "1")
                    }
                } else {
                    toast(data.resultDesc.orEmpty())
                }
            }
        })

        // 获取所有站点位置的提醒信息
        viewModel.siteAlarmClockLiveData.observe(this) { list ->
            try {
                // Resets the icon first, then relights it if any reloaded alarm targets the
                // selected station, so a removed alarm clears the icon.
                alarmClockList.clear()
                binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_flase)
                alarmClockList.addAll(list)
                for (model in alarmClockList) {
                    if (model.alarmSiteNum + model.num == currentStationNum) {
                        binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_true2)
                    }
                }
                simAdapter?.setmCarInfoList(carInfoList)
                simAdapter?.setmAlarmList(alarmClockList)
                simAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.ivFeedback.setOnClickListener {
            // Navigation goes through LoginNavigationCallback, which receives ARouter's callbacks
            // for the feedback route.
            ARouter.getInstance().build("/home/mine/feedBack")
                .navigation(this, LoginNavigationCallback())
        }

        //分享
        binding.ivShare.setOnClickListener {
            val shareDialog = ShareDialog()
            val ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            shareDialog.setOnCallShareListener(object : ShareDialog.ShareCallback {
                override fun callBackShareListener(platformType: Int) {
                    showShare(platformType)
                }
            })
            shareDialog.show(ft, "share")
        }

        // Sets the flag that makes this and later loads take the server's selected station, then
        // reloads the operating times, the favourite state and the stations.
        binding.refresh.setOnClickListener {
            isRefreshBtn = true
            operatingTimeCollect()
            viewModel.stationCarAlarmClockList(
                nearLine?.lineId, userPreConf.userId, clientId, isAbleSwitch, currentPickCity.areaCode,
                currentLatitude, currentLongitude, "3"
            )
        }

        // 添加&取消收藏
        binding.setCollect.setOnClickListener {
            // The visible label is the only record of the favourite state, and showGetCollect is
            // the code that writes it. "收藏" means not yet collected, so the tap adds; any other
            // text cancels.
            if (binding.tvCollect.text.toString() == "收藏") {
                viewModel.addCollect(userPreConf.userId, clientId, nearLine?.lineId, currentPickCity.areaCode)
            } else {
                viewModel.cancelCollect(userPreConf.userId, clientId, nearLine?.lineId, currentPickCity.areaCode)
            }
        }

        // 设置&取消提醒
        binding.alarmClock.setOnClickListener {
            if (stationList.isNotEmpty()) {
                // Re-reads the selection from the first station. Here an empty value defaults to
                // 0, not the 1 used after a load.
                currentStationNum = stationList.firstOrNull()?.mixSiteSort ?: 0
                // isHaveRemind also stores the matched alarm's num. The cancel request sends
                // currentStationNum − num, so station 7 with num 2 sends "5", the alarm's start
                // station.
                if (isHaveRemind(currentStationNum)) {// 取消提醒
                    viewModel.cancelAlarmClock(
                        userPreConf.userId, clientId, nearLine?.lineId, isAbleSwitch, (currentStationNum - mSetAlarmNum).toString()
                    )
                } else {
                    val stationName = stationList.firstOrNull { it.sort == currentStationNum }?.siteName.orEmpty()
                    // Station 1 has no station before it to count from, so an alarm there is
                    // refused.
                    if (currentStationNum != 1) {
                        showStationPop(currentStationNum, stationName)
                    } else {
                        toast("首站不能设置提醒")
                    }
                }
            }
        }

        // 数字地图
        binding.digitalMap.setOnClickListener {
            ARouter.getInstance().build("/home/digitalmap")
                .withString("lineId", nearLine?.lineId)
                .withString("isAbleSwitch", isAbleSwitch)
                .withDouble("startLatitude", currentLatitude)
                .withDouble("startLongitude", currentLongitude)
                .withInt("mixSiteSort", mixSiteSort)
                .navigation()
        }

        // Switches to the opposite of the current direction.
        binding.reversing.clickRepeatN {
            // upDown is read before isAbleSwitch changes, so the direction flips: "up", null or
            // empty become "down", and anything else becomes "up". The stations are then reloaded
            // for the new direction.
            isAbleSwitch = if (upDown == 1) "down" else "up"
            mIsShowBack = !mIsShowBack
            LogUtils.e("方向: $isAbleSwitch")
            operatingTimeCollect()
            viewModel.stationCarAlarmClockList(
                nearLine?.lineId, userPreConf.userId, clientId, isAbleSwitch, currentPickCity.areaCode,
                currentLatitude, currentLongitude, "3"
            )
        }

        binding.tvDepa.clickRepeatN {
            // Sends the direction as "1" or "2" from upDown, not the up/down string.
            viewModel.getDepartureSchedule(nearLine?.lineId, upDown.toString())
        }

        // A tapped station's sort is written into every item, into the field (the parameter
        // shadows it, hence this.) and into currentStationNum. The car panel and the alarm icon
        // are then recomputed for that station.
        simAdapter?.setListener { mixSiteSort ->
            if (stationList.isNotEmpty()) {
                simAdapter?.setmCarInfoList(carInfoList)
                simAdapter?.setmAlarmList(alarmClockList)
                for (model in stationList) {
                    model.mixSiteSort = mixSiteSort
                }
                this.mixSiteSort = mixSiteSort
                simAdapter?.notifyDataSetChanged()
                currentStationNum = mixSiteSort
                //显示两辆车的位置提醒
                setCarType(mixSiteSort)
                // 显示站点位置闹钟提醒状态
                binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_flase)
                if (alarmClockList.isNotEmpty()) {
                    val model = alarmClockList.firstOrNull { it.alarmSiteNum + it.num == currentStationNum }
                    if (model != null) {
                        binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_true2)
                    }
                }
            }
        }
    }

    // 上下行参数  1->上行  2->下行
    private val upDown: Int
        get() = if (StringUtils.isEmpty(isAbleSwitch) || TextUtils.equals(isAbleSwitch, "up")) {
            // Null, empty or "up" all count as up; only other non-empty values give 2.
            1 // 上行
        } else {
            2 // 下行
        }

    // 已经设置过提醒--设置第几站--提醒
    private fun isHaveRemind(targetPosition: Int): Boolean {
        if (alarmClockList.isNotEmpty()) {
            if (alarmClockList.firstOrNull { targetPosition == it.alarmSiteNum + it.num } != null) {
                mSetAlarmNum = alarmClockList.first { targetPosition == it.alarmSiteNum + it.num }.num
                return true
            }
        }
        return false
    }

    private fun initPermission() {
        // Location starts only when both location permissions are granted. After a denial the
        // station list stays empty until refresh, a direction switch or a socket plan event loads
        // it.
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .description(PermissionDescription())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    startLocation()
                } else {
                    toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                }
            }
    }

    // 根据运营时间判断运行状态
    private fun judgingTime(bean: LineModel?) {
        // Converts the current time to an HH:mm:ss string and parses it back, so it lies on the
        // same reference day as the parsed operating times. Start gets ":00" and end ":59". For
        // example, 06:00–22:30 becomes the range 06:00:00..22:30:59, so 22:31:10 is shown as
        // stopped.
        try {
            val nowTime = System.currentTimeMillis().toString(DateFormatEnum.HH_MM_SS)   // 当前时间
            // If parsing fails this becomes 0, and missing times default to "00:00", which gives a
            // one-minute range.
            val nowDate = nowTime?.toDate(DateFormatEnum.HH_MM_SS)?.time ?: 0
            if (isAbleSwitch == "up") {
                if (nowDate in ("${bean?.lineUpStartTime ?: "00:00"}:00".toDate(DateFormatEnum.HH_MM_SS)?.time
                        ?: 0)..("${bean?.lineUpEndTime ?: "00:00"}:59".toDate(DateFormatEnum.HH_MM_SS)?.time ?: 0)) {
                    binding.llSecond.visible()
                } else {
                    binding.llSecond.gone()
                    binding.tvToday.text = "----"
                    binding.state.text = "已停运"
                }
            } else {
                if (nowDate in ("${bean?.lineDownStartTime ?: "00:00"}:00".toDate(DateFormatEnum.HH_MM_SS)?.time
                        ?: 0)..("${bean?.lineDownEndTime ?: "00:00"}:59".toDate(DateFormatEnum.HH_MM_SS)?.time ?: 0)) {
                    binding.llSecond.visible()
                } else {
                    binding.llSecond.gone()
                    binding.tvToday.text = "----"
                    binding.state.text = "已停运"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception shows the same stopped state as an out-of-hours time.
            binding.llSecond.gone()
            binding.tvToday.text = "----"
            binding.state.text = "已停运"
        }
    }

    private fun operatingTimeCollect() {
        // Both requests answer asynchronously, through operatingTimeLiveData and collectLiveData.
        viewModel.getOldLineOperatingTime(nearLine?.lineId)
        viewModel.getCollect(userPreConf.userId, clientId, nearLine?.lineId, currentPickCity.areaCode)
    }

    @SuppressLint("SetTextI18n")
    private fun showLineInfo(lineInfo: LineModel?) {
        if (lineInfo != null) {
            judgingTime(lineInfo)
            // When driveCode is "2", the direction switch and refresh buttons are hidden; any
            // other value shows them.
            if (lineInfo.driveCode == "2") {
                binding.reversing.gone()
                binding.refresh.gone()
            } else {
                binding.reversing.visible()
                binding.refresh.visible()
            }
            if (isAbleSwitch == "up") {
                // For up, lineMasterName goes in the end-station field and lineSlaveName in
                // tvName; down swaps them. Empty values show "/".
                binding.endStation.text = String.emptyValue(lineInfo.lineMasterName, "/")
                binding.tvName.text = String.emptyValue(lineInfo.lineSlaveName, "/")
                binding.operatingTime.text =
                    String.emptyValue(lineInfo.lineUpStartTime, "/") + "-" + String.emptyValue(lineInfo.lineUpEndTime, "/")
            } else {
                binding.endStation.text = String.emptyValue(lineInfo.lineSlaveName, "/")
                binding.tvName.text = String.emptyValue(lineInfo.lineMasterName, "/")
                binding.operatingTime.text =
                    String.emptyValue(lineInfo.lineDownStartTime, "/") + "-" + String.emptyValue(lineInfo.lineDownEndTime, "/")
            }
        }
    }

    /**
     * The label text set here is the state that the collect button's click handler reads back.
     */
    fun showGetCollect(nowEnshrine: Boolean) {
        if (nowEnshrine) {//已经收藏
            binding.ivCollect.setImageResource(R.drawable.ic_collectline_yes)
            binding.tvCollect.text = "取消收藏"
            binding.tvCollect.setTextColor(ContextCompat.getColor(this@SimulationMapActivity, R.color.collected_text))
        } else {//未收藏
            binding.ivCollect.setImageResource(R.drawable.ic_collectline_flase)
            binding.tvCollect.text = "收藏"
            binding.tvCollect.setTextColor(ContextCompat.getColor(this@SimulationMapActivity, R.color.uncollected_text))
        }
    }

    fun showSetAlarmClock() {
        // Until the server list is reloaded, a local alarm with num 0 and alarmSiteNum equal to
        // the station keeps alarmSiteNum + num equal to that station. No entry is added if one
        // already matches.
        if (!isHaveRemind(currentStationNum)) {
            val alarmBean = SimAlarmClockModel()
            alarmBean.alarmSiteNum = currentStationNum
            alarmBean.num = 0
            alarmClockList.add(alarmBean)
        }
        binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_true2)
        simAdapter?.setmCarInfoList(carInfoList)
        simAdapter?.setmAlarmList(alarmClockList)
        simAdapter?.notifyDataSetChanged()
    }

    fun showCancelAlarmClock(nowCancel: Boolean) {
        // The list changes only when the server confirms removal with "1". Every alarm whose sum
        // equals the selected station is then dropped, but the adapter is refreshed in either
        // case.
        if (nowCancel) {
            if (alarmClockList.isNotEmpty()) {
                val list = ArrayList<SimAlarmClockModel>()
                for (model in alarmClockList) {
                    if (model.alarmSiteNum + model.num != currentStationNum) {
                        list.add(model)
                    }
                }

                alarmClockList.clear()
                alarmClockList.addAll(list)
            }
            binding.ivNotice.setImageResource(R.drawable.ic_stationalarm_flase)
        }
        simAdapter?.setmCarInfoList(carInfoList)
        simAdapter?.setmAlarmList(alarmClockList)
        simAdapter?.notifyDataSetChanged()
    }

    private fun changeType(position: Int, carList: ArrayList<SimCarInfoModel>, i: Int): String {
        // The label depends on how far the car is from the selected position. At 0 it is arrived
        // or departed, by inStation. At 1 it is "距离1站" while still in its station and "即将到站" once
        // it has left. Otherwise it gives the count, so position 8 with the car at 5 gives "距离3站".
        return if (position - carList[i].stationNum == 0) {
            if (carList[i].inStation) "已到站" else "已出站"
        } else {
            if (position - carList[i].stationNum == 1) {
                if (carList[i].inStation) "距离1站" else "即将到站"
            } else {
                "距离" + (position - carList[i].stationNum) + "站"
            }
        }
    }

    /**
     * Blanks out zero distances in the two formats DistanceFormatter gives; a null input returns
     * null.
     */
    private fun endDistanceStr(distance: String?) = if (distance == "0.0m" || distance == "0m") "" else distance

    private fun setCarType(position: Int) {
        // Does nothing unless the line is in service (llSecond is visible). Otherwise it resets
        // both car slots before filling them.
        if (binding.llSecond.visibility == View.VISIBLE) {
            binding.tvToday.text = "----"
            binding.state.text = "未发车"
            binding.tvTomor.text = "----"
            binding.tvState.text = "未发车"
            binding.tvDistance.text = ""
            binding.tomorDistance.text = ""
            val carList = ArrayList<SimCarInfoModel>()
            if (carInfoList.isNotEmpty()) {
                for (index in carInfoList.indices) {
                    // Keeps only cars at or before the selected station, since cars past it cannot
                    // arrive there.
                    if (carInfoList[index].stationNum <= position) {
                        carList.add(carInfoList[index])
                    }
                }
            }

            if (carList.isNotEmpty()) {
                // Sorts by stationNum, highest first, so index 0 is the closest car still
                // approaching. For example, with position 6 and cars at 2, 5 and 7, the kept cars
                // are ordered 5, 2 and car 7 is dropped.
                Collections.sort(carList) { o1: SimCarInfoModel, o2: SimCarInfoModel ->
                    when {
                        o1.stationNum < o2.stationNum -> 1
                        o1.stationNum == o2.stationNum -> 0
                        else -> -1
                    }
                }

                binding.tvToday.text = String.emptyValue(carList[0].plateNumber, "----")
                binding.state.text = changeType(position, carList, 0)
                binding.tvDistance.text =
                    endDistanceStr(DistanceFormatter.conversion(showLocationDistance(position, carList, 0)))

                if (carList.size > 1) {
                    binding.tvTomor.text = String.emptyValue(carList[1].plateNumber, "----")
                    binding.tvState.text = changeType(position, carList, 1)
                    binding.tomorDistance.text =
                        endDistanceStr(DistanceFormatter.conversion(showLocationDistance(position, carList, 1)))
                }
            } else {
                binding.tvDistance.text = ""
                binding.tomorDistance.text = ""
            }
        }
    }

    private fun showLocationDistance(position: Int, carList: ArrayList<SimCarInfoModel>, i: Int): Double {
        var distance = 0.0
        // Zero-based index of the car's current station. distances at index k is used as the gap
        // from that station to the next one.
        val nearStaSort = if (carList[i].stationNum > 0) carList[i].stationNum - 1 else 0
        try {
            if (position - carList[i].stationNum == 0) { //已到站/已出站
                // In this branch distance stays 0.0, so a car at the selected station shows no
                // distance after endDistanceStr.
                carList[i].inStation
            } else {
                if (position - carList[i].stationNum == 1) { //距离1站/即将到站
                    //计算中间距离
                    if (!carList[i].inStation) {
                        // An index at or past the last station is clamped to the last station's
                        // distance.
                        val distances = if (nearStaSort >= stationList.lastIndex) {
                            stationList.lastOrNull()?.distances ?: 0.00
                        } else {
                            stationList.getOrNull(nearStaSort)?.distances ?: 0.00
                        }
                        // A car that has left its station is counted as halfway along the gap. The
                        // value is halved and rounded to one decimal with HALF_UP, so 850 becomes
                        // 425.0 and 855 becomes 427.5.
                        distance = StringUtils.convertToDouble(distances.toString())
                            .divide(BigDecimal.valueOf(2), 1, BigDecimal.ROUND_HALF_UP).toDouble()
                    } else {
                        distance = if (nearStaSort >= stationList.lastIndex) {
                            stationList.lastOrNull()?.distances ?: 0.0
                        } else {
                            stationList.getOrNull(nearStaSort)?.distances ?: 0.0
                        }
                    }
                } else { //距离超过1站
                    // Adds up the gaps from the car's station up to the selected one, halving the
                    // first gap if the car has already left. For example, with the car at station
                    // 3 having left and position 6, the total is distances[2]/2 + distances[3] +
                    // distances[4].
                    for (index in nearStaSort until position - 1) {
                        distance += if (index == nearStaSort && !carList[i].inStation) {
                            (stationList[nearStaSort]?.distances ?: 0.0) / 2
                        } else {
                            if (index >= stationList.lastIndex) {
                                stationList.lastOrNull()?.distances ?: 0.0
                            } else {
                                stationList[index]?.distances ?: 0.0
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If an exception occurs, the distance summed so far is returned as it stands.
            e.printStackTrace()
        }
        return distance
    }

    //定位
    private fun startLocation() {
        // The station load is sent even when the fix is null or failed, in which case it uses the
        // previous or 0.0 coordinates.
        AmapLocationHelper(this@SimulationMapActivity).registerListener { aMapLocation ->
            if (aMapLocation != null) {
                if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功
                    LogUtils.e(aMapLocation.address)
                    currentLatitude = aMapLocation.latitude
                    currentLongitude = aMapLocation.longitude
                }
            }
            viewModel.stationCarAlarmClockList(
                nearLine?.lineId, userPreConf.userId, clientId, isAbleSwitch, currentPickCity.areaCode,
                currentLatitude, currentLongitude, "3"
            )
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same teardown as in startWebSocket: both handlers are removed before the view is
        // destroyed and the reference is dropped.
        if (mWebSokect != null) {
            mWebSokect!!.unregisterHandler("busstopTravelEvent2.5")
            mWebSokect!!.unregisterHandler("planTravelChangedEvent2.5")
            mWebSokect!!.removeAllViews()
            mWebSokect!!.destroy()
            mWebSokect = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the Umeng share SDK can finish callbacks that come back from the
        // target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    fun showShare(platformType: Int) {
        val image = UMImage(this, R.drawable.ic_loginlogo)
        val web = UMWeb("https://download.example/app/download.html")
        web.title = "示例公交-实时公交"
        web.setThumb(image)
        web.description = "覆盖公交信息，通过示例公交APP查看实时公交信息；换乘服务输入起点、终点，为乘客匹配最优出行方案。"
        // Codes 0–3 pick a SHARE_MEDIA platform; any other code shares nothing.
        when (platformType) {
            0 -> ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share()
            1 -> ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share()
            2 -> ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share()
            3 -> ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share()
        }
    }

    /**
     * The start callback is empty. Success, failure and cancel each show a toast.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        override fun onStart(platform: SHARE_MEDIA) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        override fun onResult(platform: SHARE_MEDIA) {
            toast("分享成功")
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            toast("分享失败")
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        override fun onCancel(platform: SHARE_MEDIA) {
            toast("取消分享")
        }
    }

    //显示上下行时间
    private fun showTimeTable(list: List<DepartureModel>?) {
        try {
            // A null or empty list, or any exception while building the dialog, shows the same
            // "not found" toast.
            if (!list.isNullOrEmpty()) {
                val newFragment = TimeTableDialog().newInstance(list)
                newFragment.run {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    show(ft, "timetable")
                }
            } else {
                toast("未查询到发车时刻表")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("未查询到发车时刻表")
        }
    }

    private fun showStationPop(targetPosition: Int, stationName: String?) {
        // A bottom sheet offering an alarm one, two or three stations ahead of the target.
        val myDialog = Dialog(this, R.style.BottomDialog)
        val viewBinding: LayoutRemindpopBinding = LayoutRemindpopBinding.inflate(layoutInflater)
        myDialog.setContentView(viewBinding.root)
        myDialog.setCanceledOnTouchOutside(true)
        myDialog.setCancelable(true)

        val alarmStations = ArrayList<String>()
        alarmStations.add("提前1站")
        alarmStations.add("提前2站")
        alarmStations.add("提前3站")
        viewBinding.listView.layoutManager = LinearLayoutManager(this)
        val stationListAdapter = StationListAdapter(alarmStations)
        viewBinding.listView.adapter = stationListAdapter

        // Row p stands for an advance of p+1 stations. The request sends p+1 and target − (p+1),
        // so target 7 with the second row sends "2" and "5", which add back up to 7.
        stationListAdapter.setOnItemClickListener { _, _, position ->
            myDialog.dismiss()
            viewModel.setAlarmClock(userPreConf.userId,
                clientId,
                nearLine?.lineId, (position + 1).toString(), isAbleSwitch, (targetPosition - (position + 1)).toString(), stationName
            )
        }

        myDialog.show()
        // After show(), the window is widened to the full device width, sized to its content and
        // moved to the bottom of the screen.
        val dialogWindow = myDialog.window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.width = AndroidUtils.deviceWidth(this)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = layoutParams
        dialogWindow?.setGravity(Gravity.BOTTOM)
    }

    private fun startWebSocket(lineId: String?, deviceIds: String?) {
        // Any earlier bridge is torn down first, so only one page, for the current cars, is ever
        // listening.
        if (mWebSokect != null) {
            mWebSokect!!.unregisterHandler("busstopTravelEvent2.5")
            mWebSokect!!.unregisterHandler("planTravelChangedEvent2.5")
            mWebSokect!!.removeAllViews()
            mWebSokect!!.destroy()
            mWebSokect = null
        }
        mWebSokect = BridgeWebView(this)
        mWebSokect!!.setDefaultHandler(DefaultHandler())
        mWebSokect!!.setWebChromeClient(WebChromeClient())
        mWebSokect!!.setWebViewClient(MyWebViewClient(mWebSokect!!))
        // The socket address, line id and device ids go to the page's functionInJs handler as one
        // JSON string; the page itself is then loaded from the app's assets.
        val content = SocketEntity(ServerAddress.of("https://socket.example/pull_bus"), lineId, deviceIds)
        mWebSokect!!.callHandler(
            "functionInJs", gson.toJson(content)
        ) { data -> LogUtils.e("functionInJs=========$data") }
        mWebSokect!!.loadUrl("file:///android_asset/indexandroid.html")
        // 监听
        mWebSokect!!.registerHandler("busstopTravelEvent2.5") { data, _ ->
            LogUtils.e("Configuration.BUSSTOP_TRAVELEVENT=========$data")
            if (StringUtils.isEmpty(data)) return@registerHandler
            // The message is JSON whose content field is itself a JSON string, so it is parsed
            // twice: first into SokectDataBean, then the content into SocketContent.
            val messageReceive = gson.fromJson(data, SokectDataBean::class.java)
            try {
                if (!StringUtils.isEmpty(messageReceive.content)) {
                    val bean = gson.fromJson(messageReceive.content, SocketContent::class.java)
                    onRefreshAdapterPosition(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mWebSokect!!.registerHandler("planTravelChangedEvent2.5") { data, _ ->
            LogUtils.e("planTravelChangedEvent2.5=========$data")
            // A plan change triggers a full reload. That load runs this method again, which
            // replaces the current bridge.
            operatingTimeCollect()
            viewModel.stationCarAlarmClockList(
                nearLine?.lineId, userPreConf.userId, clientId, isAbleSwitch, currentPickCity.areaCode,
                currentLatitude, currentLongitude, "3"
            )
        }
    }

    private fun onRefreshAdapterPosition(bean: SocketContent) {
        // Ignores updates for the other direction, for sorts beyond the station count, when there
        // are no cars, for unknown devices, and when neither the station nor inStation changed.
        if (upDown != bean.upDown) return
        if (bean.sort > stationList.size) return
        if (carInfoList.isEmpty()) {
            return
        }
        val car = carInfoList.firstOrNull() { it.deviceId == bean.deviceId } ?: return
        if (car.inStation == bean.isInStation && car.stationNum == bean.sort) return

        val originalPosition = stationList.indexOfFirst { it.sort == car.stationNum }
        // The car is changed in place inside the shared carInfoList, so the adapter sees the new
        // position without being given a new list.
        car.inStation = bean.isInStation
        car.stationNum = bean.sort
        val updatePosition = stationList.indexOfFirst { it.sort == car.stationNum }
        LogUtils.e("旧的下标：$originalPosition")
        LogUtils.e("新的下标：$updatePosition")
        // The car has already been changed at this point. Only the row updates and the panel
        // refresh are skipped when a sort has no matching station.
        if (originalPosition == -1 || updatePosition == -1) {
            LogUtils.e("未找到对应下标")
            return
        }
        if (originalPosition == updatePosition) {
            simAdapter?.notifyItemChanged(updatePosition)
        } else {
            simAdapter?.notifyItemChanged(originalPosition) //更新车辆原有位置
            simAdapter?.notifyItemChanged(updatePosition)
        }
        // Recomputes the two-car panel for the selected station, because the car that moved may
        // now be the nearest one.
        setCarType(currentStationNum)
    }
}
