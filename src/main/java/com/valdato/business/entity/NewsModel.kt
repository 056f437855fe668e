/*
 * Holds one mutable record whose fields are all nullable and default to null, so any subset can be
 * filled in.
 */
package com.valdato.business.entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; equality,
 * hashing and copy use all twenty var properties.
 */
data class NewsModel(
        var appType: Int? = null,
        var content: String? = null,
        var contentType: Int? = null,
        var corpId: String? = null,
        var coverName: String? = null,
        var createTime: String? = null,
        var creator: String? = null,
        var creatorName: String? = null,
        var id: String? = null,
        var miniAppId: String? = null,
        var modifier: String? = null,
        var modifierName: String? = null,
        var newsCover: String? = null,
        var newsSourceName: String? = null,

        var newsSourceUrl: String? = null,

        var status: Int? = null,
        var tittle: String? = null,
        var updateTime: String? = null,
        var viewNum: String? = null,
        var viewUserNum: String? = null

)
