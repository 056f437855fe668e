/*
 * Plans a walking or driving route between two points from the launching intent and runs
 * turn-by-turn navigation on it with the AMap navigation SDK. onCreate inflates the binding and
 * calls initView, which forwards map view creation and registers both listeners. Only after that
 * does it read the intent and request a route. When the route is calculated, aMapNaviListener
 * starts real or emulated navigation depending on mIsGps. Pause, resume and destroy are forwarded
 * to the map view, and onDestroy also detaches the listener and stops navigation.
 */
package com.valdato.business.ui.nearsite

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.apkfuns.logutils.LogUtils
import com.valdato.business.databinding.ActivityBasicNaviBinding
import com.valdato.libcommon.ktx.toast

/**
 * 路线规划以及导航
 */
class RouteNaviActivity : FragmentActivity() {

    /**
     * Set in onCreate before initView runs. The lifecycle methods that use it run only after
     * onCreate.
     */
    lateinit var binding: ActivityBasicNaviBinding
    /**
     * Read from the "gps" extra, which defaults to false, and checked when a route succeeds to
     * pick real or emulated navigation.
     */
    var mIsGps = false

    /**
     * Obtained through AMapNavi.getInstance in initView. Until then it is null, and the null-safe
     * calls on it do nothing.
     */
    var mAMapNavi: AMapNavi? = null

    private val aMapNaviViewListener = object : AMapNaviViewListener {
        override fun onNaviSetting() {}
        // Cancelling from the navigation view finishes this activity, which leads to the cleanup
        // in onDestroy.
        override fun onNaviCancel() {
            finish()
        }

        override fun onNaviBackClick(): Boolean {
            return false
        }

        override fun onNaviMapMode(mode: Int) {}
        override fun onNaviTurnClick() {}
        override fun onNextRoadClick() {}
        override fun onScanViewButtonClick() {}
        override fun onLockMap(isLock: Boolean) {}
        override fun onNaviViewLoaded() {}
        override fun onMapTypeChanged(type: Int) {}
        override fun onNaviViewShowMode(showMode: Int) {}
    }

    private val aMapNaviListener = object : AMapNaviListener {
        // Values 0, 1 and 2 each show a toast and log the same text about the current road type.
        // Any other value is ignored.
        override fun notifyParallelRoad(i: Int) {
            if (i == 0) {
                toast("当前在主辅路过渡")
                LogUtils.d("当前在主辅路过渡")
                return
            }
            if (i == 1) {
                toast("当前在主路")
                LogUtils.d("当前在主路")
                return
            }
            if (i == 2) {
                toast("当前在辅路")
                LogUtils.d("当前在辅路")
                return
            }
        }  //导航道路类型的回调。用来告知当前在高架主路或者高架辅路上。

        override fun onArrivedWayPoint(wayId: Int) {}  //已到达途径点回调。

        override fun onInitNaviFailure() {}  //导航页初始化失败的回调

        override fun onInitNaviSuccess() {} //导航页初始化成功的回调。

        override fun onStartNavi(type: Int) {} //开始导航回调

        override fun onTrafficStatusUpdate() {}

        override fun onLocationChange(location: AMapNaviLocation?) {}

        override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {}

        override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {}

        override fun onGetNavigationText(type: Int, text: String?) {}

        override fun onGetNavigationText(text: String?) {}

        override fun onEndEmulatorNavi() {}

        override fun onArriveDestination() {}  //已到达终点回调

        override fun onCalculateRouteFailure(errorCode: Int) {} //导航算路失败回调

        // Of the two failure callbacks, only this result-object variant does anything: it logs the
        // error detail when the result is non-null.
        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            result?.let {
                LogUtils.e(it.errorDetail)
            }
        } //导航算路失败回调，返回AMapCalcRouteResult对象，如需获取AMapCalcRouteResult的错误详情，请调用getErrorDetail()方法。

        override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) { //算路成功回调，返回AMapCalcRouteResult对象
            // Mode 1 is passed for GPS navigation and mode 2 for emulated navigation. Emulated
            // navigation runs at the speed set in initView.
            if (mIsGps) {
                mAMapNavi?.startNavi(1) // GPS导航
            } else {
                mAMapNavi?.startNavi(2) // 模拟导航
            }
        }

        override fun onCalculateRouteSuccess(routeIds: IntArray?) {}

        override fun onReCalculateRouteForTrafficJam() {}

        override fun onReCalculateRouteForYaw() {}

        override fun onGpsOpenStatus(enabled: Boolean) {}

        override fun onNaviInfoUpdate(info: NaviInfo?) {}

        override fun onGpsSignalWeak(isWeak: Boolean) {}

        override fun onPlayRing(type: Int) {} // 用于播放语音无法正常通过sdk播放的处理

        override fun showCross(cross: AMapNaviCross?) {}

        override fun hideCross() {}

        override fun showModeCross(cross: AMapModelCross?) {}

        override fun hideModeCross() {}

        override fun updateAimlessModeStatistics(stat: AimLessModeStat?) {}

        override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) {}

        override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {}

        override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {}

        override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}

        override fun hideLaneInfo() {}

        override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>?) {}  //服务区更新回调消息

        override fun updateCameraInfo(infos: Array<out AMapNaviCameraInfo>?) {} //电子眼更新回调。

        override fun updateIntervalCameraInfo(startCamera: AMapNaviCameraInfo?, endCamera: AMapNaviCameraInfo?, status: Int) {}  //区间测速更新回调。
    }

    /**
     * Wraps the start and end points in single-element lists, adds an empty waypoint list and asks
     * the SDK for a driving route. The result arrives later in aMapNaviListener.
     */
    private fun calculateDriveRoute(s: NaviLatLng, e: NaviLatLng) {
        val startList = ArrayList<NaviLatLng>()

        startList.add(s)
        val endList = ArrayList<NaviLatLng>()
        val wayPointList = ArrayList<NaviLatLng>()
        endList.add(e)

        // Only the first flag is true. If mAMapNavi is null, the strategy falls back to 10, and if
        // the call throws, it becomes 0.
        val strategy = try {
            mAMapNavi?.strategyConvert(
                true,
                false,
                false,
                false,
                false
            ) ?: 10
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        mAMapNavi?.calculateDriveRoute(startList, endList, wayPointList, strategy)
    }

    /**
     * 步行导航
     */
    private fun calculateWalkRoute(
        start: NaviLatLng,
        end: NaviLatLng
    ) {
        val avoidlist = ArrayList<NaviLatLng>()
        val passList = ArrayList<NaviLatLng>()
        val endList = ArrayList<NaviLatLng>()
        try {
            val i =
                mAMapNavi!!.strategyConvert(
                    true,
                    false,
                    false,
                    true,
                    false
                )    //选择
            LogUtils.e(i.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        avoidlist.add(start)
        endList.add(end)
        // The walk request takes the two points directly. Success comes through the same callback
        // as driving, so mIsGps decides the navigation mode here as well.
        mAMapNavi?.calculateWalkRoute(start, end)
    }

    /**
     * 获取经纬度
     */
    private fun getNaviParam() {
        // Nothing is planned without an intent. The "type" extra defaults to 3, which selects
        // walking, and any other value, such as 1, selects driving. If "start" or "end" is
        // missing, no route is requested and navigation never starts.
        intent ?: return
        mIsGps = intent.getBooleanExtra("gps", false)
        val start = intent.getParcelableExtra<NaviLatLng>("start")
        val end = intent.getParcelableExtra<NaviLatLng>("end")
        val type = intent.getIntExtra("type", 3)
        if (start != null && end != null) {
            if (type == 3)
                calculateWalkRoute(start, end)// 步行规划路线以及导航实现
            else
                calculateDriveRoute(start, end)//驾车路线规划以及导航实现
        }
    }


    /**
     * The listener must be registered before getNaviParam requests a route. Otherwise the success
     * callback that starts navigation would not reach it.
     */
    fun initView(savedInstanceState: Bundle?) {
        //高德的地图，负责关注、并将设置控制与系统的activity的生命周期相绑定
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.setAMapNaviViewListener(aMapNaviViewListener)
        // 单例 导航类的创建
        mAMapNavi = AMapNavi.getInstance(applicationContext)
        mAMapNavi?.addAMapNaviListener(aMapNaviListener)
        // 使用内置语音播报
        mAMapNavi?.setUseInnerVoice(true, false)
        //设置模拟导航的行车速度
        mAMapNavi?.setEmulatorNaviSpeed(60);
        // 获取导航参数并规划路线
        getNaviParam()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which uses it to set up the map view.
        binding = ActivityBasicNaviBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    /**
     * 销毁活动时，须调用onDestroy()方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed first, then this activity's listener is detached from the
        // shared navigation instance, and then navigation and route recalculation are stopped.
        binding.mapView.onDestroy()
        mAMapNavi?.removeAMapNaviListener(aMapNaviListener)
        //停止驱动、步行、模拟等导航及路径重新计算器。
        mAMapNavi?.stopNavi()
    }

    /**
     * 暂停
     */
    override fun onPause() {
        super.onPause()
        // Pause and resume are passed on to the map view so that its state follows the activity
        // lifecycle.
        binding.mapView.onPause()
    }

    /**
     * 恢复
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

}
