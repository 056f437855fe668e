/*
 * Holds a map point with coordinates, city, address and area code, and can be stored through
 * LitePal as a LitePalSupport subclass.
 */
package com.valdato.business.entity

import com.valdato.business.ui.search.ISiteLinePoiItem
import org.litepal.crud.LitePalSupport

data class PoiModel(
		var poiId: String? = null,
		var name: String? = null,
		var latitude: Double = 0.0,
		var longitude: Double = 0.0,
		var isStart: Boolean = false,
		/**
		 * 城市字段
		 */
		var city: String? = null,
		var type: Int = 0,
		/**
		 * 地址字段
		 */
		var address: String? = null,
		/**
		 * 存到数据库的时间
		 */
		var saveDbTime: Long = 0,
		/**
		 * 地区编码
		 */
		var areaDbCode: String? = null) : LitePalSupport(), ISiteLinePoiItem {
	/**
	 * Every instance reports the Poi section, whatever its type or isStart value.
	 */
	override fun getItemSectionType(): SectionEnum {
		return SectionEnum.Poi
	}
}
