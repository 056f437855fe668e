// Stand-in for the calendar view's month page: a 6 x 7 grid of days (Sunday first) that subclasses draw through hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMonthView extends View {
    /** Text of a day in the shown month. */
    protected Paint b = textPaint(0xff333333);
    /** Text of a day outside the shown month, or not selectable. */
    protected Paint c = textPaint(0xffcccccc);
    /** Mark of a day that has a scheme. */
    protected Paint h = fillPaint(0xffff9800);
    /** Background of a selected day. */
    protected Paint i = fillPaint(0xff3386ef);
    /** Text of a day that has a scheme. */
    protected Paint j = textPaint(0xff333333);
    /** Text of a selected day. */
    protected Paint k = textPaint(Color.WHITE);
    /** Text of today. */
    protected Paint l = textPaint(0xff3386ef);
    /** Cell height. */
    protected int p;
    /** Cell width. */
    protected int q;
    /** Text baseline from the top of a cell. */
    protected float r;

    CalendarView host;
    final List<Calendar> items = new ArrayList<>();
    private final int defaultItemHeight;

    public BaseMonthView(Context context) {
        super(context);
        defaultItemHeight = (int) (46 * context.getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called once the cell size is known, before drawing. */
    protected void h() {
    }

    /** Whether the day lies within the calendar's min..max range. */
    protected final boolean d(Calendar calendar) {
        return host == null || host.isInRange(calendar);
    }

    /** Whether the intercept listener blocks the day. */
    protected final boolean f(Calendar calendar) {
        return host != null && host.isIntercepted(calendar);
    }

    /** Fills the grid with the 42 days around the given month (1-based). */
    void setup(int year, int month) {
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        Calendar today = CalendarView.today();
        for (int n = 0; n < 42; n++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(today));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : defaultItemHeight * 6;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        q = width / 7;
        p = height / 6;
        Paint.FontMetrics fm = b.getFontMetrics();
        r = p / 2f - (fm.ascent + fm.descent) / 2f;
        h();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < items.size(); n++) {
            drawDay(canvas, items.get(n), (n % 7) * q, (n / 7) * p);
        }
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0 && !items.isEmpty()) {
            int col = Math.min(6, Math.max(0, (int) (event.getX() / q)));
            int row = Math.min(5, Math.max(0, (int) (event.getY() / p)));
            performClick();
            if (host != null) host.onDayClick(items.get(row * 7 + col));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
