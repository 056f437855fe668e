/*
 * Holds one bus line's names, up and down first and last times, direction flags and current-site
 * data as a LitePal model, so its fields map to database columns except siteResps and isCollect,
 * which the ignore annotation keeps out of storage; implementing ISiteLinePoiItem lets the same
 * object sit in search result lists beside other item kinds.
 */
package com.valdato.business.entity

import com.valdato.business.ui.search.ISiteLinePoiItem
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * 线路实体
 */

data class LineModel(
    var lineId: String? = null,//线路id
    var lineName: String? = null,//线路名称
    var lineMasterName: String? = null,// 线路主名称
    var lineSlaveName: String? = null,//线路副名称
    var lineUpStartTime: String? = null,//上行首班车时间
    var lineUpEndTime: String? = null,//上行末班车时间
    var lineDownStartTime: String? = null,//下行首班车时间
    var lineDownEndTime: String? = null,//下行末班车时间
    var upDirectFlag: Int? = null,//上行方向
    var downDirectFlag: Int? = null,//下行方向
    var upSiteSort: Int? = null,//上行当前站
    var downSiteSort: Int? = null,//下行当前站
    var upSiteDisNum: String? = null,//上行站点数量
    var downSiteDisNum: String? = null,//下行站点数量
    var driveCode: String? = null,//第三方关联序号
    var coordinateType: String? = null,//线路坐标类型
    var siteDbId: String? = null,

    var siteLineRelation: Int = 0,

    var saveDbTime: Long = 0L,//保存到数据库时间

    var site: SiteModel? = null,//当前站点

    var areaDbCode: String? = null,//区域dbCode

    @Column(ignore = true)//线路站点集合，不存库
    var siteResps: List<SiteModel>? = null,

    @Column(ignore = true)
    var isCollect: Boolean = false
) : LitePalSupport(), ISiteLinePoiItem {
    /**
     * Returns a fixed tag, so section-based lists treat every LineModel as a line entry whatever
     * its field values.
     */
    override fun getItemSectionType(): SectionEnum = SectionEnum.Line
}
