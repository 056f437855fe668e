// Stand-in for the calendar view's CalendarView: a week header over one month page; a day or a range is picked by tapping.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The month page class is named in the layout by {@code app:month_view}; a RangeMonthView
 * subclass makes the view pick a range, a MonthView subclass a single day.
 */
public class CalendarView extends LinearLayout {
    private final BaseMonthView monthView;
    private final boolean rangeMode;
    private Calendar minRange = day(1900, 1, 1);
    private Calendar maxRange = day(2099, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar selected = today();
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        for (int n = 0; attrs != null && n < attrs.getAttributeCount(); n++) {
            if ("month_view".equals(attrs.getAttributeName(n))) monthViewClass = attrs.getAttributeValue(n);
        }
        monthView = monthViewClass == null ? new PlainMonthView(context) : create(context, monthViewClass);
        monthView.host = this;
        // Range picking here follows only the month page class; the library also takes the mode
        // from its select_mode attribute.
        rangeMode = monthView instanceof RangeMonthView;
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xff999999);
            label.setPadding(0, 12, 0, 12);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Months change here only through the scroll calls or a tap on a day of another month; the
        // library's month page can also be swiped.
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        show(selected.getYear(), selected.getMonth());
    }

    private static BaseMonthView create(Context context, String className) {
        try {
            return (BaseMonthView) Class.forName(className, true, context.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + className + " cannot be created", e);
        }
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar today = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        today.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        today.setCurrentDay(true);
        return today;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int monthIndex(int year, int month) {
        return year * 12 + month - 1;
    }

    private void show(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthView.setup(year, month);
    }

    /** Shows the month at the given index if it lies within the range, and reports the change. */
    private void moveTo(int index) {
        if (index < monthIndex(minRange.getYear(), minRange.getMonth())
                || index > monthIndex(maxRange.getYear(), maxRange.getMonth())
                || index == monthIndex(shownYear, shownMonth)) {
            return;
        }
        show(index / 12, index % 12 + 1);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public Calendar getMinRangeCalendar() {
        return minRange;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minRange = day(minYear, minMonth, minDay);
        maxRange = day(maxYear, maxMonth, maxDay);
        int shown = monthIndex(shownYear, shownMonth);
        int min = monthIndex(minYear, minMonth);
        int max = monthIndex(maxYear, maxMonth);
        if (shown < min || shown > max) {
            shown = Math.max(min, Math.min(max, shown));
            show(shown / 12, shown % 12 + 1);
        } else {
            monthView.invalidate();
        }
    }

    /**
     * The day is ignored here and only its month is shown, with nothing selected. The library's
     * scrollToCalendar also selects that day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        moveTo(monthIndex(year, month));
    }

    public void scrollToNext() {
        moveTo(monthIndex(shownYear, shownMonth) + 1);
    }

    public void scrollToPre() {
        moveTo(monthIndex(shownYear, shownMonth) - 1);
    }

    public void setSelectStartCalendar(Calendar startCalendar) {
        rangeStart = day(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay());
        rangeEnd = null;
        selected = rangeStart;
        monthView.invalidate();
    }

    /** Ends the range begun by setSelectStartCalendar; an end before the start is ignored. */
    public void setSelectEndCalendar(Calendar endCalendar) {
        if (rangeStart == null || endCalendar.compareTo(rangeStart) < 0) return;
        rangeEnd = day(endCalendar.getYear(), endCalendar.getMonth(), endCalendar.getDay());
        monthView.invalidate();
    }

    /** Every day from the range's start to its end; empty while no end is picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> range = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return range;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(rangeStart.getYear(), rangeStart.getMonth() - 1, rangeStart.getDay());
        Calendar today = today();
        while (true) {
            Calendar d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            if (d.compareTo(rangeEnd) > 0) return range;
            d.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            d.setCurrentDay(d.equals(today));
            range.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** The last day picked (the range's start in range mode); today before any pick. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(minRange) >= 0 && calendar.compareTo(maxRange) <= 0;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    boolean isInSelectedRange(Calendar calendar) {
        if (rangeStart == null) return false;
        if (rangeEnd == null) return calendar.equals(rangeStart);
        return calendar.compareTo(rangeStart) >= 0 && calendar.compareTo(rangeEnd) <= 0;
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            return;
        }
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = calendar;
        if (rangeMode) {
            // A pick starts a new range unless a start is waiting for its end and this day is not before it.
            boolean isEnd = rangeStart != null && rangeEnd == null && calendar.compareTo(rangeStart) >= 0;
            if (isEnd) {
                rangeEnd = calendar;
            } else {
                rangeStart = calendar;
                rangeEnd = null;
            }
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
        if (calendar.isCurrentMonth()) {
            monthView.invalidate();
        } else {
            moveTo(monthIndex(calendar.getYear(), calendar.getMonth()));
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** A day outside the min..max range was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The picked span is shorter or longer than allowed; no limit is set in this stand-in, so it is never called. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMaxRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    /** The month page used when the layout names none: a filled circle behind the selected day. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(q, p) * 0.4f, i);
            return true;
        }

        @Override
        protected void u(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + q / 2f, y + p - 6f, 4f, h);
        }

        @Override
        protected void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? k : calendar.isCurrentDay() ? l
                    : calendar.isCurrentMonth() && d(calendar) && !f(calendar) ? b : c;
            canvas.drawText(String.valueOf(calendar.getDay()), x + q / 2f, y + r, paint);
        }
    }
}
