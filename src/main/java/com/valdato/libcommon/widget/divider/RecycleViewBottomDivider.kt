/*
 * Leaves a gap of heightDp, rounded to whole pixels, under each row except the adapter's last, and
 * paints it in color across the list's padded width.
 */
package com.valdato.libcommon.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of heightDp under every row but the last, in the given colour (0 leaves a plain gap).
 */
class RecycleViewBottomDivider(context: Context, heightDp: Float, private val color: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 + 0.5, which becomes 2 px.
     */
    private val height = (heightDp * context.resources.displayMetrics.density + 0.5f).toInt()
    private val paint = Paint().apply { this.color = this@RecycleViewBottomDivider.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Rows being removed report NO_POSITION and get no gap. With 5 items, positions 0 to 3 get
        // the gap and 4 does not.
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < count - 1) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A colour of 0 is fully transparent, so drawing is skipped and the gap shows whatever
        // lies behind the list.
        if (color == 0) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
