// Stand-in for the calendar view's RangeMonthView: a month page that shows a selected run of days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {
    public RangeMonthView(Context context) {
        super(context);
    }

    /** Draws the scheme mark of a day. */
    protected abstract void x(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /**
     * Draws a selected day's background; isSelectedPre and isSelectedNext tell whether the days
     * before and after it are selected too. Returning true lets the scheme mark be drawn over it.
     */
    protected abstract boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                 boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the day's text. */
    protected abstract void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = host != null && host.isInSelectedRange(calendar);
        if (isSelected) {
            boolean pre = host.isInSelectedRange(shift(calendar, -1));
            boolean next = host.isInSelectedRange(shift(calendar, 1));
            if (y(canvas, calendar, x, y, hasScheme, pre, next) && hasScheme) x(canvas, calendar, x, y, true);
        } else if (hasScheme) {
            x(canvas, calendar, x, y, false);
        }
        z(canvas, calendar, x, y, hasScheme, isSelected);
    }

    private static Calendar shift(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }
}
