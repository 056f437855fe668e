/*
 * Collects the response from executeRequestFlow and posts the shared holder's element, which the
 * flow body has already marked STATE_SUCCESS.
 */
package com.valdato.libcommon.net

import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.entity.BaseResp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RequestFlowCollector<T>(private val data: StateLiveData<T>,
                              private val baseResp: Ref.ObjectRef<BaseResp<T>>

) : FlowCollector<BaseResp<T>> {

    override suspend fun emit(resp: BaseResp<T>) {
        LogUtils.d("executeRequestFlow: collect")
        // Posts the holder instead of the emitted argument; both refer to the same object,
        // assigned before emit.
        data.postValue(baseResp.element)
    }
}
