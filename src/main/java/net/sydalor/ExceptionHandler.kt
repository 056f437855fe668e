/*
 * Turns network and parsing throwables into exceptions with user-facing messages. handlerException
 * picks a result by exception type, and most HTTP errors go to parseHttpException.
 * parseHttpException decodes the error body into ExceptionResp and builds an ApiException, falling
 * back to a generic failure text.
 */
package net.sydalor

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.net.exception.ApiException
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

object ExceptionHandler {

    /**
     * 网络和解析错误提示
     */
    const val reLoginMessage = "请重新登录"
    const val serverBusyMessage = "服务器开小差啦，请稍后再试"
    const val operationFailedMessage = "操作失败"
    const val networkTimeoutMessage = "网络请求超时，请稍后再试"
    const val networkErrorMessage = "网络开小差啦，请稍后再试"
    const val dataConversionErrorMessage = "数据类型转换错误"


    /** 网络和业务错误码 */
    const val httpUnauthorizedCode = 401
    const val httpServerErrorCode = 500
    const val tokenInvalidCode = -900010
    const val tokenExpiredCode = -900011
    const val tokenRelatedCode = -9000101
    const val httpNotFoundCode = 404


    /**
     * Returns a replacement rather than throwing, and any unmatched type comes back unchanged;
     * noHandle true makes a 401 parse like other HTTP errors instead of clearing the user
     * configuration and routing to login.
     */
    fun handlerException(e: Throwable, noHandle: Boolean = false): Throwable {
        return when (e) {
            is HttpException -> {
                when {
                    e.code() == httpUnauthorizedCode -> {
                        // 未授权：清除用户配置并跳转登录页
                        if (noHandle) {
                            parseHttpException(e)
                        } else {
                            userPreConf = userPreConf.clearConf()
                            ARouter.getInstance()
                                .build("/user/login")
                                .navigation()
                            ApiException(e.code(), reLoginMessage)
                        }
                    }

                    e.code() == httpNotFoundCode -> {
                        // A 404 keeps its code but shows the server-busy text, without reading the
                        // response body.
                        ApiException(httpNotFoundCode, serverBusyMessage)
                    }

                    else -> {
                        parseHttpException(e)
                    }
                }
            }
            is IOException -> {
                // SocketTimeoutException is an IOException, so it has to be told apart inside this
                // branch; only the message survives, not the cause.
                if (e is SocketTimeoutException) {
                    SocketTimeoutException(networkTimeoutMessage)
                } else {
                    IOException(networkErrorMessage)
                }
            }
            is JsonSyntaxException -> {
                // Both JSON error types are rebuilt with just the conversion message.
                JsonSyntaxException(dataConversionErrorMessage)
            }
            is JSONException -> {
                JSONException(dataConversionErrorMessage)
            }
            else -> {
                e
            }
        }

    }


    /**
     * Failures while reading or parsing the body are caught and printed, so the result then falls
     * back to code -1 and the operation-failed text.
     */
    fun parseHttpException(e: HttpException): ApiException {
        val exceptionResp = ExceptionResp()
        try {
            val errorInfo = e.response()?.errorBody()?.string().toString()
            LogUtils.e("HttpException $errorInfo")
            // Example: a body {"code":1001,"resultDesc":"x"} with no msg gives code 1001 with text
            // taken from resultDesc; an empty body skips parsing.
            if (errorInfo.isNotEmpty()) {
                val gson = Gson()
                val resultResp: ExceptionResp = gson.fromJson(errorInfo, ExceptionResp::class.java)
                LogUtils.e(resultResp.toString())
                exceptionResp.code = resultResp.code
                // msg wins, and resultDesc is used only when msg is empty.
                exceptionResp.msg = if (resultResp.msg.isEmpty()) {
                    (String.emptyValue(resultResp.resultDesc) ?: "").toString()
                } else {
                    (String.emptyValue(resultResp.msg) ?: "").toString()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ApiException(
            exceptionResp.code,
            if (exceptionResp.msg.isNotEmpty()) exceptionResp.msg else operationFailedMessage
        )
    }


}
