/*
 * Shows the outcome of account cancellation using the injected result and resultMsg. The back
 * icon, the firstText button and the system back key all follow one rule. On success, every
 * activity tracked by AppManager is finished and HomeActivity is started with new-task flags. On
 * failure, only this screen closes.
 */
package com.valdato.business.ui.logout

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLogoutResultBinding
import com.valdato.business.ui.HomeActivity
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.utils.AppManager

@Route(path = "/home/LogoutResultActivity")
class LogoutResultActivity : BaseActivity<ActivityLogoutResultBinding>() {

    /**
     * Filled from the result extra. It stays false when the extra is absent, so the failure text
     * and image are shown.
     */
    @JvmField
    @Autowired(name = "result")
    var result: Boolean = false
    /**
     * Extra message shown in thirdText, which may be null.
     */
    @JvmField
    @Autowired(name = "resultMsg")
    var resultMsg: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("账号注销")
        // Same success and failure handling as firstText and onBackPressed, so a change to one
        // needs the same change in the others.
        setLeftIcon(drawable = R.drawable.ic_back) {
            if (result) {
                AppManager.getInstance().finishAllActivity()
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
        // result picks both the status text and the image.
        if (result) {
            binding.secondText.text = "注销成功"
            binding.imageView.setImageResource(R.drawable.logout_success)
        } else {
            binding.secondText.text = "账号注销失败！"
            binding.imageView.setImageResource(R.drawable.logout_failure)
        }
        // resultMsg may be null, so it goes through emptyValue before it is shown.
        binding.thirdText.text = String.emptyValue(resultMsg)
        binding.firstText.setOnClickListener {
            if (result) {
                AppManager.getInstance().finishAllActivity()
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Mirrors the back icon's handling after super.onBackPressed runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (result) {
            AppManager.getInstance().finishAllActivity()
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }
}
