package com.valdato.business.ui.lostfound

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.AppResources
import com.valdato.business.entity.LostFoundItem

class LostListAdapter(layoutResId: Int, data: MutableList<LostFoundItem>?) :
    BaseQuickAdapter<LostFoundItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Every field is set even when null, so a recycled holder never keeps the previous item's
     * text.
     */
    override fun convert(helper: BaseViewHolder, item: LostFoundItem) {
        helper.setText(AppResources.Id.tvRegisterCode, item.registerCode ?: "- -")
        helper.setText(
            AppResources.Id.tvLostType,
            item.lostTypeModel?.value ?: "其他物品"
        )
        helper.setText(AppResources.Id.tvPickupDate, "捡拾日期：${item.pickupDate ?: "- -"}")
        helper.setText(AppResources.Id.tvPickupPlace, "捡拾地点：${item.pickupPlace ?: "- -"}")

    }

}
