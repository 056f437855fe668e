/*
 * Caches dictionary entries and channel records fetched through BusinessApiService, loading each
 * list on first use and answering later lookups from memory. Callers are blocked with runBlocking
 * while a request runs, and @Synchronized stops two callers from filling the same list at once.
 * getDicModel, getDictKey and getDictValue all read through getItems. removeData empties only the
 * dictionary, so the channel list survives it.
 */
package com.valdato.business.ui

import com.apkfuns.logutils.LogUtils
import com.valdato.business.entity.ChannelModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.net.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppDict {

    /**
     * Built on first access, so Retrofit setup waits until a list is first requested.
     */
    private val apiService by lazy {
        RetrofitManager.instance.initRetrofit().getService(BusinessApiService::class.java)
    }

    private val allItems = mutableListOf<DicModel>()

    private val channelList = mutableListOf<ChannelModel>()

    @Synchronized
    fun getChannels() = runBlocking(Dispatchers.IO) {
        val mutex = Mutex()
        // A failed or empty response leaves the list empty, so the next call requests it again.
        if (channelList.isEmpty()) {
            channelList.clear()
            requestChannel(mutex)?.let {
                channelList.addAll(it)
            }
        }
        return@runBlocking channelList
    }

    @Synchronized
    fun getChannelItems(appId: String) = runBlocking(Dispatchers.IO) {
        val mutex = Mutex()
        if (channelList.isEmpty()) {
            channelList.clear()
            requestChannel(mutex)?.let {
                channelList.addAll(it)
            }
        }
        // Null when no channel has this appId, including after a failed request.
        return@runBlocking channelList.firstOrNull { it.appId == appId }
    }

    fun getDicModel(type: String, s: String?): DicModel? {
        // A null or empty code returns null without loading the dictionary.
        return if (s.isNullOrEmpty()) {
            null
        } else
            getItems(type).firstOrNull { it.code == s }
    }

    fun getDictKey(type: String, name: String): String? {
        // Reverse lookup from value to code, where the earliest matching entry wins.
        return getItems(type).firstOrNull { it.value == name }?.code
    }

    fun getDictValue(type: String, s: String?): String? {
        return if (s.isNullOrEmpty()) {
            null
        } else
            getItems(type).firstOrNull { it.code == s }?.value
    }

    @Synchronized
    fun getItems(type: String): List<DicModel> = runBlocking(Dispatchers.IO) {
        val mutex = Mutex()
        if (allItems.isEmpty()) {
            allItems.clear()
            requestDic(mutex)?.let {
                allItems.addAll(it)
            }
        }
        // Returns a new filtered list, so callers can't change the cache through it.
        return@runBlocking allItems.filter { it.type == type }.toMutableList()
    }

    @Synchronized
    fun initDic(): Unit = runBlocking(Dispatchers.IO) {
        val mutex = Mutex()
        if (allItems.isNotEmpty()) return@runBlocking
        allItems.clear()
        requestDic(mutex)?.let {
            allItems.addAll(it)
        }
    }

    private suspend fun requestChannel(mutex: Mutex): MutableList<ChannelModel>? = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                val baseResp = apiService.queryChannel("1014")
                baseResp?.data?.toMutableList()
            } catch (e: Exception) {
                LogUtils.e(e.message)
                mutableListOf()
            }
        }
    }

    private suspend fun requestDic(mutex: Mutex): MutableList<DicModel>? = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                val baseResp = apiService.dicList()
                baseResp.data?.toMutableList()
            } catch (e: Exception) {
                LogUtils.e(e.message)
                mutableListOf()
            }
        }
    }

    fun removeData() {
        allItems.clear()
    }

    companion object {
        val dicInstance: AppDict by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppDict()
        }
    }
}
