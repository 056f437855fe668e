/*
 * Gives the load-state library the layout it shows for the empty state.
 */
package com.valdato.libcommon.widget.loadsir.statecallback

import com.kingja.loadsir.callback.Callback
import com.valdato.libcommon.R

/**
 * 空数据状态，点击后重新加载
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_load_empty_view
}
