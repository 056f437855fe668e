/*
 * Shows one announcement's HTML in an AgentWeb view. initView builds the AgentWeb inside
 * binding.layoutAlias without loading a URL, then asks HomeViewModel for the announcement by id.
 * The observer of noticeDetailLiveData then loads the returned htmlContent into that view. Because
 * agentWeb is created in initView, the lifecycle overrides and the back icon depend on initView
 * having run first.
 */
package com.valdato.business.ui.notice

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valdato.business.databinding.ActivityNoticeDetailWebBinding
import com.valdato.business.entity.NoticeModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.widget.web.AgentWebLayout
import com.valdato.libcommon.widget.web.CoolIndicatorLayout
import com.valdato.business.R

@Route(path = "/home/NoticeDetailActivity")
class NoticeDetailActivity : BaseActivity<ActivityNoticeDetailWebBinding>() {

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private lateinit var agentWeb: AgentWeb

    /**
     * ARouter maps the "id" parameter that NoticeActivity sets with withString onto this field. It
     * goes to announcementOne as it is, even when null.
     */
    @Autowired(name = "id")
    @JvmField
    var id: String? = null


    /**
     * Apart from onPageStarted, which only logs and does not call super, each override here and in
     * mWebChromeClient just defers to the base class.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("Info", "BaseWebActivity onPageStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("通知公告详情")
        val mWebIndicator = CoolIndicatorLayout(this)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.layoutAlias, LinearLayout.LayoutParams(-1, -1))
            .setCustomIndicator(mWebIndicator)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setMainFrameErrorView(R.layout.layout_load_error_view, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
            .setWebLayout(AgentWebLayout(this))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(null)
        navigationBar.setLeftIcon(R.drawable.ic_back) {
            // When AgentWeb does not consume the back step inside the web view, the activity
            // closes instead.
            if (!agentWeb.back()) {
                finish()
            }
        }
        viewModel.announcementOne(id)
    }

    /**
     * These three overrides pass the activity lifecycle on to AgentWeb, so the web view pauses,
     * resumes and is torn down along with the screen.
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

    override fun registerObserve() {
        super.registerObserve()
        // This observer is built with true, and its onSuccess receives the whole BaseResp rather
        // than just the data, so the result flag is checked below.
        viewModel.noticeDetailLiveData.observe(this, object : IStateObserver<NoticeModel>(true) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onSuccess(data: BaseResp<NoticeModel>) {
                super.onSuccess(data)
                dismissLoading()
                // When result is false nothing is loaded and the web view keeps its current
                // content. A null htmlContent is passed through as it is, together with a null
                // base URL.
                if (data.result) {
                    agentWeb.urlLoader.loadDataWithBaseURL(null, data.data?.htmlContent, "text/html", "utf-8", null)
                }
            }
        })
    }
}
