/*
 * Parcelable holder for an address line, a detailed address and an AMap coordinate, so the value
 * can be handed between Android components. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.valdato.business.entity

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.maps.model.LatLng

data class GeocodeAddress(
    var address: String? = "",
    var detailedAddress: String? = "",
    var latLng: LatLng ? = null
) : Parcelable {
    /**
     * Reads the two strings and then the coordinate, mirroring writeToParcel; the LatLng class
     * loader lets the nested Parcelable be rebuilt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
        latLng = parcel.readParcelable(LatLng::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(detailedAddress)
        parcel.writeParcelable(latLng, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeocodeAddress> {
        override fun createFromParcel(parcel: Parcel): GeocodeAddress {
            return GeocodeAddress(parcel)
        }

        override fun newArray(size: Int): Array<GeocodeAddress?> {
            return arrayOfNulls(size)
        }
    }
}
