package com.valdato.business.ui.simulation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.entity.LineModel

class `SimulationMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SimulationMapActivity
        // The line comes as a Serializable extra (withSerializable), so no JSON service is needed.
        substitute.nearLine = substitute.intent.getSerializableExtra("nearLine") as LineModel?
        // Without the extra the field keeps its value (null: down direction).
        substitute.isAbleSwitch = substitute.intent.getStringExtra("isAbleSwitch") ?: substitute.isAbleSwitch
    }
}
