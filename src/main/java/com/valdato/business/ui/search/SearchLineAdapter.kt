/*
 * Binds one line search result per row: name, icon by driveCode, master and slave names, and the
 * up-direction time range. Empty fields are passed to StringUtils with "/" as their fallback.
 */
package com.valdato.business.ui.search

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutLineSearchItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.utils.StringUtils
import com.dylanc.viewbinding.brvah.getBinding

class SearchLineAdapter : BaseQuickAdapter<LineModel, BaseViewHolder>(R.layout.layout_line_search_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LineModel) {
        val binding = holder.getBinding(LayoutLineSearchItemBinding::bind)
        binding.lineSubtitle.text = String.emptyValue(item.lineName)
        if (StringUtils.isEmpty(item.driveCode)) {
            binding.lineImage.setImageResource(R.mipmap.line_ico)
        } else {
            // A driveCode of "2" selects the flex-line icon. Any other value uses the standard
            // line icon, the same as when driveCode is empty.
            if (item.driveCode.equals("2")) {
                binding.lineImage.setImageResource(R.mipmap.flex_line_ico)
            } else {
                binding.lineImage.setImageResource(R.mipmap.line_ico)
            }
        }
        binding.lineDetail.text = StringUtils.isEmptyStr(item.lineMasterName, "/")
        binding.lineTitle.text = StringUtils.isEmptyStr(item.lineSlaveName, "/")
        // The start and end of the up direction are joined with "-", and each is given "/" as its
        // fallback when empty.
        binding.lineStatus.text = StringUtils.isEmptyStr(item.lineUpStartTime, "/") + "-" + StringUtils.isEmptyStr(item.lineUpEndTime, "/")
    }
}
