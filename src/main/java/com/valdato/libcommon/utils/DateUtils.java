/*
 * Static helpers that turn date strings, Date objects and millisecond counts into formatted text
 * and back, using SimpleDateFormat patterns and Calendar arithmetic in the device's default time
 * zone. Most parsing helpers catch ParseException, print it and return a fallback value such as
 * "", 0, false or the current Date, so callers cannot tell a failure from a real result. The
 * calendar helpers find week, quarter, month and year boundaries, list the days or months in a
 * range, and build relative labels such as minutes or days ago. The public static formatters and
 * the per-thread formatter from getDateFormat are shared by every caller rather than created per
 * call.
 */
package com.valdato.libcommon.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类  描  述：  时间转换
 */

public class DateUtils {

    /**
     * Millisecond units used for fixed offsets from now; MILLIS_PER_DAY works out to 1000 × 60 ×
     * 60 × 24 = 86,400,000.
     */
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * Shared formatter instances that callers pass into the overloads taking a SimpleDateFormat;
     * FULL_DATE_TIME_FORMAT and ISO_DATE_TIME_FORMAT are also used directly by getSysDate and
     * timeTZ.
     */
    public static final SimpleDateFormat FULL_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat DAY_MONTH_YEAR_FORMAT = new SimpleDateFormat("dd-MM-yyyy");
    public static final SimpleDateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat HOUR_MINUTE_FORMAT = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat DOT_YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy.MM");
    public static final SimpleDateFormat CHINESE_MONTH_DAY_FORMAT = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat ISO_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public static final SimpleDateFormat CHINESE_YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to index 0 and Saturday
     * (7) to index 6; the names are appended after the text 星期.
     */
    public static String[] WEEK_DAY_NAMES = {"天", "一", "二", "三", "四", "五", "六"};

    /**
     * Holds one yyyy-MM-dd formatter per thread, created lazily by getDateFormat, so threads never
     * share that parser.
     */
    public static ThreadLocal<SimpleDateFormat> DATE_FORMAT_THREAD_LOCAL = new ThreadLocal<SimpleDateFormat>();

    /**
     * 获取是否是同一天
     * @param date
     * @return
     * @throws ParseException
     */
    public static boolean isToday(String date) throws ParseException {
        // Parses only the yyyy-MM-dd part through getDateFormat, because DateFormat.parse(String)
        // ignores trailing text, then matches both the year and the day of the year against now.
        // Checking the year first keeps the same day number in another year from counting.
        boolean isSameDay = false;
        Calendar current  = Calendar.getInstance();
        current.setTime(new Date(System.currentTimeMillis()));
        Calendar today = Calendar.getInstance();
        Date eventDate = getDateFormat().parse(date);
        today.setTime(eventDate);
        boolean isTwoYear = (today.get(Calendar.YEAR) == current.get(Calendar.YEAR));
        if (isTwoYear) {
            int diffDay = today.get(Calendar.DAY_OF_YEAR) - current.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                isSameDay = true;
            }
        }
        return isSameDay;
    }

    /**
     * 获取是否是昨天
     * @param date
     * @return
     * @throws ParseException
     */
    public static boolean isYesterday(String date) throws ParseException {
        // Moves the current calendar back one day before comparing, so on January 1 a date of
        // December 31 of the previous year matches: both the year and the day of the year come
        // from the shifted calendar.
        boolean isSameDay = false;
        Calendar current  = Calendar.getInstance();
        current.setTime(new Date(System.currentTimeMillis()));
        current.add(Calendar.DAY_OF_YEAR, -1);
        Calendar today = Calendar.getInstance();
        Date eventDate = getDateFormat().parse(date);
        today.setTime(eventDate);
        boolean isTwoYear = (today.get(Calendar.YEAR) == current.get(Calendar.YEAR));
        if (isTwoYear) {
            int diffDay = today.get(Calendar.DAY_OF_YEAR) - current.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                isSameDay = true;
            }
        }
        return isSameDay;
    }

    /**
     * 计算指定月份的天数（不指定年份，二月按29天计）
     *
     * @param month 指定的月份
     * @return 该月的天数
     */
    public static int calculateDaysInMonth(int month) {
        // Year 0 sends February to the year <= 0 branch of the two-argument overload, which
        // returns 29.
        return calculateDaysInMonth(0, month);
    }

    public static Calendar calendar(Date date) {
        // The calendar is created with Locale.CHINA, which sets its week rules; maxDaysOfMonth,
        // minDaysOfMonth and getDayYearAgo all build on it.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar;
    }
    /**
     *
     * 按指定格式解析时间字符串，返回HH:mm格式的时间，解析失败返回空字符串
     *
     * @param times
     * @param formatStr
     * @return
     */
    public static String dataHm(String times, String formatStr) {
        // Returns "" when times does not parse with formatStr; otherwise the parsed moment is
        // printed as HH:mm through date2HHmm.
        String dataTime = "";
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        try {
            date = format.parse(times);
            dataTime = date2HHmm(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dataTime;
    }

    /**
     * 获取指定时间(long)
     *
     * @param time
     * @return
     */
    public static long dataMillisTime(String time) {
        Date date = null;
        // Expects an ISO-style timestamp with an RFC 822 offset, for example
        // 2024-05-01T10:00:00.000+0800; returns 0 when parsing fails.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    /**
     * 获取指定时间String
     *
     * @param time
     * @return
     */
    public static String dataTime(String time) {
        // Parses the same ISO pattern as dataMillisTime and reprints it as yyyy-MM-dd HH:mm:ss in
        // the device's zone, or returns "" when parsing fails.
        LogUtils.e(time);
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return date == null ? "" : sdf.format(date);
    }

    /**
     * 将Date类型转化为指定格式的时间字符串
     *
     * @param date
     * @return 指定格式的字符串
     */
    public static String date2HH(Date date) {
        // The date2HH, date2HHmm and date2HHmmss family builds a new formatter on each call and
        // prints only the time-of-day fields of the Date.
        SimpleDateFormat format = new SimpleDateFormat("HH");
        String temp = format.format(date);
        return temp;
    }

    /**
     * 将Date类型转化为指定格式的时间字符串
     *
     * @param date
     * @return 指定格式的字符串
     */
    public static String date2HHmm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String temp = format.format(date);
        return temp;
    }

    /**
     * 将Date类型转化为指定格式的时间字符串
     *
     * @param date
     * @return 指定格式的字符串
     */
    public static String date2HHmmss(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String temp = format.format(date);
        return temp;
    }

    /**
     * 将Date类型转换为自定义的MM.dd类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String date2MMdd(Date date) {
        // Month and day joined by a dot, for example 05.01; the year is dropped.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        String temp = format.format(date);
        return temp;
    }

    /**
     * 将Date类型转换为自定义的MM月dd日 星期数字类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 字符串， 星期x
     */
    public static String date2MMddWeek(Date date) {
        // The weekday suffix comes from WEEK_DAY_NAMES, so a Wednesday, DAY_OF_WEEK 4, gets index
        // 3 appended after 星期.
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.setTime(date);// 初始化日历
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 星期");
        return format.format(date) + WEEK_DAY_NAMES[index - 1];
    }

    /**
     * 将以毫秒为单位的日期转换为指定格式的日期字符串
     *
     * @param millis 以毫秒数为单位的日期
     * @param str 日期格式
     * @return 指定格式的日期字符串，millis为空或不大于0时返回其字符串值
     */
    public static String date2String(Long millis, String str) {
        // A null or non-positive value is not formatted; String.valueOf then returns "null" for
        // null or the plain number, such as "0".
        if (millis != null && millis > 0) {
            return new SimpleDateFormat(str).format(millis);
        } else
            return String.valueOf(millis);
    }

    /**
     * 将Date类型转换为自定义的yyyy.MM类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String date2yyyyMM(Date date) {
        return new SimpleDateFormat("yyyy.MM").format(date);
    }

    /**
     * 将Date类型转换为自定义的yyyy.MM.dd类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String date2yyyyMMdd(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }

    /**
     * 将Date类型转换为自定义的yyyy年MM月dd日 星期数字类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 字符串， yyyy年MM月dd日 星期数字
     */
    public static String date2yyyyMMddWeek(Date date) {
        // Same weekday lookup as date2MMddWeek, but the pattern also includes the year.
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.setTime(date);// 初始化日历
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 星期");
        return format.format(date) + WEEK_DAY_NAMES[index - 1];
    }

    /**
     * 按指定格式解析时间字符串，返回前一天的同格式时间字符串
     */
    public static String dateAferStringFormat(String date,String formatStr) {
        // Subtracts exactly 24 hours from the parsed moment and prints it back in the same
        // pattern, so with yyyy-MM-dd the input 2024-03-01 gives 2024-02-29. Returns "" when
        // parsing fails.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        Date dateTime = null;
        try {
            dateTime = format.parse(date);
            dateTime = new Date(dateTime.getTime() - MILLIS_PER_DAY); //减去一天的毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime == null ? "" : format.format(dateTime);
    }

    /**
     * 将以毫秒为单位的日期转换为HH:mm类型时间字符串
     *
     * @param millis 以毫秒数为单位的日期
     * @return 指定格式的字符串
     */
    public static String dateHHmm(Long millis) {
        // dateHHmm and dateHHmmss follow the same rule as date2String: null or non-positive millis
        // come back unformatted.
        if (millis != null && millis > 0) {
            return new SimpleDateFormat("HH:mm").format(millis);
        } else
            return String.valueOf(millis);
    }

    /**
     * 将以毫秒为单位的日期转换为HH:mm:ss类型时间字符串
     *
     * @param millis 以毫秒数为单位的日期
     * @return 指定格式的字符串
     */
    public static String dateHHmmss(Long millis) {
        if (millis != null && millis > 0) {
            return new SimpleDateFormat("HH:mm:ss").format(millis);
        } else
            return String.valueOf(millis);
    }
    /**
     * 按指定格式解析时间字符串并重新格式化
     *
     * @param times 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String dateStringFormat(String times,SimpleDateFormat format) {
        // Parsing and reprinting with the same format normalizes the text, for example 2024-1-5
        // with yyyy-MM-dd becomes 2024-01-05; an unparseable input yields "".
        Date date = null;
        try {
            date = format.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : format.format(date);
    }

    /**
     * 按指定格式解析时间字符串并重新格式化
     *
     * @param times 指定的时间日期
     * @param formatStr 时间格式
     * @return 指定格式的字符串
     */
    public static String dateStringFormat(String times, String formatStr) {
        // Same as the overload above, but builds the formatter from the pattern string on each
        // call.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = format.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : format.format(date);
    }
    /**
     * 将Date类型转换为yyyy-MM类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String dateYyyy_MM(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * 将以毫秒为单位的日期转换为“yyyy-MM-dd HH:mm”类型的日期字符串
     *
     * @param millis 以毫秒数为单位的日期
     * @return yyyy-MM-dd HH:mm类型的日期字符串
     */
    public static String dateymdHHmm(Long millis) {
        if (millis != null && millis > 0) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(millis);
        } else
            return String.valueOf(millis);
    }

    /**
     * 将Date类型转换为自定义的yyyy-MM-dd类型时间字符串
     *
     * @param date 指定的时间日期
     * @return 指定格式的字符串
     */
    public static String dateyyyyMMdd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @NonNull
    public static String fillZero(int n) {
        // Pads only values below 10, so 5 gives "05" and 12 gives "12".
        return (n < 10 ? "0" : "") + n;
    }

    public static List<String> getAllMonth(String year) {
        // Produces twelve entries of the form year-MM, for example "2024" gives "2024-01" through
        // "2024-12".
        List<String> list = new ArrayList<>();
        for (int n = 1; n <= 12; n++) {
            list.add(year + "-" + fillZero(n));
        }
        return list;
    }

    public static List<String> getAllMonthDays(String year) {
        // Expects yyyy-MM text: the year comes from the first four characters and the month from
        // index 5 onward, so "2024-02" gives year 2024 and month 2.
        int y = Integer.parseInt(year.substring(0, 4));
        int m = Integer.parseInt(year.substring(5));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m - 1);
        // Setting the day to 1 and then rolling the day back by one wraps within the month to its
        // last day without changing the month, so February 2024 gives 29 entries.
        calendar.set(Calendar.DATE,1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        List<String> list = new ArrayList<>();
        for (int n = 1; n <= maxDate; n++) {
            list.add(y + "-" + fillZero(m) + "-" + fillZero(n));
        }
        return list;
    }

    public static Long getBeforeTime(SimpleDateFormat format) {
        // The 30-day-old date is printed with the caller's format and then parsed back with the
        // yyyy-MM-dd parser in getTimeToMillis, so the format must print text that begins with
        // yyyy-MM-dd or the result is 0.
        String dateStr = getNowTimebeFor(format);
        Long longStr = getTimeToMillis(dateStr);
        return longStr;
    }

    public static SimpleDateFormat getDateFormat() {
        // Creates the formatter on a thread's first call and reuses it for that thread afterward.
        if (null == DATE_FORMAT_THREAD_LOCAL.get()) {
            DATE_FORMAT_THREAD_LOCAL.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DATE_FORMAT_THREAD_LOCAL.get();
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static Date getDayYearAgo(Date date) {
        // Going back 11 months and then setting the day to 0 makes the calendar resolve to the
        // last day of the month before, for example 2024-05-15 becomes 2023-06-15 and then
        // 2023-05-31.
        final Calendar calendar = calendar(date);
        calendar.add(Calendar.MONTH, -11);
        calendar.set(Calendar.DATE, 0);
        return calendar.getTime();
    }

    /**
     * 计算日期差
     * @param selectedYearmonth
     * @param startyearmonth
     * @return
     */
    public static List<String> getDifferenceDays(String selectedYearmonth, String startyearmonth) {
        // Lists every date from the first argument up to and including the second, because the end
        // calendar is pushed one day past the second date and the loop stops before it. For
        // 2024-05-01 and 2024-05-03 it lists three dates; it returns an empty list if the first
        // date is later or either string fails to parse.
        List<String> list = new ArrayList<>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date selectedDate = df.parse(selectedYearmonth);
            Date startDate = df.parse(startyearmonth);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(startDate);
            calendar1.add(Calendar.DATE, 1);

            while (calendar.before(calendar1)) {
                list.add(df.format(calendar.getTime()));
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取指定日期所在季度的第一天
     *
     * @param date
     * @return java.util.Date
     */
    public static Date getFirstDayOfQuarter(Date date) {
        //获得指定日期的季度中的第一天
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, so each quarter is moved to its first month (0, 3, 6 or 9)
        // and the day is then set to the month's minimum; the time of day from the input is kept.
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        if (month <= 2)
            cal.set(Calendar.MONTH, 0);
        if (month >= 3 && month <= 5) {
            cal.set(Calendar.MONTH, 3);
        }
        if (month >= 6 && month <= 8) {
            cal.set(Calendar.MONTH, 6);
        }
        if (month >= 9 && month <= 11) {
            cal.set(Calendar.MONTH, 9);
        }
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 获取指定日期所在(所在周的周一)
     *
     * @param date
     * @return
     */
    public static Date getFirstDayOfWeek(Date date) {
        // A Sunday is first moved back to Saturday so it counts as the end of the week before. The
        // offset getFirstDayOfWeek() − DAY_OF_WEEK + 1 then lands on Monday when the calendar's
        // week starts on Sunday (value 1): a Wednesday (4) moves by 1 − 4 + 1 = −2.
        Calendar c = Calendar.getInstance();

        c.setTime(date);
        //判断是否为周日,如果是则改为周六
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        c.add(Calendar.DAY_OF_MONTH, c.getFirstDayOfWeek() - c.get(Calendar.DAY_OF_WEEK) + 1);
        return c.getTime();
    }

    /**
     * The month check always passes because Calendar months run from 0 to 11, so every date moves
     * to January, then to the first day; the time of day is kept.
     */
    public static Date getFirstDayOfYear(Date date) {
        //获得指定日期所在年份的第一天
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        if (month <= 11)
            cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static long getHour(String stringValue) {
        // Takes the number before the first colon, so "08:30" gives 8; any parse failure is caught
        // and leaves 0.
        long hour = 0;
        try {
            if (!StringUtils.isEmpty(stringValue)) {
                String[] s = stringValue.split(":");
                hour = Long.parseLong(s[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * 例如：10分钟 返回 string 00:10
     *
     * @param minutes
     * @return
     */
    public static String getHourMinute(int minutes) {
        // Splits a minute count into hours and minutes, for example 125 gives "02:05"; hours of
        // 100 or more print with three digits.
        int h = minutes / 60;
        int m = minutes % 60;
        return fillZero(h) + ":" + fillZero(m);
    }

    /**
     * 例如：65秒 返回 string 00:01:05
     *
     * @param seconds
     * @return
     */
    public static String getHourMinuteSecond(int seconds) {
        // For example 3725 seconds gives h = 1, m = 2, s = 5, printed as "01:02:05".
        int h = seconds / 60 / 60;
        int m = seconds / 60 % 60;
        int s = seconds % 60;

        return fillZero(h) + ":" + fillZero(m) + ":" + fillZero(s);
    }

    public static long getHourToMinute(String stringValue) {
        // Reads the part after the first colon, so "08:30" gives 30; input without a colon throws
        // an index exception that the catch block turns into 0.
        long s = 0;
        if (!StringUtils.isEmpty(stringValue)) {
            String[] strings = stringValue.split(":");
            try {
                s = Long.parseLong(strings[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * 判断是否是昨天
     *
     * @param time 传递的时间
     * @return 是否是昨天
     */
    public static boolean getJudgeYesterday(String time) {//true 是  false 不是
        // Wraps isYesterday so a string that does not parse gives false instead of a checked
        // exception.
        boolean judge = false;
        try {
            judge = isYesterday(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return judge;
    }

    /**
     * 判断是否是当天
     *
     * @param time
     * @return
     */
    public static boolean getJudgetoDay(String time) {
        // Wraps isToday so a string that does not parse gives false instead of a checked
        // exception.
        boolean judge = false;
        try {
            judge = isToday(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return judge;
    }

    public static Date getLastDayOfQuarter(Date date) {
        //获得指定日期的季度中的最后一天
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        // The day is set to 1 before the month changes so a day such as the 31st cannot spill into
        // the next month when the target month is shorter; the day is then raised to the month's
        // actual maximum.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        if (month <= 2)
            cal.set(Calendar.MONTH, 2);
        if (month >= 3 && month <= 5) {
            cal.set(Calendar.MONTH, 5);
        }
        if (month >= 6 && month <= 8) {
            cal.set(Calendar.MONTH, 8);
        }
        if (month >= 9 && month <= 11) {
            cal.set(Calendar.MONTH, 11);
        }
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static Date getLastDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        //判断是否为周日,如果是则返回此时间
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return date;
        }
        System.out.println(c.get(Calendar.DAY_OF_WEEK));
        //跳到之后最近的周日
        c.add(Calendar.DAY_OF_MONTH, 7 - c.get(Calendar.DAY_OF_WEEK) + 1);
        return c.getTime();
    }

    public static Date getLastDayOfYear(Date date) {
        //获得指定日期所在年份的最后一天
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The month check always passes, so every date moves to December and then to its last day,
        // 31, keeping the time of day.
        int month = cal.get(Calendar.MONTH);
        if (month <= 11)
            cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static long getMinute(String stringValue) {
        // Converts h:mm text to a total in minutes, for example "01:30" gives 90. Each part is
        // parsed in its own try block, so "x:30" still yields 30; text without a colon returns 0.
        long minute = 0;
        if (!StringUtils.isEmpty(stringValue)) {
            String[] s = stringValue.split(":");
            if (s.length < 2) {
                return 0;
            }
            try {
                minute = Long.parseLong(s[0]) * 60;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception", "数字转换异常");
            }

            try {
                minute += Long.parseLong(s[1]);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception", "数字转换异常");
            }
        }
        return minute;
    }

    /**
     * 例如：65秒 返回 string 1'05''
     *
     * @param seconds
     * @return
     */
    public static String getMinuteSecond(int seconds) {
        // Only minutes and seconds are printed, so whole hours are dropped: 65 gives 1'05'' and
        // 3665 also gives 1'05''.
        int h = seconds / 60 / 60;
        int m = seconds / 60 % 60 ;
        int s = seconds % 60;
        return m + "'" + fillZero(s) + "''";
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static List<String> getMonthBetween(String startdate, String enddate)
            throws ParseException {
        // Both strings are parsed as yyyy年MM月. The start is pinned to day 1 and the end to day 2,
        // so the while loop also includes the end month: January to March 2024 yields three
        // entries.
        ArrayList<String> list = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Date startDate = null;
        Date endDate = null;
        startDate = sdf.parse(startdate);
        startCalendar.setTime(startDate);
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), 1);
        endDate = sdf.parse(enddate);
        endCalendar.setTime(endDate);
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), 2);
        while (startCalendar.before(endCalendar)) {
            list.add(sdf.format(startCalendar.getTime()));
            startCalendar.add(Calendar.MONTH, 1);
        }
        return list;
    }

    public static String getNowTimeLaterNDay(SimpleDateFormat format, int i) {// 第n天后的时间 2013-06-01

        // The offset is a fixed count of 24-hour days from the current moment; a negative i moves
        // into the past.
        return format.format(new Date(System.currentTimeMillis() + i
                * MILLIS_PER_DAY));
    }

    public static String getNowTimebeFor(SimpleDateFormat format) {// 一个月（30天）前的时间 2013-06-01

        // MONTH_DAY is a fixed 30 days, not a calendar month.
        return format.format(new Date(System.currentTimeMillis() - MONTH_DAY
        ));
    }

    public static String getNowTimebeForOnDay(SimpleDateFormat format) {// 1天前的时间 2013-06-01
        return format.format(new Date(System.currentTimeMillis() - MILLIS_PER_DAY));
    }

    public static String getNowTimebeForSevenDay(SimpleDateFormat format) {// 6天前的时间 2013-06-01
        return format.format(new Date(System.currentTimeMillis() - MILLIS_PER_DAY * 6));
    }

    public static String getNowTimebeForeNDay(SimpleDateFormat format, int i) {// n天前的时间 2013-06-01

        return format.format(new Date(System.currentTimeMillis() - i
                * MILLIS_PER_DAY));
    }

    public static Date getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting from the day of the year relies on the lenient Calendar to cross into the
        // previous year, for example day 3 minus 5 resolves to late December; the current time of
        // day is kept.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
                - past);
        Date today = calendar.getTime();
        return today;
    }

    public static String getPastDateFormat(int past) {
        String result;
        Date today = getPastDate(past);
        // Formats the result of getPastDate as yyyy-MM-dd and logs it before returning.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        result = format.format(today);
        Log.e(null, result);
        return result;
    }

    public static int getQuarter() {
        Calendar date = Calendar.getInstance();
        int month = date.get(Calendar.MONTH) + 1; //Calendar.MONTH+1
        // Maps months 1 to 12 onto quarters with (month + 2) / 3 using integer division: 1 to 3
        // give 1, 4 to 6 give 2, and 12 gives 14 / 3 = 4.
        int quarter = (month + 2) / 3;
        return quarter;
    }

    public static int getQuarter(Date desDate) {
        Calendar date = Calendar.getInstance();
        date.setTime(desDate);
        // Same quarter formula as getQuarter(), applied to the given date instead of now.
        int month = date.get(Calendar.MONTH) + 1;
        int quarter = (month + 2) / 3;
        return quarter;
    }


    /**
     * @return 返回当前系统时间的Calendar 对象
     */
    public static Calendar getSysCalendar() {
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        return calendar;
    }

    // 获得当前日期字符串，格式 2013-1-1 00:00:00
    public static String getSysDate() {
        Date date = new Date(System.currentTimeMillis());
        // Uses the shared FULL_DATE_TIME_FORMAT, so months, days and hours are always padded to
        // two digits.
        return FULL_DATE_TIME_FORMAT.format(date);
    }

    public static String getSysDate(SimpleDateFormat format) {// 当前日期 2013-06-01
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String getSysHour() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 将指定的日期转换成毫秒子数，精确到毫秒
     *
     * @param dateString
     * @return 日期对应的以毫秒为单位的Long对象
     */
    public static Long getTimeToMillis(String dateString) {
        Long time = 0L;
        try {
            // Parses with the per-thread yyyy-MM-dd formatter, so the result is midnight of that
            // date in the device's zone; a parse failure returns 0.
            time = getDateFormat().parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getTimestampString(Date date) {
        String result;
        // Any future date gives a negative delta and falls into the "刚刚" branch. Within 30 days
        // the label uses whole minutes, hours or days, for example a delta of 90 minutes gives 1
        // hour ago; older dates print as month, day and time.
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * MONTH_DAY) {
            if (delta < 1L * MILLIS_PER_MINUTE) {
                result = "刚刚";
            } else if (delta < 60L * MILLIS_PER_MINUTE) {
                long minutes = delta / MILLIS_PER_MINUTE;
                result = String.format("%d分钟前", minutes);
            } else if (delta < MILLIS_PER_DAY) {
                long hours = delta / MILLIS_PER_HOUR;
                result = String.format("%d小时前", hours);
            } else {
                long days = delta / MILLIS_PER_DAY;
                result = String.format("%d天前", days);
            }
        } else {
            result = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        }
        return result;
    }

    // 获得当前日期与本周日相差的天数
    public static int getWeek() {
        // DAY_OF_WEEK is a fixed constant per weekday, so Sunday gives 0 and Saturday gives 6
        // whatever first day of the week is set.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // 获得指定时间当天零点的毫秒数
    public static long getYearMonthDay(long date) {
        // Clears the hour, minute, second and millisecond fields, giving local midnight at the
        // start of the given instant's day.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // Returns true when the first date is the same day as or later than the second; a parse
        // failure leaves false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
            if (dt1.getTime() >= dt2.getTime()) {
                isBigger = true;

            } else if (dt1.getTime() < dt2.getTime()) {
                isBigger = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBigger;
    }

    /**
     * 判断某个年份是否为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // Every fourth year is a leap year unless it is a century year not divisible by 400: 2024
        // and 2000 qualify, 1900 does not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * 判断输入时间是否不晚于当前时间
     *
     * @param inputDate   输入的时间
     * @param currentDate 现在时间
     * @param formatStr   时间格式
     * @return true:是
     */
    public static boolean isTrueTime(String inputDate, String currentDate, String formatStr) {
        // Catches every exception, including parse failures and null input, and returns false in
        // those cases; equal times count as true.
        boolean result = false;
        long big = 0;
        long small = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            small = format.parse(inputDate).getTime();

            big = format.parse(currentDate).getTime();
            if (big >= small) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算日期的最大天数
     *
     * @param date
     * @return
     */
    public static int maxDaysOfMonth(Date date) {
        // Uses the Locale.CHINA calendar from calendar(Date); for February 2024 this gives 29.
        final Calendar calendar = calendar(date);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /***
     * 计算日期的最小天数
     *
     * @param date
     * @return
     */
    public static int minDaysOfMonth(Date date) {
        final Calendar calendar = calendar(date);
        return calendar.getActualMinimum(Calendar.DATE);
    }

    public static Date parseDate(String date) {
        try {
            // Uses the shared DATE_FORMAT and returns the current moment, not null, when parsing
            // fails.
            return DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static Date string2Date(String date, String format) {
        try {
            // Returns the current moment when the text does not match the pattern, so callers
            // cannot tell a failure from a real date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static String string2String(String dateStr, String format, String outFormat) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(format);
            // Passes the parsed millis to date2String, so a moment at or before the epoch comes
            // back as a plain number string. A parse failure returns new Date().toString().
            long millis = inputFormat.parse(dateStr).getTime();
            return date2String(millis, outFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().toString();
    }


    /**
     * 将24小时制的时间转换为12小时 + 上午/下午
     * @param time 时间 (16:45)
     * @return string 4:45下午
     */
    public static String time24To12(String time) {
        // Reads hour and minute from text such as 16:45. Hour 0 becomes 12 上午, hours 1 to 11 stay
        // 上午, hour 12 matches no branch and keeps the default 下午, and hours 13 and later drop 12
        // and are 下午, so "16:45" gives 4:45下午.
        String[] ts = time.split(":");
        int h = Integer.valueOf(ts[0]);
        int m = Integer.valueOf(ts[1]);
        int v = 0;  //下午
        String name = "下午";
        if (h < 1) {    //上午
            h = 12;
            v = 0;
            name = "上午";
        } else if (h < 12) {    //上午
            h -= 0;
            v = 0;
            name = "上午";
        } else if (h >= 13) {    //下午
            h -= 12;
            v = 0;
            name = "下午";
        }
        return String.format("%d:%02d%s", h, m + v, name);
    }

    public static String timeTZ(long time) {
        // Formats the millis as full date-time text, parses it back with FULL_DATE_TIME_FORMAT and
        // prints it with ISO_DATE_TIME_FORMAT, whose Z pattern adds a numeric offset such as
        // +0800. A non-positive input makes date2String return a bare number, the parse then fails
        // and null is returned.
        String start = date2String(time, "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = ((SimpleDateFormat) FULL_DATE_TIME_FORMAT).parse(start);
            start = ISO_DATE_TIME_FORMAT.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            start = null;
        }
        // +0800 替换成 Z
        return start == null ? null : start.replace("+0800", "Z");
    }

    /**
     * 转化字符串数字为自然数，如果不符合规则则赋值0
     *
     * @param month
     * @return
     */
    public static int trimZero(@NonNull String month) {
        try {
            // Strips at most one leading zero before parsing, so "08" gives 8. Any text that is
            // not a number, including "", returns 0.
            return Integer.parseInt(month.startsWith("0") ? month.substring(1) : month);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int calculateDaysInMonth(int year, int month) {
        // The month is matched as text against the 31-day and 30-day lists. Any other number,
        // including 2 and values outside 1 to 12, takes the February path: 29 when year <= 0,
        // otherwise 28 or 29 by the leap-year rule.
        String[] LONGMONTHS = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] SHORTMONTHS = new String[]{"4", "6", "9", "11"};
        List<String> longlist = Arrays.asList(LONGMONTHS);
        List<String> shortlist = Arrays.asList(SHORTMONTHS);
        if (longlist.contains(String.valueOf(month))) {
            return 31;
        }
        if (shortlist.contains(String.valueOf(month))) {
            return 30;
        }
        if ((year <= 0)) {
            return 29;
        }
        /**是否是闰年**/
        boolean bleap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        return bleap ? 29 : 28;
    }

    /**
     * Thirty fixed days, 2,592,000,000 ms. getNowTimebeFor and getTimestampString use it as their
     * one-month cutoff.
     */
    private static final long MONTH_DAY = MILLIS_PER_DAY * 30;

    public static String getHourMinute(Long minutes) {
        // Long version of getHourMinute, for example 90 gives "01:30".
        int h = (int) (minutes / 60);
        int m = (int) (minutes % 60);
        return fillZero(h) + ":" + fillZero(m);
    }

    public static String dataTime(String times, SimpleDateFormat sdf) {
        String dataTime = "";
        Date date = null;
        // Parses the same ISO pattern as dataTime(String) but prints with the caller's formatter,
        // returning "" when parsing fails.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
        try {
            date = format.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dataTime = date == null ? "" : sdf.format(date);
        return dataTime;
    }

    /**
     * 获取的季度名称
     * @param quarter
     * @return
     */
    public static String quarterName(int quarter){
        // Only quarters 1 to 4 have names; any other value gives "".
        switch (quarter){
            case 1:
                return "一季度";
            case 2:
                return "二季度";
            case 3:
                return "三季度";
            case 4:
                return "四季度";
            default:
                return "";
        }
    }

    public static int getHour() {

        // Calendar.HOUR is the 12-hour-clock field, so the value runs from 0 to 11; 3 PM gives 3.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getMinute() {

        // Returns the current minute of the hour, 0 to 59.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

}
