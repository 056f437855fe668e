/*
 * Central table of string constants for the network layer: host roots, request paths relative to a
 * host, event names, app and third-party identifiers, a public key and the list of selectable
 * cities. Every member is static final, so nothing here is configured at runtime. The private
 * constructor and INSTANCE give one shared object, whose only instance method returns the same
 * city list held by the static fields. The host constants are built from the subdomain constants,
 * so editing a subdomain changes the matching host.
 */
package app.constants;

import com.valdato.libcommon.entity.LatLon;
import com.valdato.libcommon.entity.PickCityModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ApiPaths {

    private ApiPaths() {

    }

    // api 地址
    @NotNull
    public static final String apiSubdomain = "apiswise";

    @NotNull
    public static final String authSubdomain = "authwise";

    /**
     * This is compile-time concatenation of constant pieces, so apiHost is itself a constant and
     * javac inlines it into calling classes; rebuild those callers after editing apiSubdomain.
     */
    @NotNull
    public static final String apiHost = "https://" + apiSubdomain + ".transit.example";
    @NotNull
    public static final String authHost = "https://" + authSubdomain + ".transit.example";

    @NotNull
    public static final String socketHost = "https://socket2.transit.example";
    @NotNull
    public static final String backupSocketHost = "http://socket4.transit.example";
    /**
     * This host ends with a slash, unlike the other hosts, so joining it to a path that starts
     * with a slash yields a double slash.
     */
    @NotNull
    public static final String fileServerHost = "https://fdfs.transit.example/";
    @NotNull
    public static final String officialAccountHost = "http://mp.transit.example";

    @NotNull
    public static final String downloadUrl = "https://download.transit.example/app/download.html";
    /**
     * INSTANCE is created during class initialization, and the private constructor keeps it the
     * only instance.
     */
    @NotNull
    public static final ApiPaths INSTANCE = new ApiPaths();
    @NotNull
    public static final String oauthToken = "/oauth/token";
    @NotNull
    public static final String weather = "/ope/weather";

    /**
     * The paths from here on start with a slash and carry no host; each becomes a full URL only
     * once joined to a host.
     */
    @NotNull
    public static final String busstopByLineId = "/v2_5/travel/realTimeDate/getBusstopByLineId";

    @NotNull
    public static final String lineInfoByLineId = "/v2_5/travel/realTimeDate/getLineInfoByLineId";

    @NotNull
    public static final String yremind = "/v2_5/travel/yremind";

    /**
     * Holds the same path as yremind, so both names reach the same endpoint.
     */
    @NotNull
    public static final String yremindAlias = "/v2_5/travel/yremind";
    @NotNull
    public static final String siteAndNearSiteByLineId = "/v2_5/travel/realTimeDate/getSiteAndNearSiteByLineId";
    @NotNull
    public static final String guideBoardListByLineId = "/v2_5/travel/realTimeDate/getGuideBoardListByLineId";


    // 根据corpId获取站点信息
    @NotNull
    public static final String siteByCorpId = "/yunba/base/data/getSiteByCorpId";

    /**
     * These are event names rather than paths: they have no leading slash and end in a version
     * suffix after the dot.
     */
    @NotNull
    public static final String gpsTravelEventName = "gpsTravelEvent2.5";
    @NotNull
    public static final String busstopTravelEventName = "busstopTravelEvent2.5";
    @NotNull
    public static final String planTravelChangedEventName = "planTravelChangedEvent2.5";

    //用户更新基本信息,头像、昵称
    @NotNull
    public static final String editUser = "/user-center/user/edit";

    //登出
    @NotNull
    public static final String logoutApi = "/v2_5/userapp/user/2_5/logout";
    // 获取系统用户信息
    @NotNull
    public static final String userInfoApi = "/user-center/user/info";


    //首页附近线路
    //获取附近线路信息
    @NotNull
    public static final String nearLine = "/v2_5/travel/homePage/getNearLine";

    // 首页附近站点
    @NotNull
    public static final String nearSiteList = "/v2_5/travel/homePage/getNearSite";

    //查询收藏线路
    @NotNull
    public static final String findBusCollect = "/v2_5/travel/buscollect/find";
    //线路收藏
    @NotNull
    public static final String busCollect = "/v2_5/travel/buscollect";

    /**
     * A numeric value held as a String; compare it as text.
     */
    @NotNull
    public static final String appType = "74";


    @NotNull
    public static final String appId = "YOUR_APP_ID";

    //失物招领列表接口
    @NotNull
    public static final String appLostList = "/corp-admin/appManagement/appLostList";

    @NotNull
    public static final String lostClaimList = "/lostClaim/appList";

    //提交移动失物招领认领申请
    @NotNull
    public static final String saveLostInfo = "/corp-admin/lostManagement/saveInfo";

    //根据REST通用权限接口认证标识获取业务定义的字典值列表
    @NotNull
    public static final String dictListAll = "/business-dict-api/dict/listAll";

    //查询失物信息数据接口
    @NotNull
    public static final String lostQueryByPhone = "/corp-admin/lostManagement/queryByMobilePhone";
    /**
     * serviceAppChannel and appManagementChannel end in the same segment but sit under different
     * prefixes, so they are separate paths.
     */
    @NotNull
    public static final String serviceAppChannel = "/serviceManagement/appChannel";
    @NotNull
    public static final String activeNotices = "/ope/notice/queryActive";
    @NotNull
    public static final String activeAds = "/ope/ad/queryActive";
    @NotNull
    public static final String queryCommonProblem = "/ope/sugg/queryCommProblem";
    @NotNull
    public static final String appManagementChannel = "/corp-admin/appManagement/appChannel";


    //APP检测升级
    @NotNull
    public static final String findVersion = "/ope/version/find";


    /**
     * Same value as oauthToken.
     */
    @NotNull
    public static final String oauthTokenAlt = "/oauth/token";


    /**
     * The two upload constants use different path prefixes, so file uploads and image uploads go
     * to different paths.
     */
    @NotNull
    public static final String uploadFile = "/yunba/file/upload"; //文件上传
    @NotNull
    public static final String uploadImage = "/zuul/file-center/file/uploadImg"; //图片上传


    /**
     * This is the Base64 text of a public key and must be copied exactly, since any changed
     * character breaks the encoded key.
     */
    @NotNull
    public static final String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB";

    //------------微信相关------------
    @NotNull
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    @NotNull
    public static final String wechatAppIdAlt = "YOUR_WECHAT_APP_ID_2";

    @NotNull
    public static final String bindWechat = "/yunba/base/token/wechat/bind";

    //------------云巴------------
    @NotNull
    public static final String miniAppConfigDetail = "/yunba/platform/miniapp/config/detail";

    //获取未读消息总数
    @NotNull
    public static final String unreadNoticeCount = "/yunba/outService/notify/selectNotReadCount";

    //保存用户意见反馈信息
    @NotNull
    public static final String saveOutServiceOption = "/yunba/outService/option/save";

    //查询用户意见反馈信息
    @NotNull
    public static final String listOutServiceOption = "/yunba/outService/option/list";

    // -----------资讯公告相关接口-----------
    // 资讯列表
    @NotNull
    public static final String newsList = "/yunba/publish/miniapp/news/list";
    // 公告列表
    @NotNull
    public static final String announcementList = "/yunba/publish/miniapp/announcement/list";
    // 资讯详情
    @NotNull
    public static final String newsDetail = "/yunba/publish/miniapp/news/queryOne";
    // 资讯详情
    @NotNull
    public static final String newsDetailByLogin = "/yunba/publish/miniapp/news/queryOneByLogin";
    // 公告详情
    @NotNull
    public static final String announcementDetail = "/yunba/publish/miniapp/announcement/queryOne";
    // 公告详情
    @NotNull
    public static final String announcementDetailByLogin = "/yunba/publish/miniapp/announcement/queryOneByLogin";

    /**
     * A full URL rather than a relative path, so it does not depend on apiHost.
     */
    @NotNull
    public static final String templateUrl = "https://ope.transit.example/static/template/index.html";

    @NotNull
    public static final String lineAndSite = "/v2_5/travel/homePage/getLineAndSite";


    @NotNull
    public static final String miniAppByIdAndType = "/yunba/platform/miniapp/selectByMiniAppIdAndType";


    // 资源服务
    @NotNull
    public static final String lineById = "/yunba/base/data/getLineById";  //查询线路信息
    @NotNull
    public static final String lineSitesByLineId = "/yunba/base/data/getLineSiteByLineId"; //根据线路ID获取站点信息

    /**
     * Written out in full with the api subdomain repeated literally, so it does not follow edits
     * to apiSubdomain or apiHost.
     */
    @NotNull
    public static final String captchaImage = "https://apiswise.transit.example/captcha/image";
    @NotNull
    public static final String smsCaptcha = "/captcha/sms";
    @NotNull
    public static final String smsCaptcha2 = "/captcha/sms2";

    //注册用户
    @NotNull
    public static final String registerUser = "/user-center/user/register";
    //忘记密码
    @NotNull
    public static final String forgetPasswordApi = "/user-center/user/forgetPwd";

    /**
     * Kotlin listOf with one argument returns a read-only single-element list, so callers cannot
     * add to it. To add a city, add another PickCityModel argument here.
     */
    @NotNull
    public static final List<PickCityModel> pickCities =
            CollectionsKt.listOf(new PickCityModel("衡阳市", "hengyangshi", "hys", "430000,430400", new LatLon(26.894216, 112.572016)));

    /**
     * Refers to the same list object as pickCities, not a copy.
     */
    @NotNull
    public static final List<PickCityModel> ALL_PICK_CITY = pickCities;

    /**
     * An instance accessor reached through INSTANCE; it returns the static list, so it gives the
     * same object as both static fields.
     */
    @NotNull
    public final List<PickCityModel> getALL_PICK_CITY() {
        return pickCities;
    }
}
