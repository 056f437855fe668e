/*
 * Sets QuestionDetailActivity.question from its launching intent. inject asks the router for a
 * SerializationService, reads the "question" string extra and parses it into a QuestionModel. When
 * no such service is registered, the field is left unchanged and an error is logged.
 */
package com.valdato.business.ui.operational_help

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valdato.business.entity.QuestionModel
import com.alibaba.android.arouter.launcher.ARouter

// The router finds this class by its name
class `QuestionDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // A target of any other type, or null, makes this cast throw.
        val substitute = target as QuestionDetailActivity
        if (service != null) {
            // The extra is read as a string, matching withObject in the list screen, which stores
            // the object serialized through this kind of service.
            substitute.question = service.parseObject<QuestionModel>(
                substitute.intent.getStringExtra("question"),
                object : TypeWrapper<QuestionModel>() {}.type
            )
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'question' in class 'QuestionDetailActivity' , " +
                        "then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
