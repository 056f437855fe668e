/*
 * Serializable record of one feedback entry: its note, time and type, its attachments, and the
 * note, time and type of its acceptance, plus a derived feedback-type lookup.
 */
package com.valdato.business.entity

import com.valdato.business.ui.AppDict
import com.valdato.business.ui.DicModel

import java.io.Serializable

data class FeedBackItem(
    var feedbackNote: String? = null,
    var feedbackTime: String? = null,
    var feedbackType: String? = null,

    var attachmentServiceList: List<AttachmentServiceList>? = null,

    var acceptNote: String? = null,
    var acceptTime: String? = null,
    var acceptType: Int? = null
) : Serializable {
    /**
     * Has no backing field, so it is worked out again on each read through AppDict and is never
     * stored or serialized with the item.
     */
    val feedbackTypeModel: DicModel?
        get() = AppDict.dicInstance.getDicModel("feedback_type_2.5", feedbackType)
}
