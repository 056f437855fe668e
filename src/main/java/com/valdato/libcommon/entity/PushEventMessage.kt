/*
 * Push event message with nullable title and data, and an id defaulting to 0.
 */
package com.valdato.libcommon.entity

data class PushEventMessage(
    var title: String? = null,
    var data: String? = null,
    var id: Int = 0
)
