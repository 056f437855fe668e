package com.valdato.business.ui.bulletin

import com.valdato.libcommon.widget.LoadingDialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.apkfuns.logutils.LogUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.valdato.business.databinding.ActivityWebBinding
import com.valdato.jslibrary.BridgeWebView
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.MessageModel
import java.net.URISyntaxException
import com.valdato.jslibrary.BridgeWebViewClient
import com.valdato.jslibrary.DefaultHandler

@Route(path = "/home/H5WebActivity")
class H5WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * Created in initView and shared with SimulationWebViewClient, which shows it on page start
     * and cancels it on page finish; the null checks there cover the time before initView runs.
     */
    private var loadingDialog: LoadingDialog? = null

    @JvmField
    @Autowired(name = "ALIPAYMESSAGE")
    var messageModel: MessageModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(this, "")
        binding.bwAlipay.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val settings = binding.bwAlipay.settings

        //自适应屏幕
        settings.useWideViewPort = true //将图片调整到适合webview大小
        settings.setSupportZoom(true) //支持缩放，默认为true。
        settings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.displayZoomControls = false //隐藏原生的缩放控件
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // Scripts, DOM storage and the database are turned on so pages that rely on them can run;
        // the bridge set next also talks to page script.
        settings.setJavaScriptEnabled(true)
        settings.defaultTextEncodingName = "utf-8" //设置编码
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true)

        binding.bwAlipay.setDefaultHandler(DefaultHandler())
        binding.bwAlipay.webChromeClient = object : WebChromeClient() {
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {}
            fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String
            ) {
                openFileChooser(uploadMsg)
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                openFileChooser(uploadMsg)
            }
        }
        // The custom client is attached only in this branch, so without a model the loading dialog
        // never appears.
        if (messageModel != null) {
            setTitleText(messageModel?.title)
            binding.bwAlipay.webViewClient = SimulationWebViewClient(binding.bwAlipay)
            binding.bwAlipay.loadUrl(messageModel?.url)
        } else {
            setTitleText("")
        }
    }

    override fun onDestroy() {
        loadingDialog?.cancel()
        super.onDestroy()
        if (binding.bwAlipay != null) {
            // Replaces the page with empty HTML so the current document stops before history is
            // cleared and child views are removed. destroy comes last because the view can't be
            // used after it.
            binding.bwAlipay.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.bwAlipay.clearHistory()
            binding.bwAlipay.removeAllViews()
            binding.bwAlipay.destroy()
        }
    }

    /**
     * Inner so it can reach loadingDialog, startActivity and the package manager of the enclosing
     * activity; each override first calls BridgeWebViewClient's version.
     */
    inner class SimulationWebViewClient(webView: BridgeWebView) :
        BridgeWebViewClient(webView) {

        override fun onPageFinished(webView: WebView?, s: String?) {
            super.onPageFinished(webView, s)
            if (loadingDialog != null) {
                loadingDialog?.cancel()
            }

        }

        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            if (loadingDialog != null) {
                loadingDialog?.show()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                if (url!!.startsWith("intent://")) {
                    val intent: Intent
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent resolves only by its
                        // action, data and categories, not to a named component.
                        intent.component = null
                        intent.selector = null
                        val resolves: List<ResolveInfo> =
                            this@H5WebActivity.getPackageManager().queryIntentActivities(intent, 0)
                        // If no activity resolves, nothing starts, but the link is still consumed
                        // by the return below. A request code of -1 asks for no result.
                        if (resolves.size > 0) {
                            startActivityIfNeeded(intent, -1)
                        }
                        return true
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
                // The prefix test also matches "https" and any other scheme beginning with "http".
                if (!url.startsWith("http")) {
                    LogUtils.d("yxx", "处理自定义scheme-->$url")
                    try {
                        // 以下固定写法
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // NEW_TASK starts the target in its own task; SINGLE_TOP reuses it if it
                        // is already on top.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: Exception) {
                        // 防止没有安装的情况
                        e.printStackTrace()
                    }
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
