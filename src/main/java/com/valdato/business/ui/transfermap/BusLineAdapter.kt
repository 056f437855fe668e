/*
 * Renders one row per bus-line option, showing the shortened line name on a background that marks
 * whether the item is chosen.
 */
package com.valdato.business.ui.transfermap

import app.navigation.RouteFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.BusLineItem

class BusLineAdapter(layoutResId: Int, data: MutableList<BusLineItem>?) : BaseQuickAdapter<BusLineItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BusLineItem) {
        // Both branches set the background, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isChoose) {
            holder.setBackgroundResource(R.id.tvBusLineName, R.drawable.bg_bus_line_chosen)
        } else {
            holder.setBackgroundResource(R.id.tvBusLineName, R.drawable.bg_bus_line_normal)
        }
        holder.setText(R.id.tvBusLineName, RouteFormatUtils.getSimpleBusLineName(item.busLineName))
    }
}
