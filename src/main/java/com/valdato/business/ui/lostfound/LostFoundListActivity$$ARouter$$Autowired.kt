/*
 * Copies the lostType, startDate and endDate string extras of the activity's intent into
 * LostFoundListActivity.
 */
package com.valdato.business.ui.lostfound

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LostFoundListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LostFoundListActivity = target as LostFoundListActivity
        // Without an extras bundle, all three fields keep their current values.
        val extras = substitute.intent.extras ?: return
        // Each getString falls back to the field's current value, so an absent key, or one mapped
        // to null, leaves that field as it was.
        substitute.lostType = extras.getString("lostType", substitute.lostType)
        substitute.endDate = extras.getString("endDate", substitute.endDate)
        substitute.startDate = extras.getString("startDate", substitute.startDate)
    }
}
