/*
 * Binds each LostFoundItem into a row of the layout passed to the constructor, showing its
 * register code, type, pickup date and pickup place. Missing text shows "- -", and a missing type
 * model shows a fixed fallback label.
 */
package com.valdato.business.ui.lostfound

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.LostFoundItem

class LostListAdapter(layoutResId: Int, data: MutableList<LostFoundItem>?) :
    BaseQuickAdapter<LostFoundItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: LostFoundItem) {
        helper.setText(R.id.tvRegisterCode, item.registerCode ?: "- -")
        helper.setText(
            R.id.tvLostType,
            item.lostTypeModel?.value ?: "其他物品"
        )
        // The date and place get a label prefix, with the placeholder placed inside the label.
        helper.setText(R.id.tvPickupDate, "捡拾日期：${item.pickupDate ?: "- -"}")
        helper.setText(R.id.tvPickupPlace, "捡拾地点：${item.pickupPlace ?: "- -"}")

    }

}
