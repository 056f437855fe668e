/*
 * Visibility and click helpers for views. Each visibility helper comes as a Kotlin extension and
 * as a plain function for Java callers. There is also a click guard that drops quick repeat taps,
 * and a top-margin setter.
 */
package com.valdato.libcommon.ktx

import android.view.View
import android.view.ViewGroup

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The JvmName is needed because the extension View.gone() already compiles to a static gone(View),
 * and this function would otherwise clash with it.
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

/**
 * A click listener that ignores taps within interval ms of the last one it let through.
 */
fun View.clickRepeatN(interval: Long = 500, action: (View) -> Unit) {
    // Each listener keeps its own last time. With the default 500, taps at t, t+300 and t+600 ms
    // run the action at t and t+600 only.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun View.clickN(action: (View) -> Unit) = clickRepeatN(action = action)

fun View.setTopMargin(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = px
        layoutParams = it
    }
}
