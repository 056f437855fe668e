/*
 * Holds one provider configuration record; every field is nullable and defaults to null, so any
 * field may be left unset.
 */
package com.valdato.libcommon.entity

data class ProviderModel(
    var appId: Long? = null,
    var areaCode: String? = null,
    var configCode: String? = null,
    var configId: Long? = null,
    var corpId: Long? = null,
    var dingDingNotice: String? = null,
    var id: Long? = null,
    var providerName: String? = null,
    var serverType: String? = null
)
