package startup

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.igexin.sdk.PushManager

/**
 * The set-up that waits for the user's consent to the agreement: map privacy consent and the push
 * client. Runs once per process.
 */
class AppInit private constructor() {

    companion object {
        val instance: AppInit by lazy { AppInit() }
    }

    private var done = false

    @Synchronized
    fun init(context: Context) {
        if (done) return
        done = true
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        PushManager.getInstance().initialize(context)
    }
}
