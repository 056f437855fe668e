/*
 * Describes one feature entry; as a data class, its equality compares all five fields.
 */
package com.valdato.business.entity

data class MineFeaturesModel(
    var modelId: Int = 0,
    var resId: Int = 0,
    var featuresName: String? = null,
    var isNeedUpdate: Boolean = false,
    var notReadCount: String? = null
)
