/*
 * Mutable data class of user identity and contact fields; all nine default to null and take part
 * in equals.
 */
package com.valdato.libcommon.entity

data class AuthUserRespBean(
    var userId: String? = null,
    var username: String? = null,
    var nickname: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var wechat: String? = null,
    var qq: String? = null,
    var avatar: String? = null,
    var userType: String? = null
)
