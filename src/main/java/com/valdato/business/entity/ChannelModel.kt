package com.valdato.business.entity

import java.io.Serializable

/**
 * A channel of the operator's apps (dictionary-like: app, code, name, type).
 */
data class ChannelModel(
    var appId: String? = null,
    var code: String? = null,
    var value: String? = null,
    var type: String? = null
) : Serializable
