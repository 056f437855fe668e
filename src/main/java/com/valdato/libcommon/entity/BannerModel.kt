/*
 * Banner record exposing its raw nullable fields through the AppConfigLinkAbs link properties.
 */
package com.valdato.libcommon.entity

import com.valdato.libcommon.ktx.cutUrlAndParam

data class BannerModel(
    var appId: Long? = null,
    var bannerImage: String? = null,
    var bannerName: String? = null,
    var configId: Long? = null,
    var id: Long? = null,
    var isLogin: Int? = null,
    var linkType: Int? = null,
    var linkUrl: String? = null
) : AppConfigLinkAbs {
    /**
     * Recomputed on every read; null when linkUrl is null.
     */
    override val linkDataAbs: Pair<String?, Map<String, Any>?>? get() {
        return linkUrl?.cutUrlAndParam()
    }

    override val linkImageAbs get() = bannerImage
    override val linkNameAbs: String? get() = null
    /**
     * A null linkType yields "-1", so this is never null.
     */
    override val linkTypeAbs: String get() = "${linkType ?: -1}"
    override val linkUrlAbs: String? get() = linkUrl
    /**
     * Only 1 means login is needed; null or any other value gives false.
     */
    override val isLoginAbs get() = isLogin == 1
}
