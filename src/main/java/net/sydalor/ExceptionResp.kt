/*
 * Holds the JSON error body that parseHttpException decodes with Gson; absent fields keep these
 * defaults.
 */
package net.sydalor

import com.google.gson.annotations.SerializedName

class ExceptionResp {
    var code: Int = -1
    var msg: String = ""
    var data: Any? = null
    var success: Boolean? = false

    /**
     * Gson fills this from either key.
     */
    @SerializedName(
        value = "resultDesc",
        alternate = ["error_description"]
    )
    var resultDesc: String? = ""

    override fun toString(): String {
        return "ExceptionResp(code=$code, msg='$msg', data=$data, success=$success)"
    }
}
