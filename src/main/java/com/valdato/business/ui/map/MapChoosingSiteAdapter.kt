/*
 * Binds MapChooseSiteModel items into numbered list rows, highlights the top row and shows each
 * site name. Taps on the row body and on its action view go to the adapter's child-click listener.
 */
package com.valdato.business.ui.map

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.MapChooseSiteModel
import com.valdato.libcommon.ktx.emptyValue

/**
 * 地图选击点
 */
class MapChoosingSiteAdapter(layoutResId: Int, data: MutableList<MapChooseSiteModel>?) : BaseQuickAdapter<MapChooseSiteModel, BaseViewHolder>(layoutResId, data) {

    init {
        // Registering these ids in init means clicks on them are reported as child clicks for the
        // rows this adapter creates.
        addChildClickViewIds(R.id.layout_item, R.id.item_action)
    }

    override fun convert(holder: BaseViewHolder, item: MapChooseSiteModel) {
        if (holder.layoutPosition == 0) {
            holder.setBackgroundColor(R.id.layout_item, Color.parseColor("#F0F6FC"))
        } else {
            holder.setBackgroundColor(R.id.layout_item, ContextCompat.getColor(context, R.color.item_background))
        }
        holder.setText(R.id.tv_name, String.emptyValue(item.siteName, ""))
        // The index is one-based, so the row at layoutPosition 0 shows "1" and position 4 shows
        // "5".
        holder.setText(R.id.tv_index, String.emptyValue((holder.layoutPosition + 1).toString()))
    }
}
