/*
 * Serves as the web library's progress indicator: a horizontal ProgressBar from 0 to 100 spans the
 * width of this view. The library's show and hide calls switch this view's visibility, and its
 * progress calls set the bar's value.
 */
package com.valdato.libcommon.widget.web

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.just.agentweb.BaseIndicatorView

/**
 * 网页加载进度条：页面顶部 3dp 高的水平进度条，加载完成后隐藏
 */
class CoolIndicatorLayout(context: Context) : BaseIndicatorView(context) {
    /**
     * The horizontal style draws a filled bar rather than a spinner.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        progressTintList = ColorStateList.valueOf(Color.parseColor("#007EFD"))
    }

    init {
        // The bar's fixed height, 3dp in pixels, truncated.
        val height = (3 * context.resources.displayMetrics.density).toInt()
        addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = GONE
    }

    override fun setProgress(newProgress: Int) {
        progressBar.progress = newProgress
    }
}
