/*
 * Runs the station-and-car fetch as a single-value flow on Dispatchers.IO and collects it into
 * siteCarLiveData through StationCarCollector, suspending the caller until it is done.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.repository.BusinessApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun HomeViewModel.collectStationCarList(
    scope: CoroutineScope,
    apiServices: BusinessApiService,
    lineId: String,
    areaCode: String,
    latitude: Double?,
    longitude: Double?,
    coordinateType: String?,
) {
    return flow {
        emitStationCarList(scope, apiServices, lineId, areaCode, latitude, longitude, coordinateType)
    }.flowOn(Dispatchers.IO).catch {
        siteCarLiveData.postValue(Pair<SimStationAllModel?, List<SimCarInfoModel>>(null, ArrayList()))
    }.collect(StationCarCollector<Any>(this))
}
