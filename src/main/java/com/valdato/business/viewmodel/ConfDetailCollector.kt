/*
 * Collects triples of config detail, notices and news from a flow and stores each one in
 * HomeViewModel's confDetailLiveData.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.NewsModel
import com.valdato.business.entity.NoticeModel
import com.valdato.libcommon.entity.ConfDetailModel
import kotlinx.coroutines.flow.FlowCollector

class ConfDetailCollector(private val model: HomeViewModel) : FlowCollector<Triple<ConfDetailModel?, List<NoticeModel>, List<NewsModel>>> {

    override suspend fun emit(value: Triple<ConfDetailModel?, List<NoticeModel>, List<NewsModel>>) {
        // postValue can be called from any thread, unlike setValue.
        model.confDetailLiveData.postValue(value)
    }
}
