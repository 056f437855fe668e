/*
 * Converts epoch-millisecond Longs to a Date, or to text in a DateFormatEnum pattern.
 */
package com.valdato.libcommon.ktx

import com.valdato.libcommon.entity.DateFormatEnum

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDate(): Date? {
    return try {
        Date(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun Long.toString(format: DateFormatEnum): String? {
    return try {
        // format treats the Long as epoch milliseconds and uses the device locale and time zone.
        SimpleDateFormat(format.dateFormat, Locale.getDefault()).format(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}
