/*
 * A thin bar along the bottom of the view: 1dp light grey normally, 2dp in the primary colour
 * after isHasFocus(true). Callers pass focus changes in, as the view itself watches no input.
 */
package com.valdato.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valdato.libcommon.R

/**
 * The underline of an input: grey, and drawn in the primary colour and thicker while the input has
 * focus.
 */
class LineProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var focused = false

    fun isHasFocus(hasFocus: Boolean) {
        focused = hasFocus
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 2dp of height, the focused thickness, unless the parent's spec fixes or caps
        // it; width follows the parent's spec.
        val height = resolveSize((2 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (focused) ContextCompat.getColor(context, R.color.primaryColor) else Color.parseColor("#E0E3E8")
        val thickness = if (focused) 2 * density else density
        // The bar hugs the bottom edge, so a taller view leaves empty space above it.
        canvas.drawRect(0f, height - thickness, width.toFloat(), height.toFloat(), paint)
    }
}
