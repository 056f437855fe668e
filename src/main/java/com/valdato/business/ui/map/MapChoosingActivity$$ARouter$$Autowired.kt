/*
 * Copies the "tag" string and "iconType" int extras into MapChoosingActivity when the router
 * injects it.
 */
package com.valdato.business.ui.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapChoosingActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService:SerializationService?=null
    override fun inject(`object`:Any?) {
        serializationService =ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute=`object` as MapChoosingActivity
        // tag is read only when an extras bundle exists; otherwise, or if the key is absent, it
        // keeps its value.
        substitute.tag= if (substitute.intent.extras==null) substitute.tag else substitute.intent.extras!!.getString("tag",substitute.tag)
        substitute.iconType=substitute.intent.getIntExtra("iconType",substitute.iconType)
    }
}
