package com.valdato.business.viewmodel

import com.valdato.business.repository.BusinessApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.queryConfModel(apiServices: BusinessApiService, model: HomeViewModel) {
    flow { coroutineScope {
        // The three requests start together, so their waits overlap instead of adding up. They run
        // in this flow's own scope, so a failed one ends up in catch below and not in the caller's.
        val configDetail = async { configDetailRequest(apiServices) }
        val announcementList = async { announcementListRequest(apiServices) }
        val newsList = async { apiServices.newsList("1", "5") }

        val detailRes = configDetail.await().data

        // Null lists become empty, so only the detail part can reach observers as null.
        val noticeListRes = announcementList.await().data ?: arrayListOf()
        val newModelListRes = newsList.await().data ?: arrayListOf()
        emit(Triple(detailRes, noticeListRes, newModelListRes))
    } }.flowOn(Dispatchers.IO)  //表示flow{}的代码运行在IO线程
            .catch {
                // On any failure, observers still receive one value: a null detail with empty
                // lists.
                model.confDetailLiveData.postValue(Triple(null, arrayListOf(), arrayListOf()))
            }
            .collect(ConfDetailCollector(model))
}
