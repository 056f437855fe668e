/*
 * Holds one transit line's names, up and down service times, direction flags, site order and
 * stops, plus a collect flag, and reports itself as the line kind of ISiteLinePoiItem.
 */
package com.valdato.business.entity

import com.valdato.business.ui.search.ISiteLinePoiItem

data class HomeNearLineModel(
        var lineId: String? = null,
        var lineName: String? = null,
        var lineMasterName: String? = null,
        var lineSlaveName: String? = null,
        var lineUpStartTime: String? = null,
        var lineUpEndTime: String? = null,
        var lineDownStartTime: String? = null,
        var lineDownEndTime: String? = null,
        var upDirectFlag: Int? = null,
        var downDirectFlag: Int? = null,
        var upSiteSort: Int? = null,
        var downSiteSort: Int? = null,
        var upSiteDisNum: String? = null,
        var downSiteDisNum: String? = null,
        var driveCode: String? = null,
        var siteResps: List<SiteModel>? = null,
        var isCollect: Boolean = false) : ISiteLinePoiItem {

    /**
     * Always answers SectionEnum.Line, whatever the field values, so every instance counts as a
     * line entry.
     */
    override fun getItemSectionType(): SectionEnum = SectionEnum.Line
}
