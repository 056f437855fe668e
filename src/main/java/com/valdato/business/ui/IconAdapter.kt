/*
 * Binds each IconModel to a row: the icon name is written to the bound title text, and Glide loads
 * iconImage into the iv_icon image view.
 */
package com.valdato.business.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutIconItemBinding
import com.valdato.libcommon.entity.IconModel
import com.valdato.libcommon.ktx.emptyValue
import com.dylanc.viewbinding.brvah.getBinding

class IconAdapter(iconList: MutableList<IconModel>)
    : BaseQuickAdapter<IconModel, BaseViewHolder>(R.layout.layout_icon_item, iconList) {

    override fun convert(holder: BaseViewHolder, item: IconModel) {
        holder.getBinding(LayoutIconItemBinding::bind).iconTitle.text = String.emptyValue(item.iconName, "")
        // One placeholder drawable serves as both the loading image and the error image, so a row
        // shows it while loading and after a failed load.
        Glide.with(context)
            .load(item.iconImage)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }

}
