package com.valdato.libcommon.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A FlowLayout whose tags come from a TagAdapter; setting the adapter replaces every tag.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /** Answers true when it has handled the tap on the tag at position. */
    fun interface OnTagClickListener {
        fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean
    }

    private var onTagClickListener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            value ?: return
            for (i in 0 until value.count) addTag(value, i)
        }

    private fun <T> addTag(adapter: TagAdapter<T>, position: Int) {
        val view = adapter.getView(this, position, adapter.getItem(position))
        view.setOnClickListener { v -> onTagClickListener?.onTagClick(v, position, this) }
        addView(view)
    }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }
}
