/*
 * Fills a calendar-view Calendar with today's date or a date some days back, and compares its day
 * with a timestamp while ignoring the time of day. beforeDay and current change the receiver and
 * return it, and compareToTime reads the receiver through dateTime.
 */
package com.valdato.libcommon.ktx

import android.annotation.SuppressLint
import com.haibin.calendarview.Calendar
import com.valdato.libcommon.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @description 日历扩展类
 */

fun Calendar.beforeDay(day: Int = 30) : Calendar {
    val c: java.util.Calendar = java.util.Calendar.getInstance()
    // The lenient Calendar rolls a negative day of year into the previous year, so day 10 minus 30
    // lands in December.
    c.set(
        java.util.Calendar.DAY_OF_YEAR,
        c[java.util.Calendar.DAY_OF_YEAR] - day
    )
    c.firstDayOfWeek = java.util.Calendar.SUNDAY

    this.year = c.get(java.util.Calendar.YEAR)
    // MONTH counts from 0, so January becomes 1.
    this.month = c.get(java.util.Calendar.MONTH) + 1
    this.day = c.get(java.util.Calendar.DATE)
    // Maps Sunday (1) to 0 and Saturday (7) to 6.
    this.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1

    return this
}

fun Calendar.current() : Calendar {
    this.year = DateUtils.getYear()
    this.month = DateUtils.getMonth()
    this.day = DateUtils.getDay()
    this.week = DateUtils.getWeek()
    return this
}

@SuppressLint("SimpleDateFormat")
fun Calendar.compareToTime(millis: Long?, canAfterSelectToday: Boolean = true): Boolean {
    try {
        // Both dates pass through this day-only pattern, so hours are dropped before the
        // comparison.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // A null millis fails here and is caught, so the function returns false.
        val firstDateTimeMillis = sdf.format(millis)//选中
        val firstDate: Date? = sdf.parse(this.dateTime())//当前
        val secondDate: Date? = sdf.parse(firstDateTimeMillis)
        val compare: Boolean
        if (firstDate != null && secondDate != null) {
            compare = if (canAfterSelectToday) {
                // True when the receiver's day is the same as or later than the day of millis; the
                // other branch tests for the same day or earlier.
                firstDate.compareTo(secondDate) >= 0
            } else {
                firstDate.compareTo(secondDate) <= 0
            }
            return if (compare) {
                return true
            } else false
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun Calendar.dateTime() : String {
    return "${this.year}-${fillZero(this.month)}-${fillZero(this.day)}"
}

fun fillZero(num: Int) : String {
    // 7 becomes "07" and 12 stays "12".
    return if (num < 10) "0$num" else num.toString()
}
