package com.valdato.libcommon.entity

/**
 * @desc 包含在token里的信息
 */
data class Token(
    var access_token: String? = null,   // token
    var token_type: String? = null,
    var refresh_token: String? = null,
    var expires_in: Int = 0,
    var scope: String? = null,
    var error: String? = null,
    var error_description: String? = null,
    var result: String? = null,
    var code: Int? = null
)
