/*
 * Holds one selectable city that can be passed as a Parcelable or Serializable, with two derived
 * values computed on every read: cityName, a display name with a trailing "市" removed, and
 * cityCode, the last comma-separated part of areaCode.
 */
package com.valdato.libcommon.entity

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickCityModel(
    var chName: String = "",
    var wholeSpell: String = "",
    var simpleSpell: String = "",
    var areaCode: String = "",
    var defaultLatLon: LatLon? = null
) : Parcelable, Serializable {
    /**
     * Not written to the parcel, so a city read back from a parcel always has isChecked false.
     */
    @IgnoredOnParcel
    var isChecked: Boolean = false

    override fun toString(): String {
        return "PickCityModel(chName='$chName', wholeSpell='$wholeSpell', simpleSpell='$simpleSpell', areaCode='$areaCode', defaultLatLon=$defaultLatLon, isChecked=$isChecked, cityName='$cityName', cityCode='$cityCode')"
    }

    // Drops a trailing "市" from names longer than two characters.
    val cityName: String
        get() = if (chName.length > 2 && chName.endsWith("市")) {
            // For example, a three-character name ending in "市" loses that character, while a
            // two-character name keeps it.
            chName.substring(0, chName.length - 1)
        } else {
            chName
        }

    // Last segment of the comma-separated area code.
    val cityCode: String
        get() = areaCode.split(",").last()
}
