/*
 * Wraps BusinessApiService endpoints for notices, news, lost-and-found items, lines, stations,
 * vehicles, favourites, alarm clocks, weather and version checks in suspend methods. Each suspend
 * method builds a lambda that calls one service method and hands it, with the caller's
 * StateLiveData, to executeRequestFlow, which BaseRepository provides. A lazy property creates the
 * service once per repository instance on first use, and every wrapper reaches it through
 * getApiService. Three methods first turn a JSON string into a request body; the others pass their
 * parameters through as given, except getQuestionList, which sends a fixed argument.
 */
package com.valdato.business.repository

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
import com.valdato.libcommon.net.BaseRepository
import com.valdato.libcommon.net.RetrofitManager
import com.valdato.libcommon.net.StateLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class HomeRepository:BaseRepository() {

    /**
     * The default lazy mode is synchronized, so when several coroutines make their first call at
     * the same moment the service is still built only once. Every later call reuses that same
     * instance.
     */
    private val apiService:Lazy<BusinessApiService> =lazy{
        apiServiceInitializer()
    }

    /**
     * Only the lazy block above runs this. It asks the Retrofit instance from
     * RetrofitManager.initRetrofit for a BusinessApiService implementation.
     */
    private fun apiServiceInitializer() = RetrofitManager.initRetrofit().getService(BusinessApiService::class.java)

    /**
     * Public, so code outside this class can also call the service directly. The first call here
     * triggers creation of the service.
     */
    fun getApiService():BusinessApiService{
        return apiService.value
    }

    /**
     * Every wrapper below has this shape. The lambda is not run here: it is passed to
     * executeRequestFlow together with data, and the wrapper returns whatever executeRequestFlow
     * returns.
     */
    suspend fun announcementOne(id:String?,data:StateLiveData<NoticeModel>) = executeRequestFlow({
        getApiService().announcementOne(id)
    },data)

    /**
     * keyWord defaults to null, so a plain page request such as announcementList("1", "10", data =
     * live) sends null as the keyword.
     */
    suspend fun announcementList(pageNo:String?,pageSize:String?,keyWord:String?=null,data:StateLiveData<List<NoticeModel>>) = executeRequestFlow({
        getApiService().announcementList(pageNo, pageSize, keyWord)
    },data)

    suspend fun newsList(pageNo:String?,pageSize:String?,keyWord:String?=null,data:StateLiveData<List<NewsModel>>) = executeRequestFlow({
        getApiService().newsList(pageNo, pageSize, keyWord)
    },data)

    /**
     * pageSize comes before pageNo here, which is the reverse of announcementList and newsList.
     * The call below keeps that order, so a caller who copies the argument order from those lists
     * would swap page number and size.
     */
    suspend fun getLostFoundList(
        lostType:String?,startDate:String?,endDate:String?,state:String?,appId:String?,pageSize:String?,pageNo:String?,
        data:StateLiveData<List<LostFoundItem>>
    ) = executeRequestFlow({
        getApiService().getLostFoundList(lostType, startDate, endDate, state, appId, pageSize, pageNo)
    },data)

    suspend fun submitLogout(phone:String, deviceId:String?, smsCaptcha:String,data:StateLiveData<String>) = executeRequestFlow({
        getApiService().submitLogout(phone, deviceId, smsCaptcha)
    },data)

    suspend fun selectNotReadCount(data:StateLiveData<Int>) = executeRequestFlow({
        getApiService().selectNotReadCount()
    },data)

    /**
     * The parts go to the service unchanged, so the caller must build every MultipartBody.Part,
     * including its form name and file body.
     */
    suspend fun uploadFiles(params:List<MultipartBody.Part>,data:StateLiveData<List<ImageSource>>) = executeRequestFlow({
        getApiService().uploadFiles(params)
    },data)

    suspend fun getQuestionList(data:StateLiveData<List<QuestionModel>>) = executeRequestFlow({
        // The service argument is fixed, so callers cannot choose which question list they get.
        getApiService().questionList("1643830611")
    },data)

    suspend fun getOldLineOperatingTime(lineId:String?,data:StateLiveData<SimLineLatlngModel>) = executeRequestFlow({
        getApiService().oldLineOperatingTime(lineId)
    },data)

    suspend fun getDepartureSchedule(lineId:String?,upOrDown:String?,data:StateLiveData<List<DepartureModel>>) = executeRequestFlow({
        getApiService().getDepartureSchedule(lineId, upOrDown)
    },data)

    suspend fun getRegisterCode(deviceId:String,mobile:String,imageCaptcha:String,data:StateLiveData<String>) = executeRequestFlow({
        getApiService().getRegisterCode(deviceId, mobile, imageCaptcha)
    },data)

    /**
     * The body is built before executeRequestFlow runs. The media type string parses, so
     * toRequestBody encodes the JSON as UTF-8. With a block body this method returns Unit, unlike
     * the expression-bodied wrappers.
     */
    suspend fun editName(json:String, data:StateLiveData<String>) {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({
            getApiService().editName(body)
        },data)
    }

    suspend fun getWeather(city:String?,data:StateLiveData<Weather>)= executeRequestFlow({
        getApiService().getWeather(city)
    },data)

    /**
     * Longitude comes before latitude, and both are non-null Doubles. This differs from
     * getStationList, where latitude comes first and both may be null.
     */
    suspend fun queryNearLine(longitude:Double,latitude:Double,areaCode:String?,coordinateType:String?,data:StateLiveData<List<LineModel>>)= executeRequestFlow({
        getApiService().queryNearLine(longitude, latitude, areaCode, coordinateType)
    },data)

    suspend fun getLineSiteByLineId(lineId:String?,data:StateLiveData<SimStationAllModel>)= executeRequestFlow({
        getApiService().getLineSiteByLineId(lineId)
    },data)

    suspend fun getLineById(lineId:String?,data:StateLiveData<SimLineLatlngModel>)= executeRequestFlow({
        getApiService().getLineById(lineId)
    },data)

    /**
     * Latitude precedes longitude in both this signature and the service call, so callers must not
     * reuse the argument order of queryNearLine.
     */
    suspend fun getStationList(lineId:String?,areaCode:String?,latitude:Double?,longitude:Double?,coordinateType:String?,data:StateLiveData<SimStationAllModel>)= executeRequestFlow({
        getApiService().getStationList(lineId, areaCode, latitude, longitude, coordinateType)
    },data)

    suspend fun getCarData(lineId:String?,data:StateLiveData<List<SimCarInfoModel>>)= executeRequestFlow({
        getApiService().getCarData(lineId)
    },data)

    suspend fun queryCollect(userId:String?,cId:String?,areaCode:String?,data:StateLiveData<List<LineModel>>)= executeRequestFlow({
        getApiService().queryCollect(userId, cId, areaCode)
    },data)

    /**
     * Built the same way as in editName. The caller supplies the whole JSON payload, and the
     * string is not checked here.
     */
    suspend fun addCollect(json: String, data:StateLiveData<String>) {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({
            getApiService().addCollect(body)
        },data)
    }

    /**
     * The result is delivered as a String through data, not as the List<LineModel> that
     * queryCollect uses.
     */
    suspend fun getCollect(userId:String?,cId:String?,lineId:String?,areaCode:String?,
                           data:StateLiveData<String>)= executeRequestFlow({
        getApiService().getCollect(userId, cId, lineId, areaCode)
    },data)

    /**
     * Same body construction as in addCollect, so both calls send their JSON payload in the same
     * UTF-8 form.
     */
    suspend fun cancelCollect(json: String, data:StateLiveData<String>) {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({
            getApiService().cancelCollect(body)
        },data)
    }

    suspend fun searchSiteOrLine(keyword:String?,areaCode:String?,data:StateLiveData<SiteOrLineModel>)= executeRequestFlow({
        getApiService().searchSiteOrLine(keyword, areaCode)
    },data)

    suspend fun getSiteByCorpId(corpId:String?,keyword:String?,data:StateLiveData<List<MapChooseSiteModel>>)= executeRequestFlow({
        getApiService().getSiteByCorpId(corpId, keyword)
    },data)

    suspend fun queryNearStation(longitude:Double,latitude:Double,areaCode:String?,coordinateType:String?,
                                 data:StateLiveData<SiteOrLineModel>)= executeRequestFlow({
        getApiService().queryNearStation(longitude,latitude,areaCode,coordinateType)
    },data)

    suspend fun getActionAddress(applications:String?,data:StateLiveData<List<ActionNewBean>>)= executeRequestFlow({
        getApiService().getActionAddress(applications)
    },data)

    suspend fun queryButtelin(applications:String?,noticeType:String?,data:StateLiveData<List<BulletinBean>>)= executeRequestFlow({
        getApiService().queryButtelin(applications,noticeType)
    },data)

    /**
     * Seven nullable strings are forwarded in exactly this order. cancelAlarmClock takes the same
     * identifiers but has no num or clickSiteName.
     */
    suspend fun setAlarmClock(userId:String?,cId:String?,lineId:String?,num:String?,upOrDown:String?,
                              alarmSiteNum:String?,clickSiteName:String?,data:StateLiveData<String>)= executeRequestFlow({
        getApiService().setAlarmClock(userId, cId, lineId, num, upOrDown,alarmSiteNum,clickSiteName)
    },data)

    suspend fun getAlarmClock(userId:String?,cId:String?,lineId:String?,upOrDown:String?,data:StateLiveData<List<SimAlarmClockModel>>)= executeRequestFlow({
        getApiService().getAlarmClock(userId, cId, lineId, upOrDown)
    },data)

    suspend fun cancelAlarmClock(userId:String?,cId:String?,lineId:String?,upOrDown:String?,
                                 alarmSiteNum:String?,data:StateLiveData<String>)= executeRequestFlow({
        getApiService().cancelAlarmClock(userId, cId, lineId, upOrDown,alarmSiteNum)
    },data)

    /**
     * getVehicleGps and checkShowVehicleRule take the same three arguments. They differ only in
     * the service method they call and their result type: a car list here, a Boolean below.
     */
    suspend fun getVehicleGps(url:String?,orderId:String?,lineType:String?,data:StateLiveData<List<SimCarInfoModel>>)= executeRequestFlow({
        getApiService().getVehicleGps(url,orderId,lineType)
    },data)

    suspend fun checkShowVehicleRule(url:String?,orderId:String?,lineType:String?,data:StateLiveData<Boolean>)= executeRequestFlow({
        getApiService().checkShowVehicleRule(url,orderId,lineType)
    },data)

    /**
     * Both arguments are non-null, unlike most wrappers here, so callers must resolve them before
     * asking for VersionInfo.
     */
    suspend fun checkVersion(applicationId:String,platformType:String,data:StateLiveData<VersionInfo>)= executeRequestFlow({
        getApiService().checkVersion(applicationId,platformType)
    },data)

}
