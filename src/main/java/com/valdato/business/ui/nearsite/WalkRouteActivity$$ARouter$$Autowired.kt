/*
 * Copies the route type and destination that launched WalkRouteActivity from its intent into the
 * activity's fields. It also looks up a SerializationService through ARouter, which these two
 * fields do not use.
 */
package com.valdato.business.ui.nearsite

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng

class `WalkRouteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WalkRouteActivity
        // The current field value is the default, so when ROUTE_TYPE is absent the activity's
        // initial walking type stays.
        substitute.type = substitute.intent.getIntExtra(
            "ROUTE_TYPE", substitute.type
        )
        substitute.siteLatLng = substitute.intent.getParcelableExtra<LatLng>("siteLatLng")
    }
}
