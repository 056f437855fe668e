/*
 * Copies the "corpId" and "tag" string extras from the launching intent into the matching fields
 * of MapChoosingSiteActivity; a field keeps its current value if the intent has no extras bundle
 * or lacks that key.
 */
package com.valdato.business.ui.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapChoosingSiteActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService:SerializationService?=null
    override fun inject(`object`:Any?) {
        serializationService =ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // MapChoosingSiteActivity.
        var substitute=`object` as MapChoosingSiteActivity
        substitute.corpId= if (substitute.intent.extras==null) substitute.corpId else substitute.intent.extras!!.getString("corpId",substitute.corpId)
        substitute.tag= if (substitute.intent.extras==null) substitute.tag else substitute.intent.extras!!.getString("tag",substitute.tag)
    }
}
