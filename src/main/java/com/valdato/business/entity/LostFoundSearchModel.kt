/*
 * Holds six nullable string search fields; implementing Serializable lets the whole object go
 * through Java serialization.
 */
package com.valdato.business.entity

import java.io.Serializable

data class LostFoundSearchModel(
    var registerCode: String? = null,
    var foundPlace: String? = null,
    var itemType: String? = null,
    var itemContent: String? = null,
    var foundDate: String? = null,
    var pickupPlace: String? = null
) : Serializable
