/*
 * Last stage of the station, vehicle and alarm flow: it passes each emitted triple unchanged to
 * the home view model's LiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.entity.SimCarInfoModel
import com.valdato.business.entity.SimStationAllModel
import kotlinx.coroutines.flow.FlowCollector

/** 收集站点、车辆、闹钟模型并更新 [HomeViewModel.siteCarListLiveData]。 */
internal class SiteCarListCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Triple<SimStationAllModel?, List<SimCarInfoModel>, List<SimAlarmClockModel>>> {
    override suspend fun emit(
        value: Triple<SimStationAllModel?, List<SimCarInfoModel>, List<SimAlarmClockModel>>
    ) {
        // postValue is used because LiveData accepts it from any thread, unlike setValue.
        viewModel.siteCarListLiveData.postValue(value)
    }
}
