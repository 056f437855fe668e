package com.valdato.business

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.libcommon.net.ServerAddress
import com.valdato.libcommon.utils.MkUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.litepal.LitePal

/**
 * The set-up the screens expect before the first one opens: the key-value store, the local database, the server the
 * app talks to (the setting `bus.server`, a Java system property) and the router.
 */
open class BusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MkUtils.init(this)
        LitePal.initialize(this)
        ServerAddress.base = System.getProperty("bus.server")
        ServerAddress.base?.let { RetrofitUrlManager.getInstance().setGlobalDomain(it) }
        registerRoutes()
        ARouter.init(this)
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a host without dex
     * (Robolectric) doesn't have; its build plugin registers them by name instead, as done here for
     * the tables that kapt generates for this app and those that ship with ARouter.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        val tables = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$hyrealtimebus", "Providers\$\$hyrealtimebus")
        for (table in tables) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
    }
}
