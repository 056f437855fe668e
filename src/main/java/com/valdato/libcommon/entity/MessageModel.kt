package com.valdato.libcommon.entity

import java.io.Serializable

/**
 * A page to open in the web screen: its title, text and address.
 */
data class MessageModel(var title: String? = null, var content: String? = null, var url: String? = null) : Serializable
