/*
 * Holds a line's up and down station lists, both nullable, with an Int per direction defaulting to
 * zero.
 */
package com.valdato.business.entity

data class SimStationAllModel(
        var upMixSiteSort: Int = 0,
        var downMixSiteSort: Int = 0,
        var upSiteList: List<SimStationModel>? = null,
        var downSiteList: List<SimStationModel>? = null
) {

}
