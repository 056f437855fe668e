/*
 * An edit text that draws a grey circle with a white cross at its right end while it is focused,
 * enabled and not empty. A touch that ends over that end empties the text. The text watcher
 * redraws on every change, so the mark appears and vanishes with the text.
 */
package com.valdato.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input with a round clear mark at its end, shown while it has focus and text; a tap on the
 * mark empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The mark is 18dp across and sits just inside the right padding; at density 2 it is 36 px.
     */
    private val markSize = 18f * resources.displayMetrics.density
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#C8C9CC") }
    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = invalidate()
        })
    }

    private val markShown: Boolean
        get() = isFocused && isEnabled && !text.isNullOrEmpty()

    /**
     * scrollX is added because the canvas is translated by the scroll, so the mark stays at the
     * visible right end when long text scrolls sideways.
     */
    private fun markLeft(): Float = (width - paddingRight - markSize + scrollX)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!markShown) return
        val r = markSize / 2
        val cx = markLeft() + r
        val cy = height / 2f + scrollY
        canvas.drawCircle(cx, cy, r, markPaint)
        val d = r / 2.2f
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint)
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area is everything right of the mark's left edge, over the full height, and is
        // checked on ACTION_UP only. Returning true keeps that up event from reaching super.
        if (markShown && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingRight - markSize) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
