/*
 * Formats a Double with a fixed number of decimals, rounded half up, without grouping, in the
 * default locale.
 */
package com.valdato.libcommon.ktx

import java.math.RoundingMode
import java.text.NumberFormat

/**
 * 数字格式化 0/0.00
 */

fun Double.formatDoubleDigit(digit: Int): String {
    val numberFormat = NumberFormat.getInstance()
    // Setting both limits fixes the decimals: 1.5 with digit 0 gives "2", and 2.0 with digit 2
    // gives "2.00".
    numberFormat.maximumFractionDigits = digit
    numberFormat.minimumFractionDigits = digit
    numberFormat.roundingMode = RoundingMode.HALF_UP
    numberFormat.isGroupingUsed = false
    return numberFormat.format(this)
}

fun Double.getFormatDouble(): String {
    val numberFormat = NumberFormat.getInstance()
    numberFormat.maximumFractionDigits = 2
    numberFormat.minimumFractionDigits = 2
    numberFormat.roundingMode = RoundingMode.HALF_UP
    numberFormat.isGroupingUsed = false
    return numberFormat.format(this)
}
