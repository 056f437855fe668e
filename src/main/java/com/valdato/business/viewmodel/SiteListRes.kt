/*
 * Requests the station data for a line and area from the API service and returns the wrapped
 * response.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

/**
 * Latitude and longitude may be null; they are passed on unchanged.
 */
internal suspend fun siteListRes(apiServices: BusinessApiService,
                                 lineId: String, areaCode: String, latitude: Double?, longitude: Double?, coordinateType: String
): BaseResp<SimStationAllModel> {
    return apiServices.getStationList(lineId, areaCode, latitude, longitude, coordinateType)
}
