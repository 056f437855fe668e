/*
 * Binds each bus route option (a BusPathV2) into one list row: total time, walking distance, a
 * title from RouteFormatUtils, the number of stations ridden and the boarding station. Everything
 * is computed in convert from the item alone, so rows share no state.
 */
package com.valdato.business.ui.routeplanning

import android.annotation.SuppressLint
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.BusStepV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.LayoutRouteplanningItemBinding
import app.navigation.RouteFormatUtils
import com.dylanc.viewbinding.brvah.getBinding

class RoutePlanningAdapter(data: MutableList<BusPathV2>) :
    BaseQuickAdapter<BusPathV2, BaseViewHolder>(R.layout.layout_routeplanning_item, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BusPathV2) {
        val binding = holder.getBinding(LayoutRouteplanningItemBinding::bind)
        var walkDistance = ""
        // Above 1000 metres the distance is shown as whole kilometres, truncated, so 1999 m reads
        // "1公里"; exactly 1000 stays "1000米".
        if (item.walkDistance > 1000) {
            walkDistance = "${(item.walkDistance / 1000).toInt()}公里"
        } else {
            walkDistance = "${(item.walkDistance).toInt()}米"
        }
        binding.apply {
            fifthText.text = RouteFormatUtils.getFriendlyTime(item.duration.toInt())
            thirdText.text = "步行$walkDistance"
            secondText.text = RouteFormatUtils.getBusPathTitle(item)
            var num = 0
            // Walking steps have no bus lines and are skipped. For a ride, only the first line
            // counts, adding its passed stations plus one, so a ride passing 3 stations adds 4.
            item.steps?.forEach { step ->
                if (step.busLines.isNullOrEmpty()) {
                    return@forEach
                }
                val line = step.busLines.firstOrNull()
                num += (line?.passStationNum ?: 0) + 1
            }
            holder.setText(R.id.stationCountText, "${num}" + "站")
            // With no riding step, startSite returns an empty string and the label reads only
            // "上车".
            holder.setText(R.id.startSiteText, "${startSite(item.steps)}上车")
        }
    }

    // Departure station of the first step that rides a bus line.
    private fun startSite(list: List<BusStepV2>?): String {
        var startSite: String = ""
        if (list == null) return startSite
        val find = list.find {
            it.busLines.isNullOrEmpty().not()
        }
        val site = find?.busLines?.firstOrNull()?.departureBusStation?.busStationName
        return site ?: ""
    }


}
