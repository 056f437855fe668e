/*
 * Binds one entry of the "mine" feature list, taking its name and icon from the model. modelId
 * decides how the tvNew badge and the tvVersion label appear. Only ids 4128 and 4120 show
 * tvVersion. Every other id hides both views.
 */
package com.valdato.business.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutMinefeaturesItemBinding
import com.valdato.business.entity.MineFeaturesModel
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.getVersionName
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible
import com.dylanc.viewbinding.brvah.getBinding

/**
 * 我的功能适配器
 */
class MineFeaturesAdapter : BaseQuickAdapter<MineFeaturesModel, BaseViewHolder>(R.layout.layout_minefeatures_item) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MineFeaturesModel) {
        val binding: LayoutMinefeaturesItemBinding = holder.getBinding(LayoutMinefeaturesItemBinding::bind)
        binding.firstText.text = item.featuresName
        binding.icon.setImageResource(item.resId)
        // Each branch sets both tvNew and tvVersion, so a recycled row never keeps visibility from
        // another item.
        when (item.modelId) {
            4128 -> {
                binding.tvNew.gone()
                binding.tvVersion.visible()
                binding.tvVersion.setTextColor(Color.parseColor("#0063FF"))
                // notReadCount is shown in blue, and an empty string is passed as emptyValue's
                // alternative text.
                binding.tvVersion.text = String.emptyValue(item.notReadCount, "")
            }
            4120 -> {
                // The badge follows isNeedUpdate on every bind. The label reads v plus the app's
                // version name, so a version name of 1.2.0 shows as v1.2.0.
                if (item.isNeedUpdate) {
                    binding.tvNew.visible()
                } else {
                    binding.tvNew.gone()
                }
                binding.tvVersion.visible()
                binding.tvVersion.setTextColor(Color.parseColor("#8391a4"))
                binding.tvVersion.text = "v" + getVersionName(context)
            }
            else -> {
                // Any other id shows only its name and icon.
                binding.tvNew.gone()
                binding.tvVersion.gone()
            }
        }
    }
}
