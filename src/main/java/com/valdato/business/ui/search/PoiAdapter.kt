/*
 * Binds POI search results into rows with name, address and, when a reference position latLng is
 * set, the straight-line distance to the POI. Only PoiModel items are bound.
 */
package com.valdato.business.ui.search

import android.annotation.SuppressLint
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutSearchPoiItemBinding
import com.valdato.business.entity.PoiModel
import com.valdato.libcommon.ktx.emptyValue
import com.dylanc.viewbinding.brvah.getBinding

class PoiAdapter(var latLng: LatLng?) : BaseQuickAdapter<ISiteLinePoiItem, BaseViewHolder>(
    R.layout.layout_search_poi_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ISiteLinePoiItem) {
        val binding = holder.getBinding(LayoutSearchPoiItemBinding::bind)
        when (item) {
            is PoiModel -> binding.apply {
                nameText.text = String.emptyValue(item.name)
                addressText.text = String.emptyValue(item.address)
                // With latLng null, the distance text is left as it was.
                latLng?.let {
                    val distance = AMapUtils.calculateLineDistance(it, LatLng(item.latitude, item.longitude))
                    // AMapUtils gives metres. From 1000 on, the value is shown in kilometres with
                    // two decimals, so 1234.5 becomes "1.23 km" and 850 becomes "850.00 m".
                    if (distance >= 1000){
                        distanceText.text=   "${String.format("%.2f",distance / 1000)} km"
                    }else{
                        distanceText.text=   "${String.format("%.2f",distance)} m"
                    }

                }
            }
        }
    }
}
