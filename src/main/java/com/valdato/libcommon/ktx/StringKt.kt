/*
 * String helpers for digit and password checks, splitting a URL into path and query map, choosing
 * a lambda on empty text, parsing dates, substituting fallbacks for empty input and reading a file
 * extension.
 */
package com.valdato.libcommon.ktx

import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.utils.StringUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/** get the mapping character of the index. such as, the index 0 represents `A`, 1 is `B` */
fun String.Companion.alphabet(index: Int) = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[index].toString()

private val String.numberRegex: Regex
    get() = "[0-9]+".toRegex()

/** 判断是否是数值 */
fun String.areDigitsOnly(): Boolean {
    // The pattern needs at least one digit and must match the whole string, so "" and "-1" give
    // false.
    return matches(numberRegex)
}

fun String.checkNewPwd(): Boolean {
    // Accepts 6 to 20 letters and digits that include an uppercase letter, a lowercase letter and
    // a digit: "Abc123" passes and "abc123" fails.
    val checkPwd =
        Pattern.compile("^(?![a-zA-Z]+$)(?![a-z\\d]+$)(?![a-z]+$)(?![A-Z\\d]+$)(?![A-Z]+$)(?![\\d]+$)[a-zA-Z\\d]{6,20}$")
    val matcher = checkPwd.matcher(this)
    return matcher.matches()
}

/*
    截取url 的路径和参数
 */
fun String.cutUrlAndParam(): Pair<String?, Map<String, Any>?> {
    if (this.isEmpty()) {
        return Pair(null, null)
    }
    if (!this.contains("?")) {
        return Pair(this, null)
    }

    // Each part after a "?" is read as &-separated key=value items. Items without "=" are skipped,
    // and a repeated key keeps its last value. "p?a=1&b" gives ("p", {a=1}), and "p?" gives ("p",
    // {}).
    val urlSplit = this.split("?")
    val urlAddress = urlSplit.first()
    val params = mutableMapOf<String, Any>()

    for (i in 1 until urlSplit.size) {
        val paramSplit = urlSplit[i].split("&")
        for (item in paramSplit) {
            if (item.contains("=")) {
                val pair = item.split("=")
                if (pair.size < 2) {
                    params[pair[0]] = ""
                } else {
                    params[pair[0]] = pair[1]
                }
            }
        }
    }
    return Pair(urlAddress, params)
}

fun <T> String?.notNull(f: () -> T, t: () -> T): T {
    // Null and "" both take f.
    return if (this == null || this.isEmpty()) f() else t()
}

fun String.toDate(format: DateFormatEnum): Date? {
    return try {
        // Returns null when the start of the text cannot be parsed with the pattern.
        SimpleDateFormat(format.dateFormat, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Each variant passes a different fallback to StringUtils.isEmptyStr. The top-level emptyValue
 * defaults to "- -".
 */
fun String.Companion.emptyValue(input: String?, emptyValue: String?): String =
    StringUtils.isEmptyStr(input, emptyValue)

infix fun String.Companion.emptyValue(input: String?): String? =
    StringUtils.isEmptyStr(input, "")

fun String.Companion.emptyZeroValue(input: String?): String? =
    StringUtils.isEmptyStr(input, "0")

infix fun String.Companion.emptySlashLineValue(input: String?): String? =
    StringUtils.isEmptyStr(input, "/")

fun String.Companion.emptyLineValue(input: String?): String? =
    StringUtils.isEmptyStr(input, "- -")

fun emptyValue(input: String?, emptyValue: String? = "- -"): String =
    String.emptyValue(input, emptyValue)

fun String.getFileType(): String? = when {
    isEmpty() -> ""
    // Takes the text after the last dot, lowercased: "Photo.JPG" gives "jpg", "a.tar.gz" gives
    // "gz", and a trailing dot gives "".
    lastIndexOf('.') > -1 -> substring(lastIndexOf('.') + 1).lowercase(Locale.ROOT)
    else -> ""
}
