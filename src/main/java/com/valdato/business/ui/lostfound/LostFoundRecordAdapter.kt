/*
 * Fills one row of the lost-item record list from a LostFoundRecordModel; BaseQuickAdapter calls
 * convert for each row, and the contents line goes through contentNames, which the search adapter
 * shares.
 */
package com.valdato.business.ui.lostfound

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.valdato.business.R
import com.valdato.business.databinding.LayoutLostFoundListItemBinding
import com.valdato.business.entity.LostArticle
import com.valdato.business.entity.LostFoundRecordModel

/**
 * One of my lost-item reports: category, progress, contents, line and place, date submitted.
 */
class LostFoundRecordAdapter :
    BaseQuickAdapter<LostFoundRecordModel, BaseViewHolder>(R.layout.layout_lost_found_list_item) {

    override fun convert(holder: BaseViewHolder, item: LostFoundRecordModel) {
        val binding = holder.getBinding(LayoutLostFoundListItemBinding::bind)
        // The category is found by matching itemType against the article type ids; no match shows
        // the fixed fallback label.
        binding.nameText.text = LostArticle.getArticleTypes().find { it.id == item.itemType }?.name ?: "其他物品"
        binding.statusText.text = item.rateOfProgressValue
        binding.contentText.text = "物品内容：${contentNames(item.itemContent)}"
        // A null line prints as nothing while a null place prints "- -", so a record with neither
        // ends in " - -".
        binding.placeText.text = "遗失地点：${item.line ?: ""} ${item.lostPlace ?: "- -"}"
        binding.timeText.text = "提交日期：${item.submissionDateFormat ?: "- -"}"
    }
}
