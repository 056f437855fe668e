package com.valdato.libcommon.net

/**
 * The server that the app's fixed addresses point at. The start reads it from the setting
 * `bus.server` (e.g. http://127.0.0.1:8866); without it every address stays as written.
 */
object ServerAddress {
    var base: String? = null

    /**
     * The address with its scheme and host replaced by the setting's.
     */
    fun of(url: String): String = base?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url
}
