/*
 * Fills each row of layout_question_item with a QuestionModel, putting its content, passed through
 * String.emptyValue, into the row's textView.
 */
package com.valdato.business.ui.operational_help

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutQuestionItemBinding
import com.valdato.business.entity.QuestionModel
import com.valdato.libcommon.ktx.emptyValue
import com.dylanc.viewbinding.brvah.getBinding

class QuestionAdapter : BaseQuickAdapter<QuestionModel, BaseViewHolder>(R.layout.layout_question_item) {

    override fun convert(holder: BaseViewHolder, item: QuestionModel) {
        // The view binding is taken from the holder through the getBinding extension each time a
        // row is bound.
        holder.getBinding(LayoutQuestionItemBinding::bind).textView.text = String.emptyValue(item.content)
    }
}
