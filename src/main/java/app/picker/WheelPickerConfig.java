/*
 * Settings object for a wheel-style date or time picker. Public fields carry the mode, date range,
 * labels, colors, text sizes, divider style, formatters and listeners, and the constructor fills
 * in defaults. Callers set fields directly after construction. Any field the constructor does not
 * touch keeps its Java default, such as 0 for the year bounds and null for the title, the dates
 * and the listeners.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import com.bigkoo.pickerview.configure.PickerTypes;

import com.bigkoo.pickerview.configure.DateFormatter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.configure.WheelLabelFormatter;

public class WheelPickerConfig {

    /**
     * Named arguments for the constructor, which tests only for the value 1.
     */
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    /**
     * Opaque ARGB colors: the leading ff byte is full alpha.
     */
    public static final int COLOR_BLUE = 0xff057dff;
    public static final int COLOR_BLACK = 0xff000000;
    public static final int COLOR_WHITE = 0xffffffff;
    public static final int COLOR_LIGHT_GRAY = 0xfff5f5f5;
    public int pickerType;
    public Context context;
    public ViewGroup contentView;

    // 控件参数设置
    public boolean[] visibleFields;
    /**
     * The constructor does not set these range bounds, so they start at 0, and the Calendar fields
     * start at null until a caller sets them.
     */
    public int startYear, endYear;
    public Calendar startDate, endDate, currentDate;
    public int startMonth, endMonth, startDay, endDay;
    public int startHour, endHour, startMinute, endMinute, startSecond, endSecond;
    /**
     * isCyclic has no initializer and starts false, like the per-wheel flags below.
     */
    public boolean isCyclic;
    public boolean isCyclicYear = false;
    public boolean isCyclicMonth = false;
    public boolean isCyclicDay = false;
    public boolean isCyclicTime = false;

    // 标题
    public String title;
    public int titleGravity;
    public int backgroundColor;
    public String cancelLabel, confirmLabel;

    // 滚轮文字
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public int textColorOutside;
    public int textColorCenter;
    public int backgroundColorCenter;

    // 自定义事件
    public OnTimeSelectListener selectionListener;
    public View.OnClickListener clickListener;
    public OnItemSelectedListener itemSelectListener;
    public OnTimeSelectChangeListener timeChangeListener;

    // 样式设置
    public int x_offset, y_offset;
    public boolean isDividerVisible = false;
    public boolean isLabelVisible = false;
    public int labelGravity;
    public int textSizeOutside, textSizeCenter;
    public int textColorOutsideLabel;
    public int backgroundColorInside;
    public int dividerColorLabel;
    public int textColorCenterLabel;
    public int dividerColor;
    public float lineSpacingMultiplier;
    public boolean isDrawLabel;
    public boolean isCenterLabel;
    public Typeface typeface;
    public WheelView.DividerType dividerType;

    // 日期显示、设置
    public String yearFormat, monthFormat, dayFormat;
    public WheelLabelFormatter dateFormatter;
    public DateFormatter layoutFormatter;
    public int itemsVisibleCount;
    public boolean isLunarCalendar;

    /**
     * Fills defaults in declaration groups: six wheel flags with only the first three on, a
     * centered title and labels, colors, sizes and style, and then the mode chosen from type.
     */
    public WheelPickerConfig(int type) {
        // 默认字段: 年/月/日
        visibleFields = new boolean[]{true, true, true, false, false, false};

        titleGravity = Gravity.CENTER;

        // 样式
        textColorOutside = COLOR_BLUE;
        // Outside and center text both default to COLOR_BLUE, and both text sizes below default to
        // 18, so by default the centered row is not set apart by text color or size.
        textColorCenter = COLOR_BLUE;
        dividerColor = COLOR_BLACK;
        backgroundColorCenter = COLOR_WHITE;
        backgroundColor = COLOR_LIGHT_GRAY;

        labelGravity = Gravity.CENTER;
        textSizeOutside = 18;
        textSizeCenter = 18;
        textColorOutsideLabel = 0xffA8A8A8;
        backgroundColorInside = 0xff2A2A2A;
        dividerColorLabel = 0xffD5D5D5;
        textColorCenterLabel = 0xffffffff;
        lineSpacingMultiplier = 1.6f;
        isDrawLabel = true;
        isCenterLabel = false;
        typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        itemsVisibleCount = 9;
        isLunarCalendar = false;

        // Compares against the literal 1, which is the value of TYPE_PRIMARY. new
        // WheelPickerConfig(TYPE_PRIMARY) gives DATE mode, while TYPE_SECONDARY, 0 or any other
        // int gives TIME mode.
        if (type == 1) {
            pickerType = PickerTypes.PickerMode.DATE;
        } else {
            pickerType = PickerTypes.PickerMode.TIME;
        }
    }
}
