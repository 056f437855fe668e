/*
 * Each request method launches a coroutine in viewModelScope and passes its arguments, plus the
 * matching StateLiveData, to LostFoundRepository, which publishes the outcome there. Callers
 * observe the four LiveData fields instead of getting return values. The repository is built on
 * first use through repositoryLazy, and the launched work is cancelled with the ViewModel's scope
 * when the ViewModel is cleared.
 */
package com.valdato.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdato.business.entity.ChannelModel
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.business.entity.LostFoundSearchModel
import com.valdato.business.repository.LostFoundRepository
import com.valdato.libcommon.net.StateLiveData
import kotlinx.coroutines.launch

class LostFoundViewModel : ViewModel() {
    /**
     * Kotlin's default lazy is synchronized, so one repository instance is created on first access
     * and shared by every method.
     */
    private val repositoryLazy: Lazy<LostFoundRepository> = lazy { LostFoundRepository() }
    private val repository get() = repositoryLazy.value

    //保存失物招领信息
    val saveLostLiveData = StateLiveData<String>()

    //查询失物招领列表
    val queryLostFoundLiveData = StateLiveData<List<LostFoundSearchModel>>()

    //查询失物招领记录
    val queryLostRecordLiveData = StateLiveData<List<LostFoundRecordModel>>()

    //查询渠道列表
    val channelModelRecordLiveData = StateLiveData<List<ChannelModel>>()

    //查询渠道
    fun appChannel() {
        // launch returns at once, and the channel list arrives later through
        // channelModelRecordLiveData.
        viewModelScope.launch {
            repository.appChannel(channelModelRecordLiveData)
        }
    }

    //查询失物招领信息
    fun queryLostFoundList(
        lostType: String?,
        startDate: String?,
        endDate: String?,
        pageNo: String?,
        pageSize: String?
    ) {
        viewModelScope.launch {
            repository.queryLostFoundList(
                lostType,
                startDate,
                endDate,
                pageNo,
                pageSize,
                queryLostFoundLiveData
            )
        }
    }

    //查询失物招领记录
    fun queryLostRecordList(
        params: String
    ) {
        viewModelScope.launch {
            repository.queryLostRecordList(
                params,
                queryLostRecordLiveData
            )
        }
    }


    //上报失物招领信息
    fun saveLost(params: String) {
        viewModelScope.launch {
            repository.saveLost(params, saveLostLiveData)
        }
    }


}
