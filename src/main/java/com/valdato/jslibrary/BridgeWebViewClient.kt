package com.valdato.jslibrary

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The web view client a BridgeWebView needs: once the page has loaded, it sends the messages that
 * waited for it.
 */
open class BridgeWebViewClient(private val webView: BridgeWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.flushStartupMessages()
    }
}
