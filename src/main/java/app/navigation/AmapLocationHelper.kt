package app.navigation

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationListener

/**
 * 定位工具类
 */
class AmapLocationHelper(locationContext:Context) {

    @JvmField
    var locationClient: AMapLocationClient? = null

    /**
     * If the client constructor throws, the catch logs it and locationClient stays null, so every
     * later method silently does nothing through its null checks.
     */
    init {
        try {
            // Taking the application context keeps the client from holding on to a shorter-lived
            // context such as an activity.
            locationClient = AMapLocationClient(locationContext.applicationContext)
            locationClient?.setLocationOption(getQuickLocationOption())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AMapLocationClient", "未同意用户授权政策")
        }

    }

    /**
     * 默认的定位参数
     * @param onceLocation 单次定位还是多次定位
     */
    fun defaultLocationClientOption(onceLocation: Boolean): AMapLocationClientOption {
        // GPS is tried first for at most 1000 ms, and with onceLocation false, updates repeat
        // every 1000 ms.
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isGpsFirst = true
        option.gpsFirstTimeout = 1000 * 1
        option.isNeedAddress = true
        option.isOnceLocation = onceLocation
        option.isSensorEnable = true
        option.isLocationCacheEnable = true
        option.isMockEnable = false
        option.interval = 1000 * 1
        return option
    }

    /**
     * The constructor applies this option, so a new helper asks for a single network-based fix
     * with address, no Wi-Fi scan and no cache.
     */
    fun getQuickLocationOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        //可选，设置定位模式
        option.locationMode = AMapLocationMode.Battery_Saving
        option.isGpsFirst = false
        option.isNeedAddress = true
        option.isOnceLocation = true
        option.isWifiScan = false
        option.isLocationCacheEnable = false
        return option
    }

    fun getGetDefaultLocationClientOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        //设置定位协议类型
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
        //可选，设置定位模式
        option.locationMode = AMapLocationMode.Battery_Saving
        //可选，设置是否gps优先
        option.isGpsFirst = true
        //可选，设置网络请求超时时间
        option.httpTimeOut = 30000
        //可选，设置定位间隔
        option.interval = 1000
        //可选，设置是否返回逆地理地址信息
        option.isNeedAddress = true
        //可选，设置是否单次定位
        option.isOnceLocation = true
        //可选，设置是否等待设备wifi刷新
        option.isOnceLocationLatest = false
        //可选，设置是否使用传感器
        option.isSensorEnable = false
        //可选，设置是否开启wifi扫描
        option.isWifiScan = false
        option.isLocationCacheEnable = true
        option.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        return option
    }

    /**
     * 监听
     */
    fun registerListener(listener: AMapLocationListener?): AmapLocationHelper {
        // A null listener is ignored; each listener method returns this so calls can be chained.
        listener?.let {
            locationClient?.setLocationListener(it)
        }
        return this
    }

    fun unregisterListener(listener: AMapLocationListener?): AmapLocationHelper {
        listener?.let {
            locationClient?.unRegisterLocationListener(it)
        }
        return this
    }

    /**
     * 定位配置
     */
    fun setLocationOption(option: AMapLocationClientOption): AmapLocationHelper {
        // 先停止定位
        if (locationClient!=null && locationClient!!.isStarted) {
            locationClient?.stopLocation()
        }
        // 再配置新的option
        locationClient?.setLocationOption(option)
        return this
    }

    fun start() {
        // The isStarted check makes repeated start calls harmless.
        if (locationClient!=null && !locationClient!!.isStarted) {
            locationClient?.startLocation()
        }
    }

    fun stop() {
        // Both stop and destroy happen only while the client is running, so a client that was
        // never started is not destroyed here.
        if (locationClient!=null && locationClient!!.isStarted) {
            locationClient?.stopLocation()
            locationClient?.onDestroy()
        }
    }

}
