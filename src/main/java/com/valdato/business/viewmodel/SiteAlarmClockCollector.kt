/*
 * Forwards each list the flow emits to the view model's siteAlarmClockLiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimAlarmClockModel
import kotlinx.coroutines.flow.FlowCollector

class SiteAlarmClockCollector(
    private val homeViewModel: HomeViewModel
) : FlowCollector<List<SimAlarmClockModel>> {

    override suspend fun emit(value: List<SimAlarmClockModel>) {
        // postValue accepts calls from any thread, so the collecting context need not be the main
        // thread.
        homeViewModel.siteAlarmClockLiveData.postValue(value)
    }
}
