/*
 * Binds each BaseAppConfigLink to an image cell, loading linkImageAbs with Glide into the bound
 * image view. PatchAdapter supplies the list and handles clicks.
 */
package com.valdato.business.ui

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.PatchImageItemBinding
import com.valdato.libcommon.entity.BaseAppConfigLink
import com.dylanc.viewbinding.brvah.getBinding

class PatchImageAdapter(data: MutableList<BaseAppConfigLink>)
    : BaseQuickAdapter<BaseAppConfigLink, BaseViewHolder>(R.layout.patch_image_item, data) {

    override fun convert(holder: BaseViewHolder, item: BaseAppConfigLink) {
        val binding = holder.getBinding(PatchImageItemBinding::bind)
        // The placeholder drawable is shown while loading and is reused if the load fails.
        Glide.with(context)
            .load(item.linkImageAbs)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(binding.image)
    }


}
