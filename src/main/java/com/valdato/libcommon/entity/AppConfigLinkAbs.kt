package com.valdato.libcommon.entity

/**
 * A configurable link of the home page (banner, icon or patch tile): its type (1 web page,
 * 2 native or Flutter route, 3 Alipay), address, name, image, whether it needs a signed-in user,
 * and its address split into path and parameters.
 */
interface AppConfigLinkAbs {
    val linkTypeAbs: String?
    val linkUrlAbs: String?
    val linkNameAbs: String?
    val linkImageAbs: String?
    val isLoginAbs: Boolean
    val linkDataAbs: Pair<String?, Map<String, Any>?>?
}
