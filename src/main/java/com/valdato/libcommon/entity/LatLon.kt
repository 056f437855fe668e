package com.valdato.libcommon.entity

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A city's default point.
 */
@Parcelize
data class LatLon(var latitude: Double = 0.0, var longitude: Double = 0.0) : Parcelable, Serializable
