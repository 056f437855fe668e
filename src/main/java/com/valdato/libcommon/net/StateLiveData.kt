package com.valdato.libcommon.net

import androidx.lifecycle.MutableLiveData
import com.valdato.libcommon.entity.BaseResp

/**
 * Carries a request's BaseResp through its states; tag tells apart the requests posting to it.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>() {
    var tag: String? = null
}
