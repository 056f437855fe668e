/*
 * Holds one configured link as plain values and implements AppConfigLinkAbs through its
 * constructor properties; only the image has no default.
 */
package com.valdato.libcommon.entity

class BaseAppConfigLink(
    override val linkTypeAbs: String? = null,
    override val linkUrlAbs: String? = null,
    override val linkNameAbs: String? = null,
    override val isLoginAbs: Boolean = false,
    override val linkDataAbs: Pair<String?, Map<String, Any>?>? = null,
    override val linkImageAbs: String?,
):AppConfigLinkAbs
