package com.valdato.libcommon.utils

import android.util.Base64

/**
 * Reads the Base64 text of a key into its bytes.
 */
object Base64Encoder {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
