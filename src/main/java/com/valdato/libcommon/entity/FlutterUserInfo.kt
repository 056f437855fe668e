/*
 * Mutable holder for login state: tokens, phone and password, login flag and type, and the nested
 * user response, all defaulting to null or false.
 */
package com.valdato.libcommon.entity

data class FlutterUserInfo(
    var userType:String? = null,
    var accessToken:String? = null,
    var tokenType:String? = null,
    var refreshToken:String?= null,
    var appLoginPhone:String? = null,//app登录的手机号
    var appPassword:String? = null,//app登录的密码
    var isLogin:Boolean = false,
    var loginType: Int?=null,
    var userInfo: AuthUserRespBean?=null
)
