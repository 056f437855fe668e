package api

import app.constants.ApiPaths
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.LoginResultModel
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Describe: 登录模块服务
 */
interface ApiService {
    //账号密码登录，password 为公钥加密后的密码
    @FormUrlEncoded
    @POST(ApiPaths.oauthToken)
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): Token

    //用户信息
    @GET(ApiPaths.userInfoApi)
    suspend fun userInfo(@Header("Authorization") authorization: String): BaseResp<UserInfo>?

    //获取短信验证码
    @GET(ApiPaths.smsCaptcha)
    suspend fun getRegisterCode(
        @Query("deviceId") deviceId: String,
        @Query("mobile") mobile: String,
        @Query("imageCaptcha") imageCaptcha: String
    ): BaseResp<String>?

    //注册
    @FormUrlEncoded
    @POST(ApiPaths.registerUser)
    suspend fun postRegister(
        @Field("deviceId") deviceId: String,
        @Field("mobile") mobile: String,
        @Field("smsCaptcha") smsCaptcha: String,
        @Field("credential") credential: String
    ): BaseResp<String>?

    //忘记密码
    @FormUrlEncoded
    @POST(ApiPaths.forgetPasswordApi)
    suspend fun postForgetPassword(
        @Field("deviceId") deviceId: String,
        @Field("identifier") identifier: String,
        @Field("credential") credential: String,
        @Field("smsCaptcha") smsCaptcha: String
    ): BaseResp<String>?

    //微信授权后绑定手机号
    @POST(ApiPaths.bindWechat)
    suspend fun wechatBind(
        @Header("deviceId") deviceIdHeader: String,
        @Query("deviceId") deviceId: String,
        @Query("mobile") mobile: String,
        @Query("smsCaptcha") smsCaptcha: String,
        @Body body: RequestBody
    ): BaseResp<LoginResultModel>?
}
