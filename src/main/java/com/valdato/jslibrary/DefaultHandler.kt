package com.valdato.jslibrary

/**
 * Answers a page's message that no registered handler takes.
 */
class DefaultHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        function.onCallBack("DefaultHandler response data")
    }
}
