package com.valdato.business.ui.simulation;

import com.valdato.jslibrary.BridgeWebView;

import com.valdato.jslibrary.BridgeWebViewClient;

/**
 * All behaviour comes from BridgeWebViewClient; this only passes the web view up.
 */
public class MyWebViewClient extends BridgeWebViewClient {

    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }

}
