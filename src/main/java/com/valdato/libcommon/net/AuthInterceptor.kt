/*
 * Adds shared headers to every request, plus a stored Authorization header for most paths, then
 * reads the whole response body and rebuilds the response around it. On the unauthorized code,
 * refreshToken posts the stored refresh token to the token endpoint and saves the new tokens into
 * userPreConf. It returns a header value, and the request is re-sent once with it. A failed
 * refresh posts Event(1025) through EventBusUtils and yields an empty string.
 */
package com.valdato.libcommon.net

import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.utils.StringUtils
import net.sydalor.ExceptionHandler
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor : Interceptor {

    /**
     * Synchronized so that requests failing together refresh one after another, each reading the
     * refresh_token saved by the one before.
     */
    @Synchronized
    fun refreshToken(): String {
        // With no stored refresh token, no call is made and the empty string is returned, which
        // intercept treats as failure.
        if (!userPreConf.refresh_token.isNullOrBlank()) {
            var token: Token? = null
            val formBody = FormBody.Builder()
                .add("refresh_token", userPreConf.refresh_token ?: "")
                .add("grant_type", "refresh_token")
                .add("client_id", "app")
                .add("client_secret", "YOUR_CLIENT_SECRET")
                .build()

            // A fresh OkHttpClient has no interceptors, so this call cannot re-enter intercept and
            // start another refresh.
            val call = OkHttpClient().newCall(
                Request.Builder()
                    .url(ServerAddress.of("https://auth.example/oauth/token"))
                    .post(formBody)
                    .build()
            )
            try {
                val response = call.execute()
                if (response.code == 200) {
                    val refreshToken = response.body?.string()
                    if (!StringUtils.isEmpty(refreshToken)) {
                        token = refreshToken?.let { gson.fromJson(it, Token::class.java) }
                        token?.let {
                            LogUtils.i("刷新token成功")
                        }
                        // A body that parses but lacks access_token counts as a failed refresh,
                        // and the stored tokens stay unchanged.
                        if (token?.access_token.isNullOrEmpty()) {
                            EventBusUtils.sendEvent(Event(1025))
                        } else {
                            userPreConf.access_token = token?.access_token
                            userPreConf.refresh_token = token?.refresh_token
                            userPreConf.token_type = token?.token_type
                            userPreConf.saveConf()
                            // Same form as the header built in intercept: token_type Bearer and
                            // access_token abc give Bearer abc.
                            return "${token?.token_type} ${token?.access_token}"
                        }
                    }
                } else {
                    response.close()
                    EventBusUtils.sendEvent(Event(1025))
                }
            } catch (e: Exception) {
                // Network and JSON errors are reported with the same event as a rejected refresh.
                e.printStackTrace()
                EventBusUtils.sendEvent(Event(1025))
            }
        }
        return ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newRequest = oldRequest.newBuilder()

        newRequest.addHeader("Accept", "application/json, text/plain, */*")
        newRequest.addHeader("Content-Type", "application/json;charset=UTF-8")
        newRequest.addHeader("miniAppId", "YOUR_MINI_APP_ID")
        newRequest.addHeader("appType", "1")
        newRequest.addHeader("areaCode", currentPickCity.areaCode)

        // Matched as substrings of the encoded path, so /api/oauth/token also goes out without the
        // Authorization header.
        val noUse = listOf(
            "/oauth/token",
            "/user-center/user/info",
            "/v2_5/travel/homePage/getNearSite"
            , "/ope/notice/queryActive"
        )

        //如果是登录或者其它，就不添加认证token
        if (!noUse.any { oldRequest.url.encodedPath.contains(it) }) {

            val tokenType = userPreConf.token_type
            val accessToken = userPreConf.access_token
            if (!StringUtils.isEmpty(tokenType) && !StringUtils.isEmpty(accessToken)) {
                val authToken = "${tokenType} ${accessToken}"
                newRequest.addHeader("Authorization", authToken)
            }
        }

        val request = newRequest.build()
        val response = chain.proceed(request)
        LogUtils.i("oldRequest url is ${request.url.toString()}")
        val mediaType = response.body?.contentType()
        val code = response.code
        LogUtils.i("服务器状态码 code : $code")
        // A body stream can be read only once, so it is read here, and each return below wraps
        // this string in a new body with the original media type.
        val responseString = response.body?.string()
        when (code) {
            ExceptionHandler.httpUnauthorizedCode -> {
                //token失效
                if (!responseString.isNullOrEmpty()) {
                    val tokens: Token? = runCatching { gson.fromJson(responseString, Token::class.java) }.getOrNull()
                    // A 401 body that can't be parsed as Token, or whose code is 500, is passed
                    // back without a refresh.
                    if (tokens == null || tokens.code == 500) {
                        return response.newBuilder()
                            .body(responseString?.let {
                                it.toResponseBody(
                                    mediaType
                                )
                            })
                            .build()
                    }
                    //401 去刷新token

                    val authToken = refreshToken()
                    // header() replaces the Authorization added earlier rather than adding a
                    // second one, and the retried response is returned unread.
                    return if (!authToken.isNullOrEmpty() && !StringUtils.isEmpty(authToken)) {
                        chain.proceed(
                            request.newBuilder()
                                .header("Authorization", authToken)
                                .build()
                        )
                    } else {
                        return response.newBuilder()
                            .body(responseString?.let { it.toResponseBody(mediaType) })
                            .build()
                    }
                }
            }
        }
        return response.newBuilder()
            .body(responseString?.let { it.toResponseBody(mediaType) })
            .build()
    }
}
