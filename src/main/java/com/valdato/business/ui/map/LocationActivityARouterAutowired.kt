/*
 * Copies the route extras from a LocationActivity's launch intent into its five autowired fields
 * through inject. For each string field the current value is the default, so a missing extra or a
 * null extras bundle leaves the field unchanged.
 */
package com.valdato.business.ui.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LocationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a LocationActivity.
        val substitute: LocationActivity = target as LocationActivity
        substitute.lineId =
            if ((substitute.getIntent().getExtras() == null)) substitute.lineId else substitute.getIntent()
                .getExtras()
                ?.getString("lineId", substitute.lineId)
        // Read straight from the intent with the current value as default, so an absent extra
        // keeps true.
        substitute.isLineUp = substitute.getIntent().getBooleanExtra("isLineUp", substitute.isLineUp)
        substitute.orderId =
            if ((substitute.getIntent().getExtras() == null)) substitute.orderId else substitute.getIntent()
                .getExtras()
                ?.getString("orderId", substitute.orderId)
        substitute.url =
            if ((substitute.getIntent().getExtras() == null)) substitute.url else substitute.getIntent().getExtras()
                ?.getString("url", substitute.url)
        substitute.checkRuleUrl =
            if ((substitute.getIntent().getExtras() == null)) substitute.checkRuleUrl else substitute.getIntent()
                .getExtras()?.getString("checkRuleUrl", substitute.checkRuleUrl)
    }

}
