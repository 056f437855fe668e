/*
 * Shows attachment pictures in a list by loading each string item with Glide into the cell's image
 * view.
 */
package com.valdato.business.ui.feedback

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R

/**
 * A strip of attachment thumbnails, one address per cell.
 */
class FeedBackDetailImageAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The layout given to the constructor must contain R.id.iv_cover. The item string is
        // handed to Glide as the image source.
        Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
