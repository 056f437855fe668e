/*
 * Sends a cancel-collect request for the view model by putting the four ids into a JSON object and
 * passing it to a new repository along with collectLiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.libcommon.ktx.gson

internal suspend fun HomeViewModel.cancelCollectRequest(
    userId: String,
    cid: String,
    lineId: String,
    areaCode: String
) {
    val map = mutableMapOf<String, String>()
    map["userId"] = userId
    map["cid"] = cid
    map["lineId"] = lineId
    map["areaCode"] = areaCode
    // The tag is set before the call, so it is already in place when the repository gets
    // collectLiveData.
    collectLiveData.tag = "20003"
    homeRepositoryFactory().cancelCollect(gson.toJson(map), collectLiveData)
}
