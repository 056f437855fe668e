package com.valdato.business.ui.notice

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "id" extra into the autowired field of [NoticeDetailActivity].
 */
class `NoticeDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val activity = target as NoticeDetailActivity
        activity.id = activity.intent.extras?.getString("id", activity.id) ?: activity.id
    }
}
