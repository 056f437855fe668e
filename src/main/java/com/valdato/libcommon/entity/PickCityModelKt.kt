/*
 * Reads and writes the picked city in MkUtils under the "UserPickCity" key, falling back to the
 * first ApiPaths.ALL_PICK_CITY entry when nothing is stored.
 */
@file:JvmName("PickCityModelKt")

package com.valdato.libcommon.entity

import app.constants.ApiPaths
import com.valdato.libcommon.utils.MkUtils

var currentPickCity: PickCityModel
    get() = MkUtils.instance.decodeParcelable<PickCityModel>("UserPickCity", PickCityModel::class.java)
        ?: ApiPaths.ALL_PICK_CITY[0]
    set(value) {
        MkUtils.instance.encodeParcelable("UserPickCity", value)
    }
