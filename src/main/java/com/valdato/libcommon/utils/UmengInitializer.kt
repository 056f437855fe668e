package com.valdato.libcommon.utils

import android.content.Context
import com.umeng.socialize.UMShareAPI

/**
 * Sets up the share SDK; run only once the user has accepted the agreement.
 */
object UmengInitializer {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"

    fun umInit(context: Context) {
        UMShareAPI.init(context, APP_KEY)
    }
}
