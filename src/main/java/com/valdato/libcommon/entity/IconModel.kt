/*
 * Maps one icon record's nullable fields onto the AppConfigLinkAbs link properties, so an icon can
 * be handled through the same link interface as other configured links.
 */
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
     * A null linkType becomes the string "-1"; for example, linkType 3 gives "3".
     */
    override val linkTypeAbs: String? get() = "${linkType ?: -1}"

    override val linkImageAbs: String? get() = iconImage

    override val linkNameAbs: String? get() = iconName

    override val linkUrlAbs: String? get() = linkUrl

    override val isLoginAbs: Boolean get() = isLogin == 1

    override val linkDataAbs: Pair<String?, Map<String, Any>?>? get() = linkUrl?.cutUrlAndParam()
}
