/*
 * Starts the station, vehicle and alarm requests as async children of the receiver scope, waits
 * for each, and emits their data as one triple. Only the station model may be null; missing
 * vehicle or alarm data becomes an empty list.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimStationAllModel
import com.valdato.business.repository.BusinessApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 并发拉取站点列表、车辆信息、闹钟信息并发送到 [Flow]（[HomeViewModel.stationCarAlarmClockList] 的内部实现）。
 */
internal fun CoroutineScope.siteCarAlarmFlow(
    apiServices: BusinessApiService,
    lineId: String,
    areaCode: String,
    latitude: Double?,
    longitude: Double?,
    coordinateType: String,
    userId: String,
    cId: String,
    upOrDown: String
): Flow<Triple<SimStationAllModel?, List<SimCarInfoModel>, List<SimAlarmClockModel>>> =
    flow {
        // All three requests start before the first await, so they run at the same time.
        val deferredSiteList = this@siteCarAlarmFlow.async {
            fetchSiteList(apiServices, lineId, areaCode, latitude, longitude, coordinateType)
        }
        val deferredCarInfoList = this@siteCarAlarmFlow.async {
            fetchCarInfoList(apiServices, lineId)
        }
        val deferredSimAlarmList = this@siteCarAlarmFlow.async {
            simAlarmListRes(apiServices, userId, cId, lineId, upOrDown)
        }
        // An exception from any await ends the flow with nothing emitted, and the caller's catch
        // then posts the empty result.
        val siteList = deferredSiteList.await().getData()
        val carInfoList = deferredCarInfoList.await().getData() ?: ArrayList()
        val simAlarmListResp = deferredSimAlarmList.await().getData() ?: ArrayList()
        emit(Triple(siteList, carInfoList, simAlarmListResp))
    }
