package com.valdato.business.entity

//线路经纬度信息
data class SimLineLatlngModel(
        var upStartTime: String? = null,
        var upEndTime: String? = null,
        var downStartTime: String? = null,
        var downEndTime: String? = null,
        var lineUpPath: String? = null,
        var lineDownPath: String? = null
)
