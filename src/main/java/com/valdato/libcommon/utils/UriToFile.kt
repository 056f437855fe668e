@file:JvmName("UriToFile")

package com.valdato.libcommon.utils

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/**
 * The file behind a picked uri: a file uri as is, a content uri copied into the app's cache under
 * its display name. Null when the uri cannot be read.
 */
fun uriToFile(activity: Activity, uri: Uri): File? {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it) }
    val resolver = activity.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: "picked_${System.currentTimeMillis()}.jpg"
    val file = File(activity.cacheDir, File(name).name)
    return try {
        val input = resolver.openInputStream(uri) ?: return null
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
