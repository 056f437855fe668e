/*
 * Finishes executeTRequestFlow by storing the emitted value in the shared BaseResp, setting its
 * code and state, and posting it to the LiveData.
 */
package com.valdato.libcommon.net

import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DataState
import kotlinx.coroutines.flow.FlowCollector

class TRequestFlowCollector<T>(private val resp: BaseResp<T>, private val data: StateLiveData<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        LogUtils.e("请求结束")
        // The same resp object was posted as loading earlier, so observers see it change state in
        // place.
        resp.data = value
        // Because code is set to 200 just before the check, the STATE_SUCCESS branch is the one
        // taken.
        resp.code = 200
        if (resp.code == 200) {
            resp.dataState = DataState.STATE_SUCCESS
            data.postValue(resp)
        } else {
            resp.dataState = DataState.STATE_FAILED
            data.postValue(resp)
        }
    }
}
