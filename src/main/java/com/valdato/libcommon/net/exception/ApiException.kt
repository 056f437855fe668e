/*
 * Exception carrying an optional numeric code beside its message.
 */
package com.valdato.libcommon.net.exception

data class ApiException(val code: Int?, private val msg: String? = null) : Exception(msg)
