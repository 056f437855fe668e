/*
 * Binds LocationStation items into rows that show a type icon, the station name and a locate
 * button. layoutStation and ivLocate are registered for child clicks, and layoutStation for long
 * clicks, so the host receives those taps through BaseQuickAdapter's listeners.
 */
package com.valdato.business.ui.busroute

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.LocationStation

class BusRouteAdapter(layoutResId: Int, student: MutableList<LocationStation>?) :
    BaseQuickAdapter<LocationStation, BaseViewHolder>(layoutResId, student) {
    init {
        addChildClickViewIds(R.id.layoutStation, R.id.ivLocate)
        addChildLongClickViewIds(R.id.layoutStation)
    }

    override fun convert(helper: BaseViewHolder, item: LocationStation) {
        // Only types 1–4 set an icon; any other type leaves the icon a recycled row already had.
        when (item.type) {
            1 -> helper.setImageResource(R.id.ivStationType, R.drawable.icon_type1)
            2 -> helper.setImageResource(R.id.ivStationType, R.drawable.icon_type2)
            3 -> helper.setImageResource(R.id.ivStationType, R.drawable.icon_type3)
            4 -> helper.setImageResource(R.id.ivStationType, R.drawable.icon_type4)
        }
        // The locate icon shows only for a chosen station with both coordinates above zero; a
        // chosen station at latitude 0 or with a negative coordinate keeps it hidden.
        if (item.isChoose) {
            if (item.latitude > 0 && item.longitude > 0) {
                helper.setVisible(R.id.ivLocate, true)
            } else {
                helper.setVisible(R.id.ivLocate, false)
            }
        } else {
            helper.setVisible(R.id.ivLocate, false)
        }
        helper.setText(R.id.tvStationName, item.stationName)

    }
}
