/*
 * Copies the resultMsg and result extras from the launching intent into LogoutResultActivity. Each
 * field keeps its current value when its extra is absent.
 */
package com.valdato.business.ui.logout

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LogoutResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LogoutResultActivity = target as LogoutResultActivity
        // The extras bundle is checked for null before getString. getBooleanExtra already returns
        // the default when there are no extras.
        substitute.resultMsg = if (substitute.intent.extras == null) substitute.resultMsg
            else substitute.intent.extras!!.getString("resultMsg", substitute.resultMsg)
        substitute.result = substitute.intent.getBooleanExtra("result", substitute.result)
    }
}
