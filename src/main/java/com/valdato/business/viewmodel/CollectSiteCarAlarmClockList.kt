/*
 * Runs the combined station, vehicle and alarm fetch with its flow body on the IO dispatcher, then
 * hands the single result to the home view model's LiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.business.repository.BusinessApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** 在 IO 上收集站点+车辆+闹钟列表，失败时投递空结果。 */
internal suspend fun CoroutineScope.collectSiteCarAlarmClockList(
    apiServices: BusinessApiService,
    lineId: String,
    areaCode: String,
    latitude: Double?,
    longitude: Double?,
    coordinateType: String,
    userId: String,
    cId: String,
    upOrDown: String,
    viewModel: HomeViewModel
) {
    // catch sees only exceptions from the upstream flow and its flowOn stage; on failure it posts
    // Triple(null, [], []) in place of an error.
    siteCarAlarmFlow(
        apiServices, lineId, areaCode, latitude, longitude, coordinateType,
        userId, cId, upOrDown
    )
        .flowOn(Dispatchers.IO)
        .catch { postEmptySiteCarList(viewModel) }
        .collect(SiteCarListCollector(viewModel))
}
