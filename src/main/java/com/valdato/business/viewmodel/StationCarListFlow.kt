/*
 * Starts the site and car requests together and emits one pair once both finish.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.repository.BusinessApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector 扩展：并发拉站点与车辆列表并 emit 给 downstream。
 */
internal suspend fun FlowCollector<Pair<SimStationAllModel?, List<SimCarInfoModel>>>.emitStationCarList(
    scope: CoroutineScope,
    apiServices: BusinessApiService,
    lineId: String,
    areaCode: String,
    latitude: Double?,
    longitude: Double?,
    coordinateType: String?,
) {
    // Both async calls start before either await, so the two requests overlap instead of running
    // one after the other.
    val siteListRes = scope.async { fetchSiteList(apiServices, lineId, areaCode, latitude, longitude, coordinateType) }
    val carInfoListRes = scope.async { fetchCarInfoList(apiServices, lineId) }
    val simStationAllModel: SimStationAllModel? = siteListRes.await().data
    // A missing car payload becomes an empty list, while missing site data stays null in the pair.
    val simCarInfoModel: List<SimCarInfoModel> = carInfoListRes.await().data ?: ArrayList()
    emit(Pair(simStationAllModel, simCarInfoModel))
}
