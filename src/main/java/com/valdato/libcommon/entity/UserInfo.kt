package com.valdato.libcommon.entity

/**
 * @desc 用户信息
 */
data class UserInfo(
        var user: AuthUserRespBean? = null
)
