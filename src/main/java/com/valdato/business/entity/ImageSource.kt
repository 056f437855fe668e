/*
 * Holds an image's domain and path.
 */
package com.valdato.business.entity

data class ImageSource(
        var imgFlag: Boolean? = null,
        var path: String? = null,
        var domain: String? = null) {

    /**
     * Joins domain then path directly; a null part renders as "null".
     */
    val headerUrl: String
        get() = "$domain$path"
}
