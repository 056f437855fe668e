package com.valdato.libcommon.entity

/**
 * The date patterns the app formats and parses with.
 */
enum class DateFormatEnum(val dateFormat: String) {
    YYYY("yyyy"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYYMMDDHHMMSS("yyyyMMddHHmmss"),
    HH_MM_SS("HH:mm:ss")
}
