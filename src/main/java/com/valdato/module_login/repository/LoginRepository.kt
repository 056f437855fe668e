/*
 * Wraps the login, registration, password-reset and WeChat-binding calls of `ApiService`, each
 * delivering its result into a caller-supplied `StateLiveData`. Passwords and credentials are
 * RSA-encrypted with a public key decoded from a Base64 string before they are sent. Each method
 * hands its request as a lambda to `executeRequestFlow` or `executeTRequestFlow`, inherited from
 * `BaseRepository`.
 */
package com.valdato.module_login.repository

import api.ApiService
import com.valdato.libcommon.entity.LoginResultModel
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.UserInfo
import com.valdato.libcommon.ktx.toJson
import com.valdato.libcommon.net.BaseRepository
import com.valdato.libcommon.net.RetrofitManager
import com.valdato.libcommon.net.StateLiveData
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.Base64Encoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepository : BaseRepository() {

    /**
     * Built lazily, so Retrofit is first set up when the first request runs, not when the
     * repository is constructed.
     */
    private val apiService: ApiService by lazy { RetrofitManager.initRetrofit().getService(ApiService::class.java) }

    suspend fun loginRepository(accountName: String, password: String, data: StateLiveData<Token>) {
        val bytes = password.toByteArray()
        val pubkey = Base64Encoder.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")
        executeTRequestFlow({
            // Here encryption runs inside the request block itself. By contrast, `postRegister`
            // and `postForgetPassword` encrypt before handing their block over.
            val enPassword = AndroidUtils.encryptByPublicKey(bytes, pubkey)
            apiService.login(accountName, enPassword)
        }, data, true)
    }

    suspend fun getUserInfo(token: Token?, data: StateLiveData<UserInfo>) {
        // The header is the token type and access token joined by a space, for example "Bearer
        // abc". If the token is null, the string template yields "null null".
        executeRequestFlow({ apiService.userInfo("${token?.token_type} ${token?.access_token}") }, data)
    }

    suspend fun postRegister(deviceId: String, mobile: String, smsCaptcha: String, credential: String, data: StateLiveData<String>) {
        val pubkey = Base64Encoder.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")
        // `toByteArray()` encodes the credential as UTF-8 before encryption.
        val enCredential = AndroidUtils.encryptByPublicKey(credential.toByteArray(), pubkey)
        executeRequestFlow({ apiService.postRegister(deviceId, mobile, smsCaptcha, enCredential) }, data)
    }

    suspend fun getRegisterCode(deviceId: String, mobile: String, imageCaptcha: String, data: StateLiveData<String>) {
        executeRequestFlow({ apiService.getRegisterCode(deviceId, mobile, imageCaptcha) }, data)
    }

    suspend fun postForgetPassword(deviceId: String, identifier: String, credential: String, smsCaptcha: String, data: StateLiveData<String>) {
        val pubkey = Base64Encoder.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsOD0oHb007bxLJwjkMZA5N44eZ3xUxm89jnHgpmP8Cy1+5b8gKWOiVMkHB4WAn2eblciwevpGNJH80b9G0ic52Shr5FlzOzek55NN24CSaTFNMjVFHkt6KtdUnGYanvyFVlRzwX119Oii7YQHhNYPSl6Zqk2I+N5gTkmtvpCJRQIDAQAB")
        val enCredential = AndroidUtils.encryptByPublicKey(credential.toByteArray(), pubkey)
        executeRequestFlow({ apiService.postForgetPassword(deviceId, identifier, enCredential, smsCaptcha) }, data)
    }

    suspend fun wechatBind(deviceId: String, mobile: String, smsCaptcha: String, map: Map<String, Any?>, data: StateLiveData<LoginResultModel>) {
        // The map is serialised to JSON and sent as the request body with a UTF-8 JSON media type.
        val body = (map.toJson()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({ apiService.wechatBind(deviceId, deviceId, mobile, smsCaptcha, body) }, data)
    }

}
