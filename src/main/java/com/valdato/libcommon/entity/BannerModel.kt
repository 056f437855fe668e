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
    override fun getLinkDataAbs(): Pair<String, Map<String, Any>>? {
        // A null linkUrl yields null without calling cutUrlAndParam.
        return linkUrl?.let { cutUrlAndParam(it) }
    }

    override fun getLinkImageAbs() = bannerImage
    override fun getLinkNameAbs(): String? = null
    /**
     * A null linkType becomes "-1", so this never returns null.
     */
    override fun getLinkTypeAbs(): String = "${linkType ?: -1}"
    override fun getLinkUrlAbs(): String? = linkUrl
    /**
     * Only exactly 1 requires login; null or any other value does not.
     */
    override fun isLoginAbs() = isLogin == 1
}
