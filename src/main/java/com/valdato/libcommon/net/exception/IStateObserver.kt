/*
 * LiveData observer base that turns each BaseResp into loading, success or error callbacks,
 * showing or dismissing an optional LoadingDialog2 to match.
 */
package com.valdato.libcommon.net.exception

import android.util.Log
import androidx.lifecycle.Observer
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DataState
import net.sydalor.LoadingDialog2

abstract class IStateObserver<T>(
    var isNeedResp: Boolean = false,
    var loading: LoadingDialog2? = null
) : Observer<BaseResp<T>> {
    override fun onChanged(t: BaseResp<T>) {

        Log.d("IStateObserver", "onChanged: ${t.getDataState()}")
        // Any state other than loading or success is handled as an error carrying t.error.
        when (t.getDataState()) {
            DataState.STATE_LOADING -> {
                onLoading()
                loading?.show()
            }
            DataState.STATE_SUCCESS -> {
                loading?.dismiss()
                // isNeedResp picks the overload: true passes the whole BaseResp, false passes only
                // its data.
                if (isNeedResp) onSuccess(t)
                else onSuccess(t.data)
            }
            else -> {
                loading?.dismiss()
                onError(t.error)
            }
        }
    }

    open fun onLoading() {}
    open fun onSuccess(data: T?) {}
    open fun onSuccess(data: BaseResp<T>) {}
    open fun onDataEmpty() {}
    open fun onError(e: Throwable?) {}
}
