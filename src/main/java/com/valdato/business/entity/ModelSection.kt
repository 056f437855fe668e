/*
 * Pairs an optional generic model with a required SectionEnum tag and an optional LatLng.
 */
package com.valdato.business.entity

import com.amap.api.maps.model.LatLng
import com.valdato.business.ui.search.ISiteLinePoiItem

class ModelSection<T>(
    var model: T? = null,
    var type: SectionEnum,
    var latLng: LatLng? = null
) : ISiteLinePoiItem {
    /**
     * Returns the current type, which can be reassigned after construction.
     */
    override fun getItemSectionType(): SectionEnum {
        return type
    }
}
