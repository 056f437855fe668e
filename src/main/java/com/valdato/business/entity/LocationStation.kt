/*
 * Station with name, image string, chosen flag, coordinates, numeric type and city, storable
 * through LitePalSupport and passable as one Serializable object.
 */
package com.valdato.business.entity

import java.io.Serializable
import org.litepal.crud.LitePalSupport

data class LocationStation(

    var id : Long = 0,

    var stationName:String?=null,

    var img:String?=null,

    var isChoose : Boolean = false,

    var latitude : Double = 0.0 ,

    var longitude : Double = 0.0 ,

    var type:Int = 0,

    var city:String?=null

): LitePalSupport(), Serializable {

}
