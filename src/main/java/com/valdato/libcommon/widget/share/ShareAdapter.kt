/*
 * Binds each share channel to a grid cell: its drawable resource id goes into the image view and
 * its label into the text view.
 */
package com.valdato.libcommon.widget.share

import app.channel.ChannelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.libcommon.R

class ShareAdapter(layoutResId: Int, data: MutableList<ChannelItem>?) :
    BaseQuickAdapter<ChannelItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Called per visible position, so the views stay in sync when cells are recycled.
     */
    override fun convert(holder: BaseViewHolder, item: ChannelItem) {
        holder.setImageResource(R.id.channelImage, item.channelImage)
        holder.setText(R.id.channelName, item.channelName)
    }
}
