/*
 * Draws the cells of a month grid for picking a date range, built on RangeMonthView. h() sets a
 * shared radius from q and p, and the other methods use it. x() draws a circle with h. y() draws a
 * circle with i, plus half-cell or full-cell bands. z() writes the day number. Each method finds
 * the cell centre as x + q / 2 and y + p / 2, so the shapes are only as large as the radius h()
 * last set.
 */
package com.valdato.libcommon.widget.pickcalendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.RangeMonthView

/**
 * 日期多选区间的月视图
 */
class PickDateRangeMonthView(context: Context) : RangeMonthView(context) {
    @JvmField
    var radius: Int = 0

    /**
     * 计算圆半径并设置画笔样式
     */
    override fun h() {
        // Integer division runs first, so q = 50 and p = 48 give 48 / 5 = 9 and 9 * 2 = 18, not
        // the exact 19.2. radius stays 0 until this runs, and after it circles drawn with h are
        // outlines.
        radius = Math.min(q, p) / 5 * 2
        h.style = Paint.Style.STROKE
    }
    /**
     * 在格子中心绘制圆圈
     */
    override fun x(canvas: Canvas, calendar: com.haibin.calendarview.Calendar?, x: Int, y: Int, isSelected: Boolean) {
        val cx = x + q / 2
        val cy = y + p / 2
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), h)
    }

    override fun y(canvas: Canvas, calendar: com.haibin.calendarview.Calendar?, x: Int, y: Int, isSelected: Boolean, isRangeStart: Boolean, isRangeEnd: Boolean): Boolean {
        val cx = x + q / 2
        val cy = y + p / 2
        if (isRangeStart) {
            if (isRangeEnd) {
                // 两个标志都成立时绘制整格宽的矩形
                canvas.drawRect(x.toFloat(), (cy - radius).toFloat(), (x + q).toFloat(), (cy + radius).toFloat(), i)
            } else {
                // Only isRangeStart is set, so the band runs from the left edge to the centre and
                // a circle caps it. The band is 2 * radius tall, so it meets the circle's top and
                // bottom.
                canvas.drawRect(x.toFloat(), (cy - radius).toFloat(), cx.toFloat(), (cy + radius).toFloat(), i)
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)
            }

        } else {
            // Only isRangeEnd is set, so the band runs from the centre to the right edge. With
            // neither flag set, only the circle is drawn.
            if (isRangeEnd) {
                canvas.drawRect(cx.toFloat(), (cy - radius).toFloat(), (x + q).toFloat(), (cy + radius).toFloat(), i)
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)
        }
        return false
    }
    /**
     * 绘制日期文本
     */
    override fun z(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, isSelected: Boolean, isSelectedRange: Boolean) {
        val top = y + r.toFloat()
        val cx = x + q / 2
        val isInMonth = d(calendar)
        val isEnable = !f(calendar)
        // isSelectedRange wins over isSelected and always uses k. Otherwise the current day uses
        // l. Next comes j when selected or b when not, but only if the day is in the current
        // month, d(calendar) holds and f(calendar) does not. Every other day uses c.
        if (isSelectedRange) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), top, k)
        } else if (isSelected) {
            canvas.drawText(calendar.day.toString(),
                    cx.toFloat(),
                    top,
                    if (calendar.isCurrentDay) l else if (calendar.isCurrentMonth && isInMonth && isEnable) j else c)
        } else {
            canvas.drawText(calendar.day.toString(),
                    cx.toFloat(),
                    top,
                    if (calendar.isCurrentDay) l else if (calendar.isCurrentMonth && isInMonth && isEnable) b else c)
        }
    }
}
