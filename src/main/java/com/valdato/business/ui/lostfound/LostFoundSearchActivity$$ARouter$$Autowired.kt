/*
 * Copies four string extras of the launching intent into fields of LostFoundSearchActivity when
 * the router injects it.
 */
package com.valdato.business.ui.lostfound

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LostFoundSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LostFoundSearchActivity = target as LostFoundSearchActivity
        // Without an extras bundle nothing is copied and every field keeps its current value.
        val extras = substitute.intent.extras ?: return
        // The keys are "lineName" and "lineId", not the field names; an absent key keeps the
        // field's value.
        substitute.lostTypeName = extras.getString("lineName", substitute.lostTypeName)
        substitute.lostType = extras.getString("lineId", substitute.lostType)
        substitute.startSubmissionDate = extras.getString("startSubmissionDate", substitute.startSubmissionDate)
        substitute.endSubmissionDate = extras.getString("endSubmissionDate", substitute.endSubmissionDate)
    }
}
