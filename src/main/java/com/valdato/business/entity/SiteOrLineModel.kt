package com.valdato.business.entity

// 站点、线路公用实体
data class SiteOrLineModel(
    var siteResps: List<SiteModel>? = null,

    var lineResps: List<LineModel>? = null
)
