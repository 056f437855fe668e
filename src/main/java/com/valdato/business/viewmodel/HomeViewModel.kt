/*
 * Holds the app's home and transit screen data, with one observable holder per kind of server
 * result, and starts every request in viewModelScope so it is cancelled when the view model is
 * cleared. Most public methods pass their arguments and the matching holder to a lazily created
 * HomeRepository, which fills the holder for the UI to observe. Some methods instead build a
 * BusinessApiService through RetrofitManager and call helper functions such as
 * collectStationCarList, cancelCollectRequest or loadSiteAlarmClock. collectLiveData and
 * alarmClockLiveData are each shared by two or three operations, and the tagging methods write a
 * fixed tag string to the holder before their request.
 */
package com.valdato.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdato.business.entity.ActionNewBean
import com.valdato.business.entity.BulletinBean
import com.valdato.business.entity.DepartureModel
import com.valdato.business.entity.ImageSource
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.LostFoundItem
import com.valdato.business.entity.MapChooseSiteModel
import com.valdato.business.entity.NewsModel
import com.valdato.business.entity.NoticeModel
import com.valdato.business.entity.QuestionModel
import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimLineLatlngModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.entity.VersionInfo
import com.valdato.business.entity.Weather
import com.valdato.business.repository.BusinessApiService
import com.valdato.business.repository.HomeRepository
import com.valdato.libcommon.entity.ConfDetailModel
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.net.RetrofitManager
import com.valdato.libcommon.net.StateLiveData
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class HomeViewModel : ViewModel() {

    /**
     * Filled by getQuestionList.
     */
    val questionLiveData = StateLiveData<List<QuestionModel>>()

    /**
     * Receives the result of uploadFile, and editNameFileLiveData receives the result of editName.
     */
    val uploadFileLiveData = StateLiveData<List<ImageSource>>()
    val editNameFileLiveData = StateLiveData<String>()

    val weatherLiveData = StateLiveData<Weather>()

    //查询最近站点
    val nearStationLiveData = StateLiveData<SiteOrLineModel>()

    //查询附近线路
    val nearLineLiveData = StateLiveData<List<LineModel>>()

    //查询我的收藏
    val collectLineLiveData = StateLiveData<List<LineModel>>()

    //搜索线路or站点
    val searchSiteOrLineLiveData = StateLiveData<SiteOrLineModel>()

    //老批量查询运营时间
    val operatingTimeLiveData = StateLiveData<SimLineLatlngModel>()

    /**
     * Filled by getCarData for a single line id.
     */
    val simCarInfoLiveData = StateLiveData<List<SimCarInfoModel>>()

    //收藏返回
    val collectLiveData = StateLiveData<String>()

    //闹钟
    val alarmClockLiveData = StateLiveData<String>()

    //站点
    val allSiteLiveData = StateLiveData<SimStationAllModel>()

    //站点车辆
    val siteCarListLiveData =
        MutableLiveData<Triple<SimStationAllModel?, List<SimCarInfoModel>, List<SimAlarmClockModel>>>()

    /**
     * A plain MutableLiveData pairing a nullable station model with its vehicle list. No method in
     * this class assigns it directly.
     */
    val siteCarLiveData = MutableLiveData<Pair<SimStationAllModel?, List<SimCarInfoModel>>>()

    //班次
    val departureListLiveData = StateLiveData<List<DepartureModel>>()

    //版本升级
    val versionLiveData = StateLiveData<VersionInfo>()

    //注册
    var registerCodeLiveData: StateLiveData<String> = StateLiveData()

    //注销
    var submitLogoutLiveData: StateLiveData<String> = StateLiveData() //提交注销，短信验证码校验

    //站点闹钟
    val siteAlarmClockLiveData = MutableLiveData<List<SimAlarmClockModel>>()

    //公告
    var bulletinsLiveData: StateLiveData<List<BulletinBean>> = StateLiveData()

    var actionNewBeanLiveData: StateLiveData<List<ActionNewBean>> = StateLiveData()

    /**
     * Triple of a nullable configuration model, notices and news. queryConfModel hands the whole
     * view model to a helper, which can reach this public field.
     */
    val confDetailLiveData =
        MutableLiveData<Triple<ConfDetailModel?, List<NoticeModel>, List<NewsModel>>>()


    /**
     * The list is filled by announcementList, and noticeDetailLiveData by announcementOne.
     */
    var noticeLiveData: StateLiveData<List<NoticeModel>> = StateLiveData()
    var noticeDetailLiveData: StateLiveData<NoticeModel> = StateLiveData()
    /**
     * Paging values are strings and are forwarded unchanged. keyWord defaults to null, so a call
     * without a keyword sends null.
     */
    fun announcementList(
        pageNo: String?,
        pageSize: String?,
        keyWord: String? = null
    ) {
        viewModelScope.launch {
            repository.announcementList(pageNo, pageSize, keyWord, noticeLiveData)
        }
    }

    var newsListLiveData: StateLiveData<List<NewsModel>> = StateLiveData()
    /**
     * Same pattern as announcementList, writing into newsListLiveData.
     */
    fun newsList(pageNo: String?, pageSize: String?, keyWord: String? = null) {
        viewModelScope.launch {
            repository.newsList(pageNo, pageSize, keyWord, newsListLiveData)
        }
    }


    /**
     * lineLiveData is filled by getLineById, stationLiveData by getLineSiteByLineId, the rule flag
     * by checkShowVehicleRule, GPS vehicles by getVehicleGps and lost-and-found items by
     * getLostFoundList.
     */
    var lineLiveData: StateLiveData<SimLineLatlngModel> = StateLiveData()
    var stationLiveData: StateLiveData<SimStationAllModel> = StateLiveData()
    var checkShowVehicleRuleLiveData: StateLiveData<Boolean> = StateLiveData()
    var vehicleGpsLiveData: StateLiveData<List<SimCarInfoModel>> = StateLiveData()
    var lostFoundListLiveData: StateLiveData<List<LostFoundItem>> = StateLiveData()

    //未读数量
    var selectNotReadCountLiveData: StateLiveData<Int> = StateLiveData()

    /**
     * Filled by getSiteByCorpId.
     */
    var selectSiteLiveData: StateLiveData<List<MapChooseSiteModel>> = StateLiveData()

    /**
     * Created on the first request that needs it. Every later call in this view model reuses the
     * same instance.
     */
    private val repository: HomeRepository by lazy {
        HomeRepository()
    }


    //常见问题
    fun getQuestionList() {
        viewModelScope.launch {
            repository.getQuestionList(questionLiveData)
        }
    }

    /**
     * 图片上传
     */
    fun uploadFile(fileList: List<String>) {
        // The multipart parts are built on the calling thread before the coroutine starts. An
        // empty fileList still launches an upload with an empty list.
        val list = mutableListOf<MultipartBody.Part>()
        fileList.forEach {
            val file = File(it)
            // Every file is declared as image/png whatever its extension.
            val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
            // Each part is named "file" and uses the path's last segment as its file name. For
            // example, "/data/pics/a.jpg" becomes file name "a.jpg" with type image/png.
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
            list.add(body)
        }
        // All parts go out in one uploadFiles call, and the result lands in uploadFileLiveData.
        viewModelScope.launch {
            repository.uploadFiles(list, uploadFileLiveData)
        }
    }

    /**
     * 修改昵称
     */
    fun editName(nickname: String) {
        viewModelScope.launch {
            repository.editName(nickname, editNameFileLiveData)
        }
    }

    /**
     * 获取天气信息
     */
    fun getWeather(city: String?) {
        viewModelScope.launch {
            repository.getWeather(city, weatherLiveData)
        }
    }

    /**
     * 查询附近站点
     */
    fun queryNearStation(
        longitude: Double,
        latitude: Double,
        areaCode: String?,
        coordinateType: String?
    ) {
        viewModelScope.launch {
            repository.queryNearStation(longitude, latitude, areaCode, coordinateType, nearStationLiveData)
        }
    }

    /**
     * 查询附近线路
     */
    fun queryNearLine(
        longitude: Double,
        latitude: Double,
        areaCode: String?,
        coordinateType: String?
    ) {
        viewModelScope.launch {
            repository.queryNearLine(longitude, latitude, areaCode, coordinateType, nearLineLiveData)
        }
    }

    /**
     * 查询收藏夹
     */
    fun queryCollect(userId: String?, cId: String?, areaCode: String?) {
        viewModelScope.launch {
            repository.queryCollect(userId, cId, areaCode, collectLineLiveData)
        }
    }

    fun searchSiteOrLine(keyword: String?, areaCode: String?) {
        viewModelScope.launch {
            repository.searchSiteOrLine(keyword, areaCode, searchSiteOrLineLiveData)
        }
    }

    fun getOldLineOperatingTime(lineId: String?) {
        viewModelScope.launch {
            repository.getOldLineOperatingTime(lineId, operatingTimeLiveData)
        }
    }


    fun stationCarList(
        lineId: String?,
        areaCode: String?,
        latitude: Double?,
        longitude: Double?,
        coordinateType: String?
    ) {
        // The service is obtained before launching.
        val service = RetrofitManager.initRetrofit().getService(BusinessApiService::class.java)

        // A null lineId or areaCode becomes "". The coordinates and coordinateType pass through
        // and may be null. The coroutine's own scope is handed on, so any child work it starts is
        // cancelled with the view model.
        viewModelScope.launch {
            collectStationCarList(this, service, lineId.orEmpty(), areaCode.orEmpty(), latitude, longitude, coordinateType)
        }
    }
    fun stationCarAlarmClockList(
        lineId: String?,
        userId: String?,
        cId: String?,
        upOrDown: String?,
        areaCode: String?,
        latitude: Double?,
        longitude: Double?,
        coordinateType: String?
    ) {
        // As in stationCarList, the service is built synchronously on the caller's thread.
        val service = RetrofitManager.initRetrofit().getService(BusinessApiService::class.java)

        viewModelScope.launch {
            // Every nullable string except the coordinates is turned into "". The view model
            // itself is passed so the helper can write its results into this class's public
            // holders.
            collectSiteCarAlarmClockList(service, lineId.orEmpty(), areaCode.orEmpty(), latitude, longitude, coordinateType.orEmpty(), userId.orEmpty(), cId.orEmpty(), upOrDown.orEmpty(), this@HomeViewModel)
        }
    }

    fun queryConfModel() {
        val service = RetrofitManager.initRetrofit().getService(BusinessApiService::class.java)
        viewModelScope.launch {
            // This call takes two arguments, so it goes to a different function with the same
            // name, not back to this zero-argument member.
            queryConfModel(service,this@HomeViewModel)
        }
    }

    fun getCarData(lineId: String?) {
        viewModelScope.launch {
            repository.getCarData(lineId, simCarInfoLiveData)
        }
    }

    fun getStationList(
        lineId: String?,
        areaCode: String?,
        latitude: Double?,
        longitude: Double?,
        coordinateType: String?
    ) {
        viewModelScope.launch {
            repository.getStationList(lineId, areaCode, latitude, longitude, coordinateType, allSiteLiveData)
        }
    }


    //收藏
    fun addCollect(
        userId: String?,
        cid: String?,
        lineId: String?,
        areaCode: String?
    ) {
        viewModelScope.launch {
            // The tag is written inside the coroutine just before the request. Here it is "20002",
            // while getCollect uses "20001".
            collectLiveData.tag = "20002"
            // The request body is one JSON string built from this ordered map rather than separate
            // parameters. LinkedHashMap keeps the key order userId, cid, lineId, areaCode in the
            // serialized object.
            val params = LinkedHashMap<String, String?>()
            params["userId"] = userId
            params["cid"] = cid
            params["lineId"] = lineId
            params["areaCode"] = areaCode
            val data = gson.toJson(params)
            repository.addCollect(data, collectLiveData)
        }
    }

    fun cancelCollect(
        userId: String?,
        cId: String?,
        lineId: String?,
        areaCode: String?
    ) {
        viewModelScope.launch {
            // Nulls become "" before cancelCollectRequest runs. Unlike addCollect and getCollect,
            // this method writes no tag to collectLiveData.
            cancelCollectRequest(userId.orEmpty(), cId.orEmpty(), lineId.orEmpty(), areaCode.orEmpty())
        }
    }

    fun getCollect(
        userId: String?,
        cId: String?,
        lineId: String?,
        areaCode: String?
    ) {
        viewModelScope.launch {
            // Marks the shared collect holder with "20001" before querying the collection state.
            collectLiveData.tag = "20001"
            repository.getCollect(userId, cId, lineId, areaCode, collectLiveData)
        }
    }

    fun getDepartureSchedule(lineId: String?, upOrDown: String?) {
        viewModelScope.launch {
            repository.getDepartureSchedule(lineId, upOrDown, departureListLiveData)
        }
    }


    fun checkVersion() {
        viewModelScope.launch {
            // Both arguments are fixed literals, not caller input.
            repository.checkVersion("1643830611", "1", versionLiveData)
        }
    }


    fun getRegisterCode(deviceId: String, mobile: String, imageCaptcha: String) {
        viewModelScope.launch {
            repository.getRegisterCode(deviceId, mobile, imageCaptcha, registerCodeLiveData)
        }
    }


    fun submitLogout(
        phone: String,
        deviceId: String?,
        smsCaptcha: String
    ) {
        viewModelScope.launch {
            repository.submitLogout(phone, deviceId, smsCaptcha, submitLogoutLiveData)
        }
    }


    fun queryButtelin(applications: String?, noticeType: String?) {
        viewModelScope.launch {
            repository.queryButtelin(applications, noticeType, bulletinsLiveData)
        }
    }

    fun getActionAddress(applications: String?) {
        viewModelScope.launch {
            repository.getActionAddress(applications, actionNewBeanLiveData)
        }
    }

    fun setAlarmClock(
        userId: String?,
        cId: String?,
        lineId: String?,
        num: String?,
        upOrDown: String?,
        alarmSiteNum: String?,
        clickSiteName: String?
    ) {
        viewModelScope.launch {
            // alarmClockLiveData is shared with cancelAlarmClock. Setting uses tag "10001" and
            // cancelling uses "10002".
            alarmClockLiveData.tag = "10001"
            repository.setAlarmClock(
                userId,
                cId,
                lineId,
                num,
                upOrDown,
                alarmSiteNum,
                clickSiteName,
                alarmClockLiveData
            )
        }
    }


    fun getAlarmClock(userId: String?, cId: String?, lineId: String?, upOrDown: String?) {
        viewModelScope.launch {
            // Goes through loadSiteAlarmClock with the coroutine scope and emptied strings instead
            // of the repository. No result holder is named here.
            loadSiteAlarmClock(this, userId.orEmpty(), cId.orEmpty(), lineId.orEmpty(), upOrDown.orEmpty())
        }
    }

    fun getLineSiteByLineId(lineId: String?) {
        viewModelScope.launch {
            repository.getLineSiteByLineId(lineId,stationLiveData)
        }
    }

    fun getLineById(lineId: String?) {
        viewModelScope.launch {
            repository.getLineById(lineId,lineLiveData)
        }
    }


    fun announcementOne(id: String?) {
        viewModelScope.launch {
            repository.announcementOne(id,noticeDetailLiveData)
        }
    }

    fun cancelAlarmClock(
        userId: String?,
        cId: String?,
        lineId: String?,
        upOrDown: String?,
        alarmSiteNum: String?
    ) {
        viewModelScope.launch {
            // Marks the shared alarm-clock holder before the cancel request, using the value that
            // setAlarmClock does not use.
            alarmClockLiveData.tag = "10002"
            repository.cancelAlarmClock(
                userId,
                cId,
                lineId,
                upOrDown,
                alarmSiteNum,
                alarmClockLiveData
            )
        }
    }

    /**
     * The url is supplied by the caller and forwarded unchanged, along with orderId and lineType.
     */
    fun checkShowVehicleRule(url: String?, orderId: String?, lineType: String?) {
        viewModelScope.launch {
            repository.checkShowVehicleRule(url,orderId,lineType,checkShowVehicleRuleLiveData)
        }
    }

    fun getVehicleGps(url: String?, orderId: String?, lineType: String?) {
        viewModelScope.launch {
            repository.getVehicleGps(url,orderId,lineType,vehicleGpsLiveData)
        }
    }

    /**
     * All filter and paging values are nullable strings forwarded as given. The repository
     * receives them in a different order: pageSize comes before pageNo.
     */
    fun getLostFoundList(lostType: String?, startDate: String?, endDate: String?, state: String?, appId: String?, pageSize: String?, pageNo: String?) {
        viewModelScope.launch {
            repository.getLostFoundList(lostType,startDate,endDate,state,appId,pageSize,pageNo,lostFoundListLiveData)
        }
    }

    /**
     * Takes no arguments and writes the unread count into selectNotReadCountLiveData.
     */
    fun selectNotReadCount() {
        viewModelScope.launch {
            repository.selectNotReadCount(selectNotReadCountLiveData)
        }
    }
    /**
     * Site lookup for a corp id and keyword, with the results written to selectSiteLiveData.
     */
    fun getSiteByCorpId(corpId: String?, keyword: String?) {
        viewModelScope.launch {
            repository.getSiteByCorpId(corpId,keyword,selectSiteLiveData)
        }
    }

}
