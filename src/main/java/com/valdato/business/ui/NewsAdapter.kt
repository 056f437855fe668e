/*
 * Binds each NewsModel to a news row showing its title, a source line, a date and a cover image
 * loaded by Glide. The source container is hidden when no source name is given.
 */
package com.valdato.business.ui

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutNewsItemBinding
import com.valdato.business.entity.NewsModel
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.invisible
import com.valdato.libcommon.ktx.toDate
import com.valdato.libcommon.ktx.toString
import com.valdato.libcommon.ktx.visible
import com.dylanc.viewbinding.brvah.getBinding

class NewsAdapter(newsList: MutableList<NewsModel>)
    : BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.layout_news_item, newsList) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewsModel) {
        holder.getBinding(LayoutNewsItemBinding::bind).apply {
            thirdText.text = String.emptyValue(item.tittle, "")
            secondText.text = "来源:${String.emptyValue(item.newsSourceName, "")}"
            // updateTime is parsed with the full date-time pattern and reformatted as a date only.
            // A null updateTime, or a null at any step of the chain, passes null to emptyValue
            // with an empty-string default.
            firstText.text = String.emptyValue(item.updateTime?.toDate(DateFormatEnum.YYYY_MM_DD_HH_MM_SS)?.time?.toString(DateFormatEnum.YYYY_MM_DD), "")
            // isNullOrBlank treats null, empty and whitespace-only names alike. Visibility is set
            // in both branches because recycled rows keep the state of their previous item.
            if (item.newsSourceName.isNullOrBlank()){
                slNewsSourceName.invisible()
            }else{
                slNewsSourceName.visible()
            }
        }
        Glide.with(context)
                .load(item.newsCover)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(holder.getView<ImageView>(R.id.iv_news_cover))
    }

}
