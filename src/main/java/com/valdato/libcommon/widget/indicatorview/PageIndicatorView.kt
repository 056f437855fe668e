/*
 * Draws one dot per page of the attached ViewPager in a centred row and fills the current page's
 * dot with the selected paint; with fewer than two pages it draws nothing. setViewPager moves the
 * page listener to the new pager, so only that pager's selections repaint the view. The height is
 * the dot diameter plus padding and a 4dp margin, and the width comes from the spec.
 */
package com.valdato.libcommon.widget.indicatorview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a ViewPager, one per page, the current one filled.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var radius = 3 * density
    private var pager: ViewPager? = null
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D5D8DE") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7CF6") }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    /** Dot radius in dp. */
    fun setRadius(radiusDp: Int) {
        radius = radiusDp * density
        // The measured height depends on the radius, so a layout pass is needed as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun setViewPager(viewPager: ViewPager) {
        // The listener is detached so that page changes on the previous pager stop invalidating
        // this view.
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (radius * 2 + paddingTop + paddingBottom + 4 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = pager?.adapter?.count ?: 0
        if (count < 2) return
        // Dots are spaced 1.5 diameters apart.
        val gap = radius * 3
        val total = radius * 2 * count + gap * (count - 1)
        // For example, width 200, radius 6 and 3 pages give a gap of 18 and a total of 72, so the
        // dot centres fall at 70, 100 and 130.
        var cx = (width - total) / 2 + radius
        val cy = height / 2f
        val current = pager?.currentItem ?: 0
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i == current) selectedPaint else normalPaint)
            cx += radius * 2 + gap
        }
    }
}
