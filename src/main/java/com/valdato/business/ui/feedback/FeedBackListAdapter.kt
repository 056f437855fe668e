/*
 * Binds each feedback record into a list row: its notes, times, a type label and a card colored
 * from JSON stored in the type's remark, plus two horizontal image strips built from the record's
 * attachments. Attachments are split by their type field: type 1 feeds the rcbefore strip and type
 * 2 the rcAfter strip, and no other type is shown. Each bind creates a fresh
 * FeedBackDetailImageAdapter for each strip. Tapping an image turns that strip's URLs into
 * ImageInfo entries, sets their bounds through computeBoundsBackward and opens a GPreviewBuilder
 * preview at the tapped index.
 */
package com.valdato.business.ui.feedback

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.previewlibrary.GPreviewBuilder
import com.valdato.business.R
import com.valdato.business.entity.FeedBackItem
import com.valdato.business.entity.ImageInfo
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible

class FeedBackListAdapter(layoutResId: Int, data: MutableList<FeedBackItem>?) : BaseQuickAdapter<FeedBackItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FeedBackItem) {
        holder.setText(R.id.tvFeedBackNote1, item.feedbackNote)
        holder.setText(R.id.tvFeedBackNote2, item.acceptNote)
        holder.setText(R.id.tvFeedBackTime, item.feedbackTime)
        holder.setText(R.id.tvFeedBacAccepkTime, item.acceptTime)
        // Falls back to a fixed label when the record has no type model or the model has no value.
        holder.setText(R.id.tvFeedBackType, item?.feedbackTypeModel?.value ?: "其他")
        // The reply section is hidden when acceptNote is null, empty or only whitespace.
        holder.setGone(R.id.flFeedZR, item.acceptNote.isNullOrBlank())


        try {
            val card = holder.getView<CardView>(R.id.cvFeedBackType)
            // The type's remark holds JSON such as {"color": "#RRGGBB"}
            val  stringMap = gson.fromJson(item?.feedbackTypeModel?.remark ?: "", Map::class.java)
            // A missing remark, malformed JSON, a missing color key or an unparseable color string
            // all throw here or on the next line, and end in the catch below.
            val color = stringMap["color"] as String?
            card.setCardBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            // Any failure above leaves the card with this fixed fallback color.
            holder.getView<CardView>(R.id.cvFeedBackType).setCardBackgroundColor(Color.parseColor("#8B8B8B"))
        }

        // A null attachment list makes groupBy null, so both strips are hidden and given empty
        // data.
        val groupBy = item.attachmentServiceList?.groupBy { it.type }

        val rvBefore = holder.getView<RecyclerView>(R.id.rcbefore)
        if (groupBy?.get(1).isNullOrEmpty()) rvBefore.gone() else rvBefore.visible()
        rvBefore.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // An attachment with no URL still takes a slot as an empty string, so strip positions line
        // up one to one with the grouped attachments.
        val mData: MutableList<String> = groupBy?.get(1)?.map { it.attachmentUrl ?: "" }?.toMutableList()
            ?: mutableListOf()
        val feedBackDetailImageAdapter = FeedBackDetailImageAdapter(R.layout.item_feedback_detail_images, mData)
        rvBefore.adapter = feedBackDetailImageAdapter
        // position indexes mData, and list is built in the same order, so it is also the preview's
        // start index.
        feedBackDetailImageAdapter.setOnItemClickListener { _, view, position ->
            val list = mutableListOf<ImageInfo>().apply {
                mData.forEach { add(ImageInfo(it)) }
            }

            computeBoundsBackward(view, position, list)

            if (list.isNotEmpty()) {
                // The cast requires the adapter's context to be an Activity; any other context
                // makes it throw.
                GPreviewBuilder.from(context as Activity)
                    .setData(list)
                    .setCurrentIndex(position)
                    .setSingleShowType(true)
                    .setSingleFling(true)
                    .isDisableDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }


        val rvAfter = holder.getView<RecyclerView>(R.id.rcAfter)
        // Mirrors the before strip, using the attachments of type 2.
        if (groupBy?.get(2).isNullOrEmpty()) rvAfter.gone() else rvAfter.visible()
        rvAfter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val mAfterData: MutableList<String> = groupBy?.get(2)?.map { it.attachmentUrl ?: "" }?.toMutableList()
            ?: mutableListOf()
        val mAfterAdapter = FeedBackDetailImageAdapter(R.layout.item_feedback_detail_images, mAfterData)
        rvAfter.adapter = mAfterAdapter
        mAfterAdapter.setOnItemClickListener { _, view, position ->
            val list = mutableListOf<ImageInfo>().apply {
                mAfterData.forEach { add(ImageInfo(it)) }
            }

            computeBoundsBackward(view, position, list)

            if (list.isNotEmpty()) {
                GPreviewBuilder.from(context as Activity)
                    .setData(list)
                    .setCurrentIndex(position)
                    .setSingleShowType(true)
                    .setSingleFling(true)
                    .isDisableDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }
    }

    /**
     * Gives every entry from initPosition to the end of the list the same bounds: the on-screen
     * rectangle of the tapped item's iv_cover view. Entries before initPosition keep whatever
     * bounds they had. For example, tapping position 1 of 3 images assigns one rectangle to
     * entries 1 and 2. A null view or a missing iv_cover leaves each Rect empty.
     */
    private fun computeBoundsBackward(view: View?, initPosition: Int, mUrlList: MutableList<ImageInfo>?) {
        mUrlList ?: return
        for (i in initPosition until mUrlList.size) {
            val bounds = Rect()
            view?.findViewById<View>(R.id.iv_cover)?.getGlobalVisibleRect(bounds)
            mUrlList[i].bounds = bounds
        }
    }
}
