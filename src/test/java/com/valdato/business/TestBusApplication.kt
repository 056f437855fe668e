package com.valdato.business

import android.app.Activity
import android.os.Bundle
import androidx.core.content.FileProvider
import com.valdato.libcommon.entity.UserConInfo
import com.valdato.libcommon.entity.userPreConf
import org.greenrobot.eventbus.EventBus
import org.robolectric.android.controller.ActivityController

/**
 * The app under test (robolectric.properties): the app's own start, with the server stand-in and
 * the seeded city's location set first. Robolectric makes an application per test in one process,
 * where the app expects a process of its own:
 * - ARouter and FileProvider keep the application or folders they first saw: pointed at this one;
 * - the event bus and the signed-in user live in statics: each test starts with fresh ones;
 * - screens a test leaves open would go on receiving answers during the next test: they are closed
 *   when the test ends.
 */
class TestBusApplication : BusApplication() {
    private val open = LinkedHashSet<Activity>()

    override fun onCreate() {
        if (System.getProperty("bus.server") == null) TestEnv.setUp()
        super.onCreate()
        for (holder in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            Class.forName(holder).getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        userPreConf = UserConInfo.instance.getUserPre()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    override fun onTerminate() {
        open.toList().reversed().forEach { runCatching { ActivityController.of(it).pause().stop().destroy() } }
        super.onTerminate()
    }
}
