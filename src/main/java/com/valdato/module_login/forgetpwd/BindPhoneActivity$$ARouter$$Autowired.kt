/*
 * Sets BindPhoneActivity's authCode from the launching intent's extras. A string under "authCode"
 * replaces the field; when there are no extras or the lookup gives null, the current value stays.
 */
package com.valdato.module_login.forgetpwd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This class from [com.valdato.module_login.forgetpwd.BindPhoneActivity]
 */
class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindPhoneActivity
        substitute.authCode =
            substitute.intent.extras?.getString("authCode", substitute.authCode) ?: substitute.authCode
    }
}
