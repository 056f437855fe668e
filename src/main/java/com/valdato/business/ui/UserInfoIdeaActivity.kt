/*
 * Shows one of two bundled agreement pages in a WebView, chosen by the routed type extra.
 */
package com.valdato.business.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityUserinfoideaBinding
import com.valdato.libcommon.base.BaseActivity

/**
 * 服务协议（type 0）与隐私政策（type 1）
 */
@Route(path = "/home/mine/userInfoIdea")
class UserInfoIdeaActivity : BaseActivity<ActivityUserinfoideaBinding>() {

    /**
     * Must be filled before initView runs. If it is never injected it stays 0, and the service
     * agreement is shown.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Only 1 selects the privacy page. Every other value, such as 0 or 2, loads the service
        // agreement from the assets folder.
        if (type == 1) {
            setTitleText("隐私政策")
            binding.ideaWebView.loadUrl("file:///android_asset/agreement/privacy.html")
        } else {
            setTitleText("服务协议")
            binding.ideaWebView.loadUrl("file:///android_asset/agreement/service.html")
        }
    }
}
