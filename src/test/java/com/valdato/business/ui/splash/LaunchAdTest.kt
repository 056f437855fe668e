/*
 * Checks the splash screen's launch ad. With the test server up, the ad shows and a tap opens its
 * web page, and the splash finishes only once the user comes back to it. With the server
 * unreachable, the splash finishes without ever showing the ad. Robolectric's main looper is
 * advanced by hand so the splash's delayed work can run.
 */
package com.valdato.business.ui.splash

import android.os.Looper
import android.view.View
import com.valdato.business.ui.bulletin.H5WebActivity
import com.valdato.libcommon.utils.MkUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class LaunchAdTest {

    @Before
    fun agreed() {
        // Both flags are stored as true before each test, so every splash starts with them set.
        MkUtils.instance.encode("AgreementPolicy", true)
        MkUtils.instance.encode("First", true)
    }

    @Test
    fun adOpensItsPageAndTheAppGoesOnWhenTheUserComesBack() {
        val controller = Robolectric.buildActivity(StartUpPagerActivity::class.java).setup()
        val splash = controller.get()
        // Two seconds of looper time let the ad request and its display run before waiting for the
        // ad layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { splash.binding.rlBg.visibility == View.VISIBLE }

        splash.binding.adImage.performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(H5WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(H5WebActivity::class.java, web).setup().get()
        // The web page receives the ad's link as its message URL.
        assertEquals("https://www.example.com/green-travel", page.messageModel?.url)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Four more seconds pass while the ad page is in front, and the splash still stays open.
        assertTrue(!splash.isFinishing)
        // Pausing and resuming stand for returning from the ad page, and only then does the splash
        // finish.
        controller.pause().resume()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutTheServerTheAppGoesStraightOn() {
        // Nothing listens on port 1 of loopback in the test, so every request the splash makes
        // fails.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1")
        val splash = Robolectric.buildActivity(StartUpPagerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { splash.isFinishing }
        assertEquals(View.GONE, splash.binding.rlBg.visibility)
    }
}
