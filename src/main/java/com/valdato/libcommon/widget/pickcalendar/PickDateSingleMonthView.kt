/*
 * Draws the cells of a month grid for picking a single date, built on MonthView. The init block
 * sets up three paints and pixel sizes converted from dp by DimenConverter. h() sets radius from q
 * and p, and v() draws a circle of that radius in #3386EF at the cell centre. w() writes the day
 * number, then writes it again at the same point in another colour for a selected day or for
 * today. u() draws nothing.
 */
package com.valdato.libcommon.widget.pickcalendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.haibin.calendarview.MonthView

/**
 * 日期单选的月视图
 */
class PickDateSingleMonthView(context: Context) : MonthView(context) {

    @JvmField
    var radius: Int = 0
    @JvmField
    val dayPaint = Paint()
    @JvmField
    val labelPaint = Paint()
    @JvmField
    val headerPaint = Paint()
    @JvmField
    val gap: Int
    @JvmField
    val topOffset: Float
    /**
     * 由字体度量计算出的基线
     */
    @JvmField
    val baseline: Float

    init {
        dayPaint.textSize = DimenConverter.dpToPx(context, 10F).toFloat()
        dayPaint.color = Color.parseColor("#858a92")
        dayPaint.isAntiAlias = true
        dayPaint.isFakeBoldText = true
        dayPaint.style = Paint.Style.FILL

        headerPaint.isAntiAlias = true
        headerPaint.style = Paint.Style.FILL
        headerPaint.textAlign = Paint.Align.CENTER
        headerPaint.isFakeBoldText = true
        // topOffset must be assigned before baseline, which reads it. All three are vals, so each
        // is set exactly once, here.
        topOffset = DimenConverter.dpToPx(getContext(), 5F).toFloat()
        gap = DimenConverter.dpToPx(getContext(), 4F)
        val fontMetrics = headerPaint.fontMetrics
        // headerPaint has no text size set above, so these metrics come from its default size. For
        // example, with topOffset 10, descent 2, bottom 3 and top -11, offset = 10 - 2 + 14 / 2 =
        // 15. At density 2, baseline is then 15 + 2 = 17.
        val offset = topOffset - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
        baseline = offset + DimenConverter.dpToPx(getContext(), 1F)
        labelPaint.isAntiAlias = true
        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.color = Color.parseColor("#999999")
        labelPaint.isFakeBoldText = true
        labelPaint.textSize = DimenConverter.dpToPx(context, 14F).toFloat()
    }

    override fun h() {
        // The division truncates, so q = 60 and p = 48 give 48 / 5 * 2 = 18.
        radius = Math.min(q, p) / 5 * 2
    }
    /**
     * 在格子中心绘制背景圆
     */
    override fun v(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, isSelected: Boolean): Boolean {
        val cx = x + q / 2
        val cy = y + p / 2
        // The colour of i is set on every call, so whatever colour i held before is replaced
        // before the circle is drawn.
        i.color = Color.parseColor("#3386EF")
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)
        return true
    }

    /**
     * 绘制日期文本
     */
    override fun w(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val centerX = x + q / 2
        val centerY = p / 2
        val top = y + r.toFloat()


        val isInMonth = d(calendar)
        val isEnable = !f(calendar)
        // The first pass uses b for enabled days and c for days where f(calendar) holds. The
        // passes below draw over it at the same point.
        canvas.drawText(calendar.day.toString(), //日期
            centerX.toFloat(),
            top,
            if(isEnable) b else c
            )

        // A selected day gets white text in k, whether or not it is today. Blue text in l for
        // today is drawn only when today is not selected, because the first branch takes that
        // case.
        if(isSelected &&  calendar.isCurrentDay){
            k.color = Color.parseColor("#ffffff")
            canvas.drawText(calendar.day.toString(),
                centerX.toFloat(),
                top,
                k)
        }else{
            // 如果被选中，改变颜色
            if(isSelected){
                k.color = Color.parseColor("#ffffff")
                canvas.drawText(calendar.day.toString(), //日期
                    centerX.toFloat(),
                    top,
                    k)
            }
            // 如果是今天，改变颜色
            if(calendar.isCurrentDay){
                l.color = Color.parseColor("#3386EF")
                canvas.drawText(calendar.day.toString(),
                    centerX.toFloat(),
                    top,
                    l)
            }
        }

    }

    override fun u(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int){

    }

    companion object DimenConverter {
        fun dpToPx(context: Context, value: Float): Int {
            // Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 5 dp
            // becomes 7.5 + 0.5 = 8 px, and 4 dp becomes 6.5, truncated to 6.
            return (context.resources.displayMetrics.density * value + 0.5f).toInt()
        }

    }
}
