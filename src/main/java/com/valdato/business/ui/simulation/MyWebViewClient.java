package com.valdato.business.ui.simulation;

import com.valdato.jslibrary.BridgeWebView;

import webbridge.BridgeViewClient;

/**
 * All behaviour comes from BridgeViewClient; this only passes the web view up.
 */
public class MyWebViewClient extends BridgeViewClient {

    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }

}
