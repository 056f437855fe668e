package com.valdato.libcommon.entity

/**
 * @desc 微信绑定手机号的结果
 */
class LoginResultModel
