package com.valdato.business.entity

import android.animation.ValueAnimator

/**
 * Since animator is a constructor property, equals, hashCode and copy include it, and copy shares
 * the same animator instance. It is transient: a client-side field that JSON neither reads nor
 * writes.
 */
data class SimCarInfoModel(
        var uuid: String? = null,
        var lineId: String? = null,
        var deviceId: String? = null,
        var upDown: Int = 0,
        var stationNum: Int = 0,
        var inStation: Boolean = false,
        var inSite: Int = 0,
        var longitude: Double = 0.toDouble(),
        var latitude: Double = 0.toDouble(),
        var direction: Double = 0.toDouble(),
        var online: Int = 0,
        var modifyTime: String? = null,
        var plateNumber: String? = null,
        var coordinateType: Int = 0,
        @Transient var animator: ValueAnimator?=null
) {


}
