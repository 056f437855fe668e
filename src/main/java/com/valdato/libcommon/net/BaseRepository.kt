/*
 * Runs a suspend network call and reports its progress to a StateLiveData as a BaseResp whose
 * dataState goes from loading to success, empty or error. executeRequestFlow is for calls that
 * already return a BaseResp. It keeps the current response in a Ref.ObjectRef shared by the flow
 * body, the onStart, onEmpty and catch steps and RequestFlowCollector, so each of them posts the
 * same holder's element. executeTRequestFlow is for calls that return a plain value, which
 * TRequestFlowCollector wraps into one shared BaseResp. Both run the call on Dispatchers.IO and
 * turn exceptions into errors through ExceptionHandler.
 */
package com.valdato.libcommon.net

import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref
import net.sydalor.ExceptionHandler
import repository.Repository

open class BaseRepository : Repository {

    //    获取数据的方式1
    suspend fun <T> executeRequestFlow(function: suspend () -> BaseResp<T>?,
                                       data: StateLiveData<T>) {
        // Starts with an empty BaseResp so onStart has something to post before the request runs;
        // the flow body later replaces it with the real response.
        val baseResp = Ref.ObjectRef<BaseResp<T>>().apply { element = BaseResp() }
        flow {
            // A null result becomes a fresh BaseResp, so the steps below never see null.
            val resp = function() ?: BaseResp()
            baseResp.element = resp
            LogUtils.d("executeRequestFlow: ${baseResp.element}")
            // Copies the LiveData's tag so that observers can match the response to its request.
            baseResp.element.tag = data.tag
            baseResp.element.dataState = DataState.STATE_SUCCESS
            emit(resp)
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                LogUtils.d("executeRequestFlow:onStart")
                // onStart runs before the body, so this marks the initial empty response as
                // loading.
                baseResp.element.dataState = DataState.STATE_LOADING
                data.postValue(baseResp.element)
            }
            .onEmpty {
                LogUtils.d("executeRequestFlow:onEmpty")
                // Runs only if the upstream completes without emitting; the body emits exactly
                // once unless function throws.
                baseResp.element.dataState = DataState.STATE_EMPTY
                data.postValue(baseResp.element)
            }
            .catch { e ->
                LogUtils.d("executeRequestFlow:code  ${ baseResp.element.code }")
                e.printStackTrace()
                baseResp.element.dataState = DataState.STATE_ERROR
                // The tag is set again here because the body's assignment is skipped when function
                // throws before it.
                baseResp.element.tag = data.tag
                baseResp.element.error = ExceptionHandler.handlerException(e)
                data.postValue(baseResp.element)
            }
            .collect(RequestFlowCollector<T>(data, baseResp))
    }

//    获取数据方式2

    suspend fun <T> executeTRequestFlow(function: suspend () -> T,
                                        data: StateLiveData<T>,
                                        isLogin: Boolean? = false) {
        // This one object is changed and posted at every stage and is handed to
        // TRequestFlowCollector to finish.
        val resp = BaseResp<T>()
        flow {
            LogUtils.e("请求中")
            resp.dataState = DataState.STATE_LOADING
            data.postValue(resp)
            emit(function())
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                LogUtils.e("请求开始")
                resp.dataState = DataState.STATE_LOADING
                data.postValue(resp)
            }
            .catch { e ->
                LogUtils.e("请求异常")
                resp.dataState = DataState.STATE_ERROR
                // A null isLogin is treated as false.
                resp.error = ExceptionHandler.handlerException(e,isLogin ?: false)
                data.postValue(resp)
            }
            .collect(TRequestFlowCollector<T>(resp, data))
    }
}
