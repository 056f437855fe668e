/*
 * Fills UserInfoIdeaActivity.type from the "type" extra of the activity's own intent when inject
 * is called with that activity.
 */
package com.valdato.business.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoIdeaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a UserInfoIdeaActivity, or this cast throws.
        val substitute = target as UserInfoIdeaActivity
        // If there is no "type" int extra, the field keeps its current value, which is 0 unless
        // changed.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
