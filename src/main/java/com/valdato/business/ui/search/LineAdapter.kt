/*
 * Turns line results from a search list into rows, showing the line name, an icon picked from
 * driveCode, two secondary names and a start-end time span. convert binds only items that are
 * LineModel; any other ISiteLinePoiItem reaching this adapter matches no branch and its row is not
 * bound.
 */
package com.valdato.business.ui.search

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutSearchLineItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.utils.StringUtils
import com.dylanc.viewbinding.brvah.getBinding

class LineAdapter :
    BaseQuickAdapter<ISiteLinePoiItem, BaseViewHolder>(R.layout.layout_search_line_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ISiteLinePoiItem) {
        val binding = holder.getBinding(LayoutSearchLineItemBinding::bind)
        when (item) {
            is LineModel -> binding.apply {
                secondText.text = String.emptyValue(item.lineName)
                secondText.text = String.emptyValue(item.lineName)
                // Only a driveCode of exactly "2" gets its own icon; an empty code and every other
                // value fall back to the default icon.
                if (StringUtils.isEmpty(item.driveCode)) {
                    imageView.setImageResource(R.drawable.line_default_icon)
                } else {
                    if (item.driveCode.equals("2")) {
                        imageView.setImageResource(R.drawable.line_drive_code_two_icon)
                    } else {
                        imageView.setImageResource(R.drawable.line_default_icon)
                    }
                }
                // Each of these fields is passed "/" as its fallback text to
                // StringUtils.isEmptyStr, and the two times are joined with "-".
                thirdText.text = StringUtils.isEmptyStr(item.lineMasterName, "/")
                firstText.text = StringUtils.isEmptyStr(item.lineSlaveName, "/")
                fourthText.text = StringUtils.isEmptyStr(item.lineUpStartTime, "/") + "-" + StringUtils.isEmptyStr(item.lineUpEndTime, "/")
                // The divider is hidden only on the row at the last index of data, so the final
                // row ends without a separator line.
                if (holder.layoutPosition == data.lastIndex) {
                    dividerView.gone()
                } else {
                    dividerView.visible()
                }
            }
        }
    }
}
