package com.valdato.business.entity

import java.io.Serializable

/**
 * A picture attached to a feedback: type 1 the user's, 2 the operator's reply.
 */
data class AttachmentServiceList(
    var attachmentUrl: String? = null,
    var type: Int? = null
) : Serializable
