/*
 * Binds LineModel items into layout_nearsite_item rows through view binding. Each row gets an icon
 * chosen from driveCode, then the line name, the master and slave names, and the up-direction
 * start-end time span, with every text passed through String.emptyValue.
 */
package com.valdato.business.ui.nearsite

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutNearsiteItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.utils.StringUtils
import com.dylanc.viewbinding.brvah.getBinding

class NearSiteAdapter(list:MutableList<LineModel>?):
    BaseQuickAdapter<LineModel, BaseViewHolder>(R.layout.layout_nearsite_item,list ) {




    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LineModel) {
        val bind = holder.getBinding(LayoutNearsiteItemBinding::bind)
      // An empty driveCode gets the same up icon as code "1". Code "2" selects the down icon, and
      // any other value, such as "3", falls back to the day icon.
      if(StringUtils.isEmpty(item.driveCode)){
          bind.icon.setImageResource(R.mipmap.main_zxbc_up_icon)
      }else{
          when (item.driveCode) {
              "1" -> {
                  bind.icon.setImageResource(R.mipmap.main_zxbc_up_icon)
              }
              "2" -> {
                  bind.icon.setImageResource(R.mipmap.main_zxbc_down_icon)
              }
              else -> {
                  bind.icon.setImageResource(R.mipmap.main_day_icon)
              }
          }
      }

        // The slave name goes into firstText and the master name into thirdText, so the view order
        // differs from the field order.
        bind.secondText.text=String.emptyValue(item.lineName)

        bind.thirdText.text=String.emptyValue(item.lineMasterName, "/")

        bind.firstText.text=String.emptyValue(item.lineSlaveName, "/")

        // The two times are joined with a hyphen, and "/" is given as the second argument to
        // emptyValue on each side.
        bind.fourthText.text="${String.emptyValue(item.lineUpStartTime, "/")}-${String.emptyValue(item.lineUpEndTime, "/")}"

    }




}
