/*
 * Restores the site list passed to NearSiteMapActivity: the router's SerializationService turns
 * the JSON "NEARSITE" extra back into a List<SiteModel>.
 */
package com.valdato.business.ui.nearsite

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.entity.SiteModel

// The router finds this class by its name
class `NearSiteMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on every inject, and the null check below decides whether
        // parsing can happen.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if this is injected into any other class.
        val substitute = target as NearSiteMapActivity
        if (serializationService != null) {
            // withObject sent the list as JSON; a missing extra leaves null.
            substitute.siteModelList = serializationService?.parseObject<List<SiteModel>>(
                substitute.intent.getStringExtra("NEARSITE"),
                object : TypeWrapper<List<SiteModel>>() {}.type
            )
        } else {
            // Without a serialization service the list stays as it was and only this error is
            // logged.
            Log.e(
                "ARouter::", "You want automatic inject the field 'siteModelList' in class 'NearSiteMapActivity' , " +
                        "then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
