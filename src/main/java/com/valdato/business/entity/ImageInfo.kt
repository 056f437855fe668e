package com.valdato.business.entity

import android.graphics.Rect
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * One picture for the full-screen preview: its address and, once known, the screen bounds of the
 * thumbnail it opens from.
 */
class ImageInfo(private val url: String?) : IThumbViewInfo {
    var bounds: Rect? = null

    override fun getUrl(): String? = url
}
