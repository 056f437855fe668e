/*
 * Mutable holder of corp and mini-app fields; every field is nullable and defaults to null.
 */
package com.valdato.libcommon.entity

class AppDefaultCropModel(
    var corpId: String? = null,
    var miniAppId: String? = null,
    var appName: String? = null,
    var appType: String? = null,
    var corpName: String? = null,
    var id: String? = null,
    var status: String? = null
)
