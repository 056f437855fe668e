/*
 * Interpolates linearly between two LatLng values for a property animator; both values must be
 * LatLng, or the casts throw.
 */
package com.valdato.business.ui.simulation

import android.animation.TypeEvaluator
import com.amap.api.maps.model.LatLng

class PointEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        val startLatLng: LatLng = startValue as LatLng
        val endLatLng: LatLng = endValue as LatLng

        // Example: from (30.0, 120.0) to (31.0, 122.0) at fraction 0.25 gives (30.25, 120.5).
        val latitude: Double = startLatLng.latitude +
                ((endLatLng.latitude - startLatLng.latitude) * fraction)
        val longitude: Double = startLatLng.longitude +
                ((endLatLng.longitude - startLatLng.longitude) * fraction)
        return  LatLng(latitude, longitude)
    }
}
