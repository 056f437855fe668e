/*
 * Binds GeocodeAddress items into list rows, writing address into the name view and
 * detailedAddress into the address view, each passed through String.emptyValue.
 */
package com.valdato.business.ui.map

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.GeocodeAddress
import com.valdato.libcommon.ktx.emptyValue

/**
 * 地图选击点
 */
class MapChoosingAdapter(layoutResId: Int, data: MutableList<GeocodeAddress>?) :
    BaseQuickAdapter<GeocodeAddress, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GeocodeAddress) {
        // Only the top row, at layoutPosition 0, gets the fixed highlight color. Holders are
        // recycled, so the else branch has to reset the background each time a row is bound.
        if (holder.layoutPosition == 0) {
            holder.setBackgroundColor(R.id.layout_item, Color.parseColor("#F0F6FC"))
        } else {
            holder.setBackgroundColor(R.id.layout_item, ContextCompat.getColor(context, R.color.item_background))
        }
        holder.setText(R.id.tv_name, String.emptyValue(item.address))
        holder.setText(R.id.tv_address, String.emptyValue(item.detailedAddress))
    }
}
