/*
 * Extension helpers on Context that read display size, app version and typed resources, inflate
 * layouts, check packages and notification permission, place calls, show toasts, read asset text
 * and inspect APK archives. The helpers that wrap their work in try/catch turn failures into
 * false, the text read so far, or a no-argument AppInfo instead of throwing.
 */
package com.valdato.libcommon.ktx

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.valdato.libcommon.entity.AppInfo

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * 获取屏幕宽度（单位为像素）
 */
val Context.screenWidthPx: Int
    get() = resources.displayMetrics.widthPixels

/**
 * 获取屏幕高度（单位为像素）
 */
val Context.screenHeightPx: Int
    get() = resources.displayMetrics.heightPixels

/**
 * 获取应用版本名称
 */
val Context.versionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * 获取应用版本号
 */
val Context.versionCode: Long
    get() {
        val info = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28 (P), so older devices use the int versionCode,
        // widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }

/**
 * 获取一个布尔类型资源
 * @return 返回resId对应的布尔值
 */
fun Context.getBoolean(@BoolRes res: Int) =
    resources.getBoolean(res)

/**
 * 获取一个颜色资源
 * @return 返回resId对应的颜色值
 */
fun Context.getCompatColor(@ColorRes res: Int) =
    ContextCompat.getColor(this, res)

/**
 * 获取一个Drawable资源
 * @return 成功获取返回resId对应的Drawable，否则返回null
 */
fun Context.getCompatDrawable(@DrawableRes res: Int) =
    ContextCompat.getDrawable(this, res)

/**
 * 获取一个布局填充器
 * @return 返回LayoutInflater
 */
val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * 填充布局
 * @return 返回resId对应的布局View
 */
fun Context.inflateLayout(@LayoutRes layout: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View? =
    inflater.inflate(layout, root, attachToRoot)

/**
 * 判断程序是否安装
 * @param pkgName 需要判断的App的包名
 */
fun Context.isPackageInstalled(pkgName: String): Boolean = try {
    // getPackageInfo throws for an unknown package, so reaching the next line means the package
    // was found.
    packageManager.getPackageInfo(pkgName, 0)
    true
} catch (e: Exception) {
    false
}

/**
 * 获取系统通知栏状态
 * @return 通知栏开启返回true，否则返回false:
 */
val Context.isNotificationOpen: Boolean
    get() = try {
        // Any exception is printed and treated as notifications being disabled.
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (exception: Exception) {
        exception.printStackTrace()
        false
    }

/**
 * 获取一个整型资源
 * @return 返回resId对应的整型值
 */
fun Context.getInteger(@IntegerRes res: Int) =
    resources.getInteger(res)

/**
 * 发起电话拨号
 * @param number
 * @return 成功返回true,失败返回false
 */
fun Context.makeCall(number: String): Boolean = try {
    // ACTION_CALL dials at once and needs the CALL_PHONE permission, so a SecurityException or a
    // missing handler ends in the catch and gives false.
    this.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${number}")))
    true
} catch (e: Exception) {
    false
}

/**
 * A null receiver skips the toast and the call returns null; otherwise it returns Unit.
 */
fun Context?.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    this?.let { Toast.makeText(this, text, duration).show() }

/**
 * [Extension] 显示 toast
 * @param text CharSequence
 * @param duration Int
 */
fun Context?.toastCenter(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    this?.let {
        val toast = Toast.makeText(this, text, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

fun Context?.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    this?.let { Toast.makeText(this, resId, duration).show() }

/**
 * Concatenates the lines without separators, so "a\nb" comes back as "ab". On an IOException, such
 * as a missing asset, the error is printed and the text read so far is returned, which may be
 * empty.
 */
fun Context.getAssetFileData(fileName: String): String {
    val stringBuilder = StringBuilder()
    try {
        val inputStream = assets.open(fileName)
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()

    }
    return stringBuilder.toString()
}

fun Context.getAppInfo(apkPath: String): AppInfo {
    try {
        // Parses an APK file that need not be installed; a null result means the file could not be
        // read as a package.
        val packageInfo = packageManager.getPackageArchiveInfo(
            apkPath, PackageManager.GET_META_DATA
        )
        if (packageInfo != null) {
            val appInfo = packageInfo.applicationInfo
            // Pointing both source paths at the archive lets the label and icon lookups below load
            // resources from that file.
            appInfo?.sourceDir = apkPath
            appInfo?.publicSourceDir = apkPath
            return AppInfo(
                apkPath = apkPath,
                packageName = packageInfo.packageName,
                versionName = packageInfo.versionName,
                versionCode = packageInfo.versionCode.toLong(),
                appName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString(),
                icon = packageManager.getApplicationIcon(packageInfo.applicationInfo!!)
            )
        }
    } catch (e: Exception) {
        // Any exception, including a null applicationInfo reaching !!, is printed and falls
        // through to the no-argument AppInfo.
        e.printStackTrace()
    }
    return AppInfo()
}

fun Context.getAppInfos(apkFolderPath: String): List<AppInfo> {
    val apps = arrayListOf<AppInfo>()
    // listFiles returns null when the path is not a readable directory, which gives an empty list.
    val apkFiles = File(apkFolderPath).listFiles()
    // Each entry gets an AppInfo in listing order. Entries that fail to parse add a no-argument
    // AppInfo, so the list length equals the entry count.
    apkFiles?.forEach { file ->
        apps.add(getAppInfo(file.path))
    }
    return apps
}

/**
 * Returns the bytes of the first signature. An unknown package name makes getPackageInfo throw,
 * and this function does not catch it.
 */
fun Context.getAppSignature(packageName: String = this.packageName): ByteArray? = packageManager.getPackageInfo(packageName,
    PackageManager.GET_SIGNATURES).signatures!![0].toByteArray()
