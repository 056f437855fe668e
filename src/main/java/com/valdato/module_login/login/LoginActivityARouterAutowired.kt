/*
 * Copies LoginActivity's route parameters from its intent: the "path" string into redirectPath and
 * the "isFlutter" boolean into flutter. When an extra is missing, the field keeps its current
 * value.
 */
package com.valdato.module_login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LoginActivity
        // With no extras, redirectPath is left unchanged.
        val bundle = if (substitute.intent.extras == null) null else substitute.intent.extras
        substitute.redirectPath = if (bundle == null) substitute.redirectPath else bundle.getString(
            "path",
            substitute.redirectPath
        )
        substitute.run {
            // The current flutter value is the default, so a missing "isFlutter" leaves it as it
            // is.
            flutter = intent.getBooleanExtra("isFlutter", flutter)
        }
    }
}
