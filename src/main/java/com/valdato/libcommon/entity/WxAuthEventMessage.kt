/*
 * Plain event payload carrying a numeric id, a data string and a title.
 */
package com.valdato.libcommon.entity

data class WxAuthEventMessage(
    var id: Int = 0,
    var data: String? = null,
    var title: String? = null
) {
    override fun toString(): String {
        return "WxAuthEventMessage(id=$id, data=$data, title=$title)"
    }
}
