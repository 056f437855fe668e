package com.valdato.business.ui

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityAboutBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.ktx.toString
import com.valdato.libcommon.utils.AndroidUtils

@Route(path = "/home/mine/about")
class AboutActivity :
    BaseActivity<ActivityAboutBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            setTitleText("关于")
            // The end year comes from the current time, formatted with the YYYY pattern, so it
            // follows the device clock.
            tvCopyright.text =
                "Copyright © 2022-${System.currentTimeMillis().toString(DateFormatEnum.YYYY)} 示例企业"
            tvVersion.text = "版本:v${AndroidUtils.getVersionName(applicationContext)}"
            try {
                val packageManager = applicationContext.packageManager
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                tvAppName.text = packageManager.getApplicationLabel(applicationInfo) as String
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package manager cannot find this app's own package, the name is left
                // empty and the screen still opens.
                tvAppName.text = ""
            }
        }
    }
}
