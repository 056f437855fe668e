/*
 * Binds LocationSiteModel rows to the item layout, showing name and address, and shows a
 * straight-line distance once a reference point has been set through setMyLocationLatLng.
 */
package com.valdato.business.ui.searchsite

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.LocationSiteModel

class SearchSiteAdapter(layoutResId: Int, data: MutableList<LocationSiteModel>?) :
    BaseQuickAdapter<LocationSiteModel, BaseViewHolder>(layoutResId, data) {
    private var mLatLng: LatLng? = null

    fun setMyLocationLatLng(mLatLng: LatLng?) {
        this.mLatLng = mLatLng
    }

    override fun convert(holder: BaseViewHolder, item: LocationSiteModel) {
        holder.setText(R.id.tv_site_name, item.name)
        holder.setText(R.id.tv_site_address, item.address)
        if (mLatLng != null) {
            val mDistance =
                AMapUtils.calculateLineDistance(mLatLng, LatLng(item.latitude, item.longitude))
            // Distances of 1000 m or more are shown in kilometres: 1534.2 gives "1.53 km", while
            // 850 gives "850.00 m".
            if (mDistance >= 1000) {
                holder.setText(R.id.tv_site_distance, String.format("%.2f", mDistance / 1000) + " km")
            } else {
                holder.setText(R.id.tv_site_distance, String.format("%.2f", mDistance) + " m")
            }
        }
    }
}
