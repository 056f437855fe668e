package com.valdato.libcommon.entity

/**
 * How BaseActivity sets up the system bars.
 */
enum class StatusBarModeEnum {
    Default, TransparentStatusBar, TransparentStatusBarFont
}
