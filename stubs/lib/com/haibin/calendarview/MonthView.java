// Stand-in for the calendar view's MonthView: a month page where one day is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {
    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; returning true lets the scheme mark be drawn over it. */
    protected abstract boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme mark of a day. */
    protected abstract void u(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = host != null && calendar.equals(host.getSelectedCalendar());
        if (isSelected) {
            if (v(canvas, calendar, x, y, hasScheme) && hasScheme) u(canvas, calendar, x, y);
        } else if (hasScheme) {
            u(canvas, calendar, x, y);
        }
        w(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
