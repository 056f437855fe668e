/*
 * Shows web content inside an AgentWeb container reached through the /common/web route, taking its
 * title, url and content from injected fields. initView builds the AgentWeb with a custom progress
 * indicator, an error layout and strict security checks. It then loads url when that is non-blank,
 * and otherwise renders content as UTF-8 HTML. The back icon first steps back through the web
 * history and only then finishes the activity. Pause, resume and destroy are forwarded to
 * AgentWeb's lifecycle so the WebView follows the activity.
 */
package com.valdato.libcommon.widget.web

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.databinding.ActivityAgentWebBinding
import com.valdato.libcommon.ktx.emptyValue
import kotlin.jvm.JvmField
import com.valdato.libcommon.R

@Route(path = "/common/web")
class AgentWebActivity : BaseActivity<ActivityAgentWebBinding>() {

    private lateinit var agentWeb: AgentWeb

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "content")
    var content: String? = null

    private val webViewClient: WebViewClient = PageLogWebViewClient()

    private val webChromeClient: WebChromeClient = TitleWebChromeClient()

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText(String.emptyValue(title))
        val indicator = CoolIndicatorLayout(this)

        // Unknown URL schemes are intercepted, and other pages open directly in the same view.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .setCustomIndicator(indicator)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(R.layout.layout_load_error_view, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(AgentWebLayout(this))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .get()

        // A url of null, empty or only spaces, such as "  ", falls back to rendering content with
        // no base URL.
        if (url.isNullOrBlank()) {
            val type = "text/html"
            val encoding = "utf-8"
            agentWeb.urlLoader.loadDataWithBaseURL(null, content, type, encoding, null)
        } else {
            agentWeb.urlLoader.loadUrl(url)
        }

        navigationBar.setLeftIcon(R.drawable.ic_back, ::onBackClick)
    }

    private fun onBackClick(view: View) {
        // back() returns false when there is no history to pop, and only then does the activity
        // close.
        if (!agentWeb.back()) {
            finish()
        }

    }
    /**
     * Forwarding the destroy lets AgentWeb tear down its WebView along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb.webLifeCycle?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

     /**
      * Logs each page start; the URL-loading and page-finished overrides just defer to the
      * superclass.
      */
     class PageLogWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * The superclass onPageStarted is not called here, so only the log line runs.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("Info", "BaseWebActivity onPageStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

        }

    }

     /**
      * Passes received titles to the superclass without changing the toolbar title.
      */
     class TitleWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
}
