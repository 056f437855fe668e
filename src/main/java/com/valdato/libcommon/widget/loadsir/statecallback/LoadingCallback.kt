/*
 * Gives the load-state library the layout for the loading state.
 */
package com.valdato.libcommon.widget.loadsir.statecallback

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.valdato.libcommon.R

/**
 * 加载中状态，加载时点击不触发重新加载
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_load_loading_view

    /**
     * True reports the tap as consumed, so the library starts no reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
