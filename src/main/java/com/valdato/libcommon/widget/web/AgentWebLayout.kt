/*
 * Creates one WebView that fills a FrameLayout. The web library gets the frame as its container,
 * and every call to getWebView returns that same WebView instance.
 */
package com.valdato.libcommon.widget.web

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.IWebLayout

/**
 * 网页容器：FrameLayout 中放一个铺满的 WebView
 */
class AgentWebLayout(context: Context) : IWebLayout {
    private val web = WebView(context)
    private val frame = FrameLayout(context).apply {
        addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun getLayout(): ViewGroup = frame

    override fun getWebView(): WebView = web
}
