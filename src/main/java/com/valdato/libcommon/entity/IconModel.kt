package com.valdato.libcommon.entity

import com.valdato.libcommon.ktx.cutUrlAndParam

data class IconModel(
    var appId: Long? = null,
    var configId: Long? = null,
    var iconImage: String? = null,
    var iconName: String? = null,
    var id: Long? = null,
    var isLogin: Int? = null,
    var linkType: Int? = null,
    var linkUrl: String? = null,
    var updateTime: String? = null
) : AppConfigLinkAbs {

    /**
     * A null linkType becomes the string "-1", so this never returns null.
     */
    override fun getLinkTypeAbs(): String? = "${linkType ?: -1}"

    override fun getLinkImageAbs(): String? = iconImage

    override fun getLinkNameAbs(): String? = iconName

    override fun getLinkUrlAbs(): String? = linkUrl

    /**
     * Only 1 requires login; null or any other value means no login.
     */
    override fun isLoginAbs(): Boolean = isLogin == 1

    override fun getLinkDataAbs(): Pair<String, Map<String, Any>>? = linkUrl?.cutUrlAndParam()
}
