/*
 * First screen of account cancellation. secondaryText opens the verify screen and closes this one.
 * primaryText only closes it.
 */
package com.valdato.business.ui.logout

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityLogoutBinding
import com.valdato.libcommon.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/LogoutActivity")
class LogoutActivity : BaseActivity<ActivityLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("账号注销")
        binding.secondaryText.setOnClickListener {
            ARouter.getInstance().build("/home/LogoutVerifyActivity").navigation()
            // Finishing here means the verify screen does not return to this one.
            finish()
        }
        binding.primaryText.setOnClickListener { finish() }
    }

}
