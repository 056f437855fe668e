/*
 * Named site with coordinates, city, address, start flag and numeric type, storable through
 * LitePalSupport and passable as one Serializable object.
 */
package com.valdato.business.entity

import java.io.Serializable
import org.litepal.crud.LitePalSupport

data class LocationSiteModel(

    var id : Long = 0,

    var name : String?=null,

    var latitude : Double = 0.0,

    var longitude : Double = 0.0,

    var isStart:Boolean = false,

    var city:String?=null,

    var type:Int = 0,

    var address:String?=null,

    var saveDbTime:Long? = null

): LitePalSupport(), Serializable {

}
