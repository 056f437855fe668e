/*
 * Shows one question, with content as the title and replyContent as the body, taken from the
 * object the router passed in under "question".
 */
package com.valdato.business.ui.operational_help

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityQuestiondetailBinding
import com.valdato.business.entity.QuestionModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.emptyValue
import kotlin.jvm.JvmField

@Route(path = "/home/mine/operationalHelpDetail")
class QuestionDetailActivity : BaseActivity<ActivityQuestiondetailBinding>() {

    /**
     * A plain field that the router's injector assigns; if nothing is injected it stays null, and
     * both texts then come from String.emptyValue with null.
     */
    @JvmField
    @Autowired(name = "question")
    var question: QuestionModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("操作帮助")
        binding.apply {
            detailTitle.text = String.emptyValue(question?.content)
            detailContent.text = String.emptyValue(question?.replyContent)
        }
    }
}
