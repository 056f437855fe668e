/*
 * Runs the settings screen. One row opens the /home/LogoutActivity route and the other signs the
 * user out and closes the screen. onResume shows the sign-out row only while userPreConf reports a
 * logged-in user.
 */
package com.valdato.business.ui

import android.os.Bundle
import callback.LoginNavigationCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.databinding.ActivitySettingBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.utils.EventBusUtils

/**
 * 设置：注销账号，退出登录
 */
@Route(path = "/home/mine/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("设置")
        binding.tvLogoutAccount.setOnClickListener {
            // LoginNavigationCallback is passed along with the navigation. This activity is not
            // finished, so it stays underneath the opened screen.
            ARouter.getInstance().build("/home/LogoutActivity").navigation(this, LoginNavigationCallback())
        }
        binding.tvSignOut.setOnClickListener {
            //只保留账号密码，其余用户信息清除
            userPreConf = userPreConf.clearConf()
            // Sign-out runs in a fixed order: replace userPreConf, post the event, show the toast,
            // then finish. The event therefore goes out after the preferences have already been
            // replaced.
            EventBusUtils.sendEvent(Event(10081))
            toast("已退出登录")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so returning from another screen after the login state
        // changed updates the row without recreating the activity.
        if (userPreConf.isLogin) binding.tvSignOut.visible() else binding.tvSignOut.gone()
    }
}
