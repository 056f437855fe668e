/*
 * Binds one bus line row, showing the line name and destination. Collected lines show their
 * up-direction start and end times and hide tvTime. Other lines show tvTime and list their nearby
 * station names instead.
 */
package com.valdato.business.ui.fragment

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutBuslineItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.libcommon.ktx.emptySlashLineValue
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible
import com.dylanc.viewbinding.brvah.getBinding

/**
 * 公交首页线路适配器
 */
class BusLineHomeAdapter : BaseQuickAdapter<LineModel, BaseViewHolder>(R.layout.layout_busline_item) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LineModel) {
        // holder.getBinding with the bind function reference gives typed access to the views of
        // layout_busline_item.
        val binding: LayoutBuslineItemBinding = holder.getBinding(LayoutBuslineItemBinding::bind)
        // Visibility is set in both branches because recycled rows keep whatever the previous item
        // left behind.
        if(item.isCollect){
            binding.tvTime.gone()
            binding.endTime.text = String emptyValue (item.lineName)
            binding.startTime.text = "开往 ${String emptyValue(item.lineSlaveName)}"
            binding.stationName.text = "${String emptySlashLineValue (item.lineUpStartTime)}-${String emptySlashLineValue (item.lineUpEndTime)}"
        }else{
            binding.tvTime.visible()
            binding.endTime.text = String emptyValue (item.lineName)
            binding.startTime.text = "开往 ${String emptyValue(item.lineSlaveName)}"
            binding.stationName.text = "${String emptySlashLineValue (item.lineUpStartTime)}-${String emptySlashLineValue (item.lineUpEndTime)}"
            // This is stationName's final value in this branch: siteResps names joined with
            // commas, with 无 passed to emptyValue as the alternative text.
            binding.stationName.text = "附近车站 ${String.emptyValue(item.siteResps?.joinToString(",") { it.siteName.toString() }, "无")}"
        }
    }
}
