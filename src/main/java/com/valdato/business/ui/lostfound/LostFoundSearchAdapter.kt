/*
 * Fills one row of the claimable-item list from a LostFoundSearchModel and holds contentNames,
 * which both lost-and-found adapters use for the contents line. contentNames splits the ids on
 * commas, keeps the names articleContentMap knows and joins them again. For "1,5" where only 1 is
 * known, only the name of 1 is shown; a null input or no known id gives "- -".
 */
package com.valdato.business.ui.lostfound

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.valdato.business.R
import com.valdato.business.databinding.LayoutLostFoundListItemBinding
import com.valdato.business.entity.LostArticle
import com.valdato.business.entity.LostFoundSearchModel

/**
 * A claimable item: category, registration code, contents, place and date found.
 */
class LostFoundSearchAdapter :
    BaseQuickAdapter<LostFoundSearchModel, BaseViewHolder>(R.layout.layout_lost_found_list_item) {

    override fun convert(holder: BaseViewHolder, item: LostFoundSearchModel) {
        val binding = holder.getBinding(LayoutLostFoundListItemBinding::bind)
        binding.nameText.text = LostArticle.getArticleTypes().find { it.id == item.itemType }?.name ?: "其他物品"
        // The status slot shows the registration code here, or "- -" when it is null.
        binding.statusText.text = item.registerCode ?: "- -"
        binding.contentText.text = "物品内容：${contentNames(item.itemContent)}"
        binding.placeText.text = "拾获地点：${item.foundPlace ?: "- -"}"
        binding.timeText.text = "拾获日期：${item.foundDate ?: "- -"}"
    }
}

/**
 * Names of comma-separated content ids such as "1,5"; unknown ids are left out.
 */
internal fun contentNames(ids: String?): String =
    ids?.split(",")?.mapNotNull { LostArticle.articleContentMap[it] }?.joinToString(",")
        ?.takeIf { it.isNotEmpty() } ?: "- -"
