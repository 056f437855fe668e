/*
 * Sends feedback, lookup and upload requests through a lazily built BusinessApiService, handing
 * each call as a lambda to the inherited executeRequestFlow with the caller's StateLiveData. JSON
 * strings become request bodies here; maps, IDs and multipart parts pass through unchanged.
 */
package com.valdato.business.repository

import com.valdato.business.entity.FeedBackItem
import com.valdato.business.entity.ImageSource
import com.valdato.libcommon.entity.AppDefaultCropModel
import com.valdato.libcommon.net.BaseRepository
import com.valdato.libcommon.net.RetrofitManager
import com.valdato.libcommon.net.StateLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedBackRepository : BaseRepository() {

    /**
     * Built on first access, then reused; Kotlin's default lazy synchronizes that first build.
     */
    private val apiService: BusinessApiService by lazy {
        RetrofitManager.instance.initRetrofit().getService(BusinessApiService::class.java)
    }

    suspend fun addNewFeedback(json: String, data: StateLiveData<String>) {
        // Encoded with the UTF-8 charset named in the media type; the JSON is not checked here.
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({ apiService.addNewFeedback(body) }, data)
    }

    suspend fun getFeedbackList(params: Map<String, String>, data: StateLiveData<List<FeedBackItem>>) {
        executeRequestFlow({ apiService.getFeedbackList(params) }, data)
    }

    suspend fun selectByMiniAppIdAndType(miniAppId: String?, appType: String?, data: StateLiveData<AppDefaultCropModel>) {
        executeRequestFlow({ apiService.selectByMiniAppIdAndType(miniAppId, appType) }, data)
    }

    /**
     * 一个文件
     */
    suspend fun uploadFile(list: List<MultipartBody.Part>, data: StateLiveData<List<ImageSource>>) {
        executeRequestFlow({ apiService.uploadFile(list) }, data)
    }

    /**
     * 多个文件
     */
    suspend fun uploadFiles(list: List<MultipartBody.Part>, data: StateLiveData<List<ImageSource>>) {
        // Takes the same list as uploadFile; only the endpoint differs.
        executeRequestFlow({ apiService.uploadFiles(list) }, data)
    }
}
