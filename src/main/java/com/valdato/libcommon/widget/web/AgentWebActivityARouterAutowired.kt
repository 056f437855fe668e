/*
 * Fills AgentWebActivity's url, title and content from its launch intent, keeping each field's
 * current value when the extra is missing.
 */
package com.valdato.libcommon.widget.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "url", "title" and "content" extras into the autowired fields of [AgentWebActivity].
 */
class `AgentWebActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: AgentWebActivity = `object` as AgentWebActivity
    // getString falls back to the field's own value for a missing key, and the elvis operator
    // covers a null extras bundle.
    target.url = target.intent.extras?.getString("url", target.url) ?: target.url
    target.title = target.intent.extras?.getString("title", target.title) ?: target.title
    target.content = target.intent.extras?.getString("content", target.content) ?: target.content
  }
}
