package com.valdato.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded bar under the current tab, filled with a blue gradient, that slides with the pager.
 * mode 0 spans the whole title, 1 the title less its padding, 2 exactly lineWidth px centred
 * under it. While sliding, startInterpolator moves the bar's left end and endInterpolator its
 * right end, so the bar stretches and shrinks on the way.
 */
class LinePagerrGradientIndicator(context: Context?) : View(context), IPagerIndicator {
    var mode = 0
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private var positions: List<PositionData> = emptyList()
    private var scrollState = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val (currentLeft, currentRight) = ends(current)
        val (nextLeft, nextRight) = ends(next)
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset)
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset)
        paint.shader = LinearGradient(lineRect.left, 0f, lineRect.right, 0f,
            START_COLOR, END_COLOR, Shader.TileMode.CLAMP)
        invalidate()
    }

    private fun ends(title: PositionData): Pair<Float, Float> = when (mode) {
        2 -> (title.centerX() - lineWidth / 2) to (title.centerX() + lineWidth / 2)
        1 -> title.mContentLeft.toFloat() to title.mContentRight.toFloat()
        else -> title.left.toFloat() to title.right.toFloat()
    }

    override fun onPageSelected(position: Int) {
        // A jump without a drag (a tab tap, setCurrentItem) sends no scroll events.
        if (scrollState == 0) onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        lineRect.bottom = height.toFloat()
        lineRect.top = height - lineHeight
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    private companion object {
        const val START_COLOR = 0xFF007EFD.toInt()
        const val END_COLOR = 0xFF6FB6FF.toInt()
    }
}
