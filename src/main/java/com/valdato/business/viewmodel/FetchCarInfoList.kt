/*
 * Requests the vehicle list for one line from the API service and returns the raw response,
 * leaving null data to the caller.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

internal suspend fun fetchCarInfoList(
    apiServices: BusinessApiService,
    lineId: String
): BaseResp<List<SimCarInfoModel>> {
    return apiServices.getCarData(lineId)
}
