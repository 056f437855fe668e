package com.valdato.libcommon.widget.flowlayout

import android.view.View

/**
 * Supplies one tag view per item to a TagFlowLayout.
 */
abstract class TagAdapter<T>(datas: List<T>?) {
    private val tagDatas: List<T> = datas ?: emptyList()

    val count: Int get() = tagDatas.size

    fun getItem(position: Int): T = tagDatas[position]

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View
}
