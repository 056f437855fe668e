package com.valdato.libcommon.utils

/**
 * Methods the native side calls on the Flutter side; the name is the method name.
 */
enum class FlutterChannelEnum {
    /** A place picked on the map. */
    cxMapChoosing,

    /** A stop picked from the stop list. */
    appSelectSite
}
