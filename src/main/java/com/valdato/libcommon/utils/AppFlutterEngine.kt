package com.valdato.libcommon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valdato.libcommon.base.FlutterNaviActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel

/**
 * The app's one Flutter engine, cached under ENGINE_ID for FlutterNaviActivity, and the channel the
 * native side calls Flutter on. The engine is made by the first startActivity.
 */
class AppFlutterEngine private constructor() {

    companion object {
        const val ENGINE_ID = "app_flutter_engine"
        const val CHANNEL = "com.valdato.HyRealTimeBus/appChannel"

        val instance: AppFlutterEngine by lazy { AppFlutterEngine() }

        @JvmName("obtain")
        fun getInstance(): AppFlutterEngine = instance
    }

    private var channel: MethodChannel? = null

    private fun ensureEngine(context: Context) {
        if (channel != null) return
        val engine = FlutterEngine(context.applicationContext)
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine)
        channel = MethodChannel(engine.dartExecutor.binaryMessenger, CHANNEL)
    }

    /**
     * Calls action on the Flutter side. Dropped while no engine runs, as no Flutter page has been
     * opened to receive it.
     */
    fun invokeMethod(action: String, data: Any?) {
        channel?.invokeMethod(action, data)
    }

    /**
     * Opens the Flutter page at route, with arguments passed along under "arguments".
     */
    fun startActivity(context: Context, route: String, arguments: Map<String, Any?>) {
        ensureEngine(context)
        val intent = FlutterNaviActivity.withCachedEngine(ENGINE_ID).build(context)
            .putExtra("route", route)
            .putExtra("arguments", HashMap(arguments))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
