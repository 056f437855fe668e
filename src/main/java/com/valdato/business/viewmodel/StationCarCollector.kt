/*
 * Adapts a flow of (station detail, car list) pairs into HomeViewModel's siteCarLiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimStationAllModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把 (站点详情, 车辆列表) 发到 siteCarLiveData。
 */
internal class StationCarCollector<T : Any>(
    private val viewModel: HomeViewModel,
) : FlowCollector<Pair<SimStationAllModel?, List<SimCarInfoModel>>> {
    /**
     * postValue works off the main thread, so emissions made on IO need no context switch.
     */
    override suspend fun emit(value: Pair<SimStationAllModel?, List<SimCarInfoModel>>) {
        viewModel.siteCarLiveData.postValue(value)
    }
}
