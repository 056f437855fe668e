/*
 * Requests the station list for a line and area, passing location and coordinate type through
 * unchanged; latitude, longitude and coordinate type may be null.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

internal suspend fun fetchSiteList(
    apiServices: BusinessApiService,
    lineId: String,
    areaCode: String,
    latitude: Double?,
    longitude: Double?,
    coordinateType: String?
): BaseResp<SimStationAllModel> {
    return apiServices.getStationList(lineId, areaCode, latitude, longitude, coordinateType)
}
