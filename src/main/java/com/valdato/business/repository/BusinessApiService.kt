package com.valdato.business.repository

import com.valdato.business.entity.ActionNewBean
import com.valdato.business.entity.BulletinBean
import com.valdato.business.entity.ChannelModel
import com.valdato.business.entity.DepartureModel
import com.valdato.business.entity.FeedBackItem
import com.valdato.business.entity.ImageSource
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.LostFoundItem
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.business.entity.LostFoundSearchModel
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
import com.valdato.business.ui.DicModel
import com.valdato.libcommon.entity.AppDefaultCropModel
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.ConfDetailModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Describe: 业务服务
 */
interface BusinessApiService {
    //获取短信验证码
    @GET("/captcha/sms")
    suspend fun getRegisterCode(@Query("deviceId") deviceId: String, @Query("mobile") mobile: String, @Query("imageCaptcha") imageCaptcha: String): BaseResp<String>?

    //我的收藏线路
    @GET("/v2_5/travel/buscollect/list")
    suspend fun queryCollect(@Query("userId") userId: String?, @Query("cId") cId: String?, @Query("areaCode") areaCode: String?): BaseResp<List<LineModel>>?

    //字典接口
    @GET("/business-dict-api/dict/listAll")
    suspend fun dicList(): BaseResp<List<DicModel>>

    /**
     * 版本查询
     * @param applicationId String
     * @param platformType String
     * @return BaseResp<VersionInfo>?
     */
    @GET("/ope/version/find")
    suspend fun checkVersion(
        @Query("applicationId") applicationId: String,
        @Query("platformType") platformType: String
    ): BaseResp<VersionInfo>?

    /**
     * 用户注销
     * @param phone String
     * @param deviceId String
     * @param smsCaptcha String
     * @return BaseResp<String>
     */
    @GET("/v2_5/userapp/user/2_5/logout")
    suspend fun submitLogout(
        @Query("phone") phone: String?,
        @Query("deviceId") deviceId: String?,
        @Query("smsCaptcha") smsCaptcha: String?
    ): BaseResp<String>?

    //系统默认配置
    @GET("/yunba/platform/miniapp/config/detail")
    suspend fun configDetail(@Query("configId") configId: String?): BaseResp<ConfDetailModel>

    /**
     * 查询某个类型的默认裁切图片
     * @param miniAppId String
     * @param appType String
     * @return BaseResp<AppDefaultCropModel>?
     */
    @GET("/yunba/platform/miniapp/selectByMiniAppIdAndType")
    suspend fun selectByMiniAppIdAndType(
        @Query("miniAppId") miniAppId: String?,
        @Query("appType") appType: String?
    ): BaseResp<AppDefaultCropModel>?

    // 查询是否需要展示车辆提醒规则
    @GET
    suspend fun checkShowVehicleRule(
        @Url url: String?,
        @Query("orderId") orderId: String?,
        @Query("lineType") lineType: String?
    ): BaseResp<Boolean>?

    //查询天气接口
    @GET("/ope/weather")
    suspend fun getWeather(@Query("areaName") area: String?): BaseResp<Weather>?

    //修改昵称
    @PUT("/user-center/user/edit")
    suspend fun editName(@Body requestBody: RequestBody): BaseResp<String>

    //文件上传
    @Multipart
    @POST("/zuul/file-center/file/uploadImg")
    suspend fun uploadFiles(@Part request: List<MultipartBody.Part>): BaseResp<List<ImageSource>>?

    //文件上传
    @Multipart
    @POST("/yunba/file/upload")
    suspend fun uploadFile(@Part request: List<MultipartBody.Part>): BaseResp<List<ImageSource>>?

    //线路车辆数据
    @GET("/v2_5/travel/realTimeDate/getBusstopByLineId")
    suspend fun getCarData(
        @Query("lineId") lineId: String?
    ): BaseResp<List<SimCarInfoModel>>

    //全部站点
    @GET("/v2_5/travel/realTimeDate/getSiteAndNearSiteByLineId")
    suspend fun getStationList(
        @Query("lineId") lineId: String?,
        @Query("areaCode") areaCode: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("coordinateType") coordinateType: String?
    ): BaseResp<SimStationAllModel>

    //线路站点接口
    @GET("/yunba/base/data/getLineSiteByLineId")
    suspend fun getLineSiteByLineId(@Query("lineId") lineId: String?): BaseResp<SimStationAllModel>?

    //根据线路ID查询经纬度
    @GET("/yunba/base/data/getLineById")
    suspend fun getLineById(@Query("lineId") lineId: String?): BaseResp<SimLineLatlngModel>?

    //模糊查询站点接口
    @GET("/yunba/base/data/getSiteByCorpId")
    suspend fun getSiteByCorpId(
        @Query("corpId") corpId: String?,
        @Query("keyword") keyword: String?
    ): BaseResp<List<MapChooseSiteModel>>?

    //运营时间查询
    @GET("/v2_5/travel/realTimeDate/getLineInfoByLineId")
    suspend fun oldLineOperatingTime(@Query("lineId") lineId: String?): BaseResp<SimLineLatlngModel>?


    //公告列表
    @GET("/yunba/publish/miniapp/announcement/list")
    suspend fun announcementList(
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("keyWord") keyWord: String? = null
    ): BaseResp<List<NoticeModel>>

    //公告详情
    @GET("/yunba/publish/miniapp/announcement/queryOne")
    suspend fun announcementOne(@Query("id") id: String?): BaseResp<NoticeModel>?

    //资讯列表
    @GET("/yunba/publish/miniapp/news/list")
    suspend fun newsList(
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("keyWord") keyWord: String? = null
    ): BaseResp<List<NewsModel>>


    //我的反馈
    @GET("/yunba/outService/option/list")
    suspend fun getFeedbackList(@QueryMap options: Map<String, String>): BaseResp<List<FeedBackItem>>?

    //活动接口
    @GET("/ope/ad/queryActive")
    suspend fun getActionAddress(@Query("applicationId") appId: String?): BaseResp<List<ActionNewBean>>?

    //公告查询
    @GET("/ope/notice/queryActive")
    suspend fun queryButtelin(
        @Query("applications") applications: String?,
        @Query("noticeType") appId: String?
    ): BaseResp<List<BulletinBean>>?

    //常见问题
    @GET("/ope/sugg/queryCommProblem")
    suspend fun questionList(@Query("applicationId") appId: String): BaseResp<List<QuestionModel>>?

    /**
     * 新增反馈
     * @param requestBody RequestBody
     * @return BaseResp<String>?
     */
    @POST("/yunba/outService/option/save")
    suspend fun addNewFeedback(@Body requestBody: RequestBody): BaseResp<String>?

    //附近线路
    @GET("/v2_5/travel/homePage/getNearLine")
    suspend fun queryNearLine(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("areaCode") areaCode: String?,
        @Query("coordinateType") coordinateType: String?
    ): BaseResp<List<LineModel>>?

    //附近站点
    @GET("/v2_5/travel/homePage/getNearSite")
    suspend fun queryNearStation(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("areaCode") areaCode: String?,
        @Query("coordinateType") coordinateType: String?
    ): BaseResp<SiteOrLineModel>?

    //搜索附近线路站点
    @GET("/v2_5/travel/homePage/getLineAndSite")
    suspend fun searchSiteOrLine(
        @Query("content") content: String?,
        @Query("areaCode") areaCode: String?
    ): BaseResp<SiteOrLineModel>?

    //查询渠道配置列表
    @GET("/corp-admin/appManagement/appChannel")
    suspend fun queryChannel(@Query("appId") appId: String?): BaseResp<List<ChannelModel>>?

    @GET("/serviceManagement/appChannel")
    suspend fun appChannel(): BaseResp<List<ChannelModel>>?

    //查询失物招领列表
    @GET("/corp-admin/appManagement/appLostList")
    suspend fun getLostFoundList(
        @Query("lostType") lostType: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("state") state: String?,
        @Query("appId") appId: String?,
        @Query("pageSize") pageSize: String?,
        @Query("pageNo") pageNo: String?
    ): BaseResp<List<LostFoundItem>>?

    //查询失物认领列表
    @GET("/lostClaim/appList")
    suspend fun queryLostFoundList(
        @Query("lostType") lostType: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?
    ): BaseResp<List<LostFoundSearchModel>>?

    //保存失物信息
    @POST("/corp-admin/lostManagement/saveInfo")
    suspend fun saveLost(@Body requestBody: RequestBody): BaseResp<String>?

    //根据手机号查询失物记录
    @POST("/corp-admin/lostManagement/queryByMobilePhone")
    suspend fun queryLostRecordList(@Body requestBody: RequestBody): BaseResp<List<LostFoundRecordModel>>?


    /**
     * 查询收藏
     * @param userId String?
     * @param cId String?
     * @param lineId String?
     * @param areaCode String?
     * @return BaseResp<String>?
     */
    @GET("/v2_5/travel/buscollect/find")
    suspend fun getCollect(
        @Query("userId") userId: String?,
        @Query("cId") cId: String?,
        @Query("lineId") lineId: String?,
        @Query("areaCode") areaCode: String?
    ): BaseResp<String>?

    /**
     * 新增收藏
     * @param requestBody RequestBody
     * @return BaseResp<String>?
     */
    @POST("/v2_5/travel/buscollect")
    suspend fun addCollect(@Body requestBody: RequestBody): BaseResp<String>?

    /**
     * 取消收藏接口
     * @param requestBody RequestBody
     * @return BaseResp<String>?
     */
    @HTTP(method = "DELETE", path = "/v2_5/travel/buscollect", hasBody = true)
    suspend fun cancelCollect(@Body requestBody: RequestBody): BaseResp<String>?

    /**
     * 查询未读通知数量
     * @return BaseResp<Int>?
     */
    @GET("/yunba/outService/notify/selectNotReadCount")
    suspend fun selectNotReadCount(): BaseResp<Int>?

    //电子发车时刻
    @GET("/v2_5/travel/realTimeDate/getGuideBoardListByLineId")
    suspend fun getDepartureSchedule(
        @Query("lineId") lineId: String?,
        @Query("upDown") upDown: String?
    ): BaseResp<List<DepartureModel>>?

    /**
     * 查询车辆gps信息
     * @param url String
     * @param orderId String
     * @param lineType String
     * @return BaseResp<List<SimCarInfoModel>>?
     */
    @GET
    suspend fun getVehicleGps(
        @Url url: String?,
        @Query("orderId") orderId: String?,
        @Query("lineType") lineType: String?
    ): BaseResp<List<SimCarInfoModel>>?

    //查询到站提醒
    @GET("/v2_5/travel/yremind")
    suspend fun getAlarmClock(
        @Query("userId") userId: String?,
        @Query("cId") cId: String?,
        @Query("lineId") lineId: String?,
        @Query("upOrDown") upOrDown: String?
    ): BaseResp<List<SimAlarmClockModel>>

    //设置到站提醒
    @POST("/v2_5/travel/yremind")
    suspend fun setAlarmClock(
        @Query("userId") userId: String?,
        @Query("cId") cId: String?,
        @Query("lineId") lineId: String?,
        @Query("num") num: String?,
        @Query("upOrDown") upOrDown: String?,
        @Query("alarmSiteNum") alarmSiteNum: String?,
        @Query("clickSiteName") clickSiteName: String?
    ): BaseResp<String>?

    //取消到站提醒
    @DELETE("/v2_5/travel/yremind")
    suspend fun cancelAlarmClock(
        @Query("userId") userId: String?,
        @Query("cId") cId: String?,
        @Query("lineId") lineId: String?,
        @Query("upOrDown") upOrDown: String?,
        @Query("alarmSiteNum") alarmSiteNum: String?
    ): BaseResp<String>?
}
