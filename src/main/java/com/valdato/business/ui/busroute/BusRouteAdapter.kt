package com.valdato.business.ui.busroute

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.AppResources
import com.valdato.business.entity.LocationStation

class BusRouteAdapter(layoutResId: Int, student: List<LocationStation>?) :
    BaseQuickAdapter<LocationStation, BaseViewHolder>(layoutResId, student) {
    init {
        addChildClickViewIds(AppResources.Id.layoutStation, AppResources.Id.ivLocate)
        addChildLongClickViewIds(AppResources.Id.layoutStation)
    }

    override fun convert(helper: BaseViewHolder, item: LocationStation) {
        when (item.type) {
            1 -> helper.setImageResource(AppResources.Id.ivStationType, AppResources.Drawable2.iconType1)
            2 -> helper.setImageResource(AppResources.Id.ivStationType, AppResources.Drawable2.iconType2)
            3 -> helper.setImageResource(AppResources.Id.ivStationType, AppResources.Drawable2.iconType3)
            4 -> helper.setImageResource(AppResources.Id.ivStationType, AppResources.Drawable2.iconType4)
        }
        if (item.isChoose) {
            if (item.latitude > 0 && item.longitude > 0) {
                helper.setVisible(AppResources.Id.ivLocate, true)
            } else {
                helper.setVisible(AppResources.Id.ivLocate, false)
            }
        } else {
            helper.setVisible(AppResources.Id.ivLocate, false)
        }
        helper.setText(AppResources.Id.tvStationName, item.stationName)

    }
}
