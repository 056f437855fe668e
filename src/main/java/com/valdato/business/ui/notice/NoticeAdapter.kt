/*
 * Binds each announcement into layout_notice_item. The title goes to titleView, and updateTime
 * goes to contentView after being parsed with the full date-time pattern and shown again as a date
 * only.
 */
package com.valdato.business.ui.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutNoticeItemBinding
import com.valdato.business.entity.NoticeModel
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.toDate
import com.valdato.libcommon.ktx.toString
import com.dylanc.viewbinding.brvah.getBinding

class NoticeAdapter(data: MutableList<NoticeModel>) :
    BaseQuickAdapter<NoticeModel, BaseViewHolder>(R.layout.layout_notice_item, data) {

    override fun convert(holder: BaseViewHolder, item: NoticeModel) {
        holder.getBinding(LayoutNoticeItemBinding::bind)
            .apply {
                titleView.text = item.tittle
                // A null updateTime or a failed parse makes the whole chain null, and that null
                // goes to String.emptyValue with "" as its second argument.
                contentView.text = String.emptyValue(item.updateTime?.toDate(DateFormatEnum.YYYY_MM_DD_HH_MM_SS)
                    ?.time?.toString(DateFormatEnum.YYYY_MM_DD), "")

            }
    }

}
