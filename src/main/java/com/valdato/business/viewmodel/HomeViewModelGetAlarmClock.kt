/*
 * Loads a site's alarm-clock list into siteAlarmClockLiveData by running the request inside a flow
 * moved to the IO dispatcher. A SiteAlarmClockCollector posts each emitted list.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.net.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun HomeViewModel.loadSiteAlarmClock(
    scope: CoroutineScope,
    userId: String,
    cId: String,
    lineId: String,
    upOrDown: String
) {
    val apiServices =
        RetrofitManager.instance.initRetrofit().getService(BusinessApiService::class.java)
    flow<List<SimAlarmClockModel>> {
        // The request is started in the launching scope and awaited from inside the flow.
        val baseBean = scope.async {
            apiServices.getAlarmClock(userId, cId, lineId, upOrDown)
        }.await().data
        // A null data field becomes an empty list, so a successful response never posts null.
        emit(baseBean ?: mutableListOf())
    }.flowOn(Dispatchers.IO)
        .catch {
            siteAlarmClockLiveData.postValue(mutableListOf())
        }.collect(SiteAlarmClockCollector(this@loadSiteAlarmClock))
}
