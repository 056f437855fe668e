/*
 * Binds site rows for the search results. It shows the site name, and hides the divider under the
 * last row. It also fills a TagFlowLayout with one styled tag per line that serves the site. Only
 * SiteModel items get content; other item types are given no bindings.
 */
package com.valdato.business.ui.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutSearchSiteItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteModel
import com.valdato.libcommon.ktx.dp2px
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.setTopMargin
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.widget.flowlayout.FlowLayout
import com.valdato.libcommon.widget.flowlayout.TagAdapter
import com.valdato.libcommon.widget.flowlayout.TagFlowLayout
import com.dylanc.viewbinding.brvah.getBinding

class SiteAdapter : BaseQuickAdapter<ISiteLinePoiItem, BaseViewHolder>(R.layout.layout_search_site_item) {

    override fun convert(holder: BaseViewHolder, item: ISiteLinePoiItem) {
        val binding = holder.getBinding(LayoutSearchSiteItemBinding::bind)
        if (item is SiteModel) {
            binding.labelText.text = String.emptyValue(item.siteName)
            // The divider is hidden only on the final row. For example, with three items, position
            // 2 has no divider.
            if (holder.layoutPosition == data.lastIndex) {
                binding.line.gone()
            } else {
                binding.line.visible()
            }
            // The 10 dp gap above the tags is added only when the site has lines. A site without
            // lines gets no empty space.
            binding.idFlowlayout.setTopMargin(
                if (item.lineResps?.isNotEmpty() == true) {
                    context.dp2px(10)
                } else {
                    0
                }
            )
            // A null lineResps becomes an empty list, so the flow layout shows no tags.
            val dataList = item.lineResps ?: mutableListOf()
            binding.idFlowlayout.adapter = object : TagAdapter<LineModel>(dataList) {
                // Each tag is a new TextView with 24 dp horizontal and 7 dp vertical padding, 12
                // sp text, and the tag_background drawable.
                override fun getView(parent: FlowLayout?, position: Int, t: LineModel?): View {
                    val textView = TextView(context)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.textColorSite))
                    textView.setPadding(context.dp2px(24),
                        context.dp2px(7),
                        context.dp2px(24),
                        context.dp2px(7)
                    )
                    textView.setBackgroundResource(R.drawable.tag_background)
                    textView.textSize = 12F
                    textView.text = String.emptyValue(t?.lineName)
                    return textView
                }
            }
        }
    }
}
