/*
 * Wraps the lost-and-found endpoints of BusinessApiService: each suspend method builds the call as
 * a lambda and passes it, with the caller's StateLiveData, to the inherited executeRequestFlow.
 * Channel and search queries pass their arguments straight through, while record queries and
 * submissions first turn a JSON string into a request body.
 */
package com.valdato.business.repository

import com.valdato.business.entity.ChannelModel
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.business.entity.LostFoundSearchModel
import com.valdato.libcommon.net.BaseRepository
import com.valdato.libcommon.net.RetrofitManager
import com.valdato.libcommon.net.StateLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LostFoundRepository : BaseRepository() {
    /**
     * Created on first access and shared by all methods of this instance.
     */
    private val apiService: BusinessApiService by lazy {
        RetrofitManager.instance.initRetrofit().getService(BusinessApiService::class.java)
    }

    /**
     * 获取失物招领所有频道
     */
    suspend fun appChannel(data: StateLiveData<List<ChannelModel>>) {
        executeRequestFlow({ apiService.appChannel() }, data)
    }

    /**
     * 查询失物招领信息
     */
    suspend fun queryLostFoundList(lostType: String?, startDate: String?,
                                   endDate: String?, pageNo: String?, pageSize: String?, data: StateLiveData<List<LostFoundSearchModel>>) {
        // All five filters, paging included, are nullable strings forwarded unchanged, with no
        // defaults or range checks here.
        executeRequestFlow({ apiService.queryLostFoundList(lostType, startDate, endDate, pageNo, pageSize) }, data)
    }


    /**
     * 查询招领记录列表
     */
    suspend fun queryLostRecordList(json: String, data: StateLiveData<List<LostFoundRecordModel>>) {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({ apiService.queryLostRecordList(body) }, data)
    }

    /**
     * 失物招领寻回提交
     */
    suspend fun saveLost(json: String, data: StateLiveData<String>) {
        // Same UTF-8 JSON body as queryLostRecordList, sent to the save endpoint instead.
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        executeRequestFlow({ apiService.saveLost(body) }, data)
    }
}
