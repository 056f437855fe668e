/*
 * Fetches the car data for one line through the API service and hands back the wrapped response
 * unchanged.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

internal suspend fun carInfoListRes(apiServices: BusinessApiService,
                                    lineId: String
): BaseResp<List<SimCarInfoModel>> {
    return apiServices.getCarData(lineId)
}
