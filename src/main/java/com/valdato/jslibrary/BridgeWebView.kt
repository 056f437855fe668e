package com.valdato.jslibrary

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView

/** Handles a message from the page; function answers it. */
fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction)
}

/** Receives the answer to a message. */
fun interface CallBackFunction {
    fun onCallBack(data: String?)
}

/**
 * A web view with a two-way message bridge to its page. Native code calls handlers the page
 * registered (callHandler) and registers handlers the page calls (registerHandler). The page side is
 * window.WebViewJavascriptBridge (see assets/indexandroid.html): it posts messages to
 * AndroidBridge.send and receives them through _handleMessageFromNative. Messages sent before
 * the page has loaded wait until BridgeWebViewClient sees it finish.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val handlers = HashMap<String, BridgeHandler>()
    private val callbacks = HashMap<String, CallBackFunction>()
    private var defaultHandler: BridgeHandler? = null
    private var startupMessages: MutableList<Message>? = ArrayList()
    private var callbackCount = 0
    private val main = Handler(Looper.getMainLooper())

    /** A message between native code and the page. */
    class Message(
        val handlerName: String? = null,
        val data: String? = null,
        val callbackId: String? = null,
        val responseId: String? = null,
        val responseData: String? = null
    )

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "AndroidBridge")
        webViewClient = BridgeWebViewClient(this)
    }

    fun setDefaultHandler(handler: BridgeHandler) {
        defaultHandler = handler
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    fun unregisterHandler(handlerName: String) {
        handlers.remove(handlerName)
    }

    fun callHandler(handlerName: String, data: String?, callBack: CallBackFunction?) {
        val callbackId = callBack?.let { "java_cb_${++callbackCount}" }
        callbackId?.let { callbacks[it] = callBack }
        queue(Message(handlerName = handlerName, data = data, callbackId = callbackId))
    }

    private fun queue(message: Message) {
        startupMessages?.add(message) ?: dispatch(message)
    }

    private fun dispatch(message: Message) {
        val json = Gson().toJson(message).replace("\\", "\\\\").replace("'", "\\'")
        main.post { loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('$json');") }
    }

    /** Called when the page has loaded: what waited is sent now. */
    fun flushStartupMessages() {
        val waiting = startupMessages ?: return
        startupMessages = null
        waiting.forEach { dispatch(it) }
    }

    /**
     * The page's side of the bridge: a call of a native handler (handlerName, data, the page's
     * callbackId) or the answer to a native call (responseId, responseData).
     */
    @JavascriptInterface
    fun send(json: String) {
        val message = Gson().fromJson(json, Message::class.java)
        main.post {
            if (message.responseId != null) {
                callbacks.remove(message.responseId)?.onCallBack(message.responseData)
                return@post
            }
            val respond = CallBackFunction { data ->
                message.callbackId?.let { queue(Message(responseId = it, responseData = data)) }
            }
            val handler = message.handlerName?.let { handlers[it] } ?: defaultHandler
            handler?.handler(message.data, respond)
        }
    }
}
