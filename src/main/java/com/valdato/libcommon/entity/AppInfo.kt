/*
 * Immutable record of an APK's path, package name, version and icon; every field defaults to null.
 */
package com.valdato.libcommon.entity

import android.graphics.drawable.Drawable

data class AppInfo(
    val apkPath: String? = null,
    val packageName: String? = null,
    val versionName: String? = null,
    val versionCode: Long? = null,
    val appName: String? = null,
    val icon: Drawable? = null
)
