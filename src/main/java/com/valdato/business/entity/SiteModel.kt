/*
 * Holds one site's id, name, distance, coordinates, coordinate type and lines, plus its save time
 * and area code; extending LitePalSupport lets LitePal persist it as a database row.
 */
package com.valdato.business.entity

import com.valdato.business.ui.search.ISiteLinePoiItem
import org.litepal.crud.LitePalSupport

/**
 * 站点信息Model
 */

data class SiteModel(

    var id: Long = 0,

    /**
     * 站点ID
     */
   var siteId: String? = null,

    /**
     * 站点名称
     */
   var siteName: String? = null,

    /**
     * 站点距离
     */
   var siteDistance: String? = null,

    /**
     * 经度
     */
   var longitude: Double = 0.0,

    /**
     * 纬度
     */
    var latitude: Double = 0.0,

    /**
     * 坐标系类型
     */
    var coordinateType: Int? = null,

    /**
     * 所属线路
     */
   var lineResps: List<LineModel>? = mutableListOf(),

    // 数据保存到数据库的时间
    var saveDbTime: Long = 0,

    // 对应代码城市的code
    var areaDbCode: String? = null
) : LitePalSupport(), ISiteLinePoiItem {
    /**
     * Returns SectionEnum.Site for every instance, whatever its field values, so it is the only
     * section type this item ever reports.
     */
    override fun getItemSectionType(): SectionEnum {
        return SectionEnum.Site
    }
}
