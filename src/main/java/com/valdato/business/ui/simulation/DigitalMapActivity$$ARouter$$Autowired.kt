/*
 * Copies route extras into DigitalMapActivity when the router injects it: the switch flag, the
 * line id, the start coordinates and the site order.
 */
package com.valdato.business.ui.simulation

import com.alibaba.android.arouter.facade.template.ISyringe

// The router finds this class by its name
class `DigitalMapActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as DigitalMapActivity
        val intent = substitute.intent
        // A missing extra keeps the field's default.
        substitute.isAbleSwitch = intent.getStringExtra("isAbleSwitch") ?: substitute.isAbleSwitch
        substitute.lineId = intent.getStringExtra("lineId") ?: substitute.lineId
        substitute.startLatitude = intent.getDoubleExtra("startLatitude", substitute.startLatitude)
        substitute.startLongitude = intent.getDoubleExtra("startLongitude", substitute.startLongitude)
        // mixSiteSort is nullable, so if the field is null and the extra is missing, the field
        // becomes 0 rather than staying null.
        substitute.mixSiteSort = intent.getIntExtra("mixSiteSort", substitute.mixSiteSort ?: 0)
    }
}
