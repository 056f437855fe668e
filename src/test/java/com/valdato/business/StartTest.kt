/*
 * Drives the start-up screen through its agreement prompt, its first-run guide and its countdown
 * to the home screen. Each test launches the screen through splash(), sometimes several times, and
 * then inspects the latest dialog or the next started screen. Between launches the outcome rests
 * on two stored flags, "AgreementPolicy" and "First", which persist from one launch to the next
 * within a test.
 */
package com.valdato.business

import android.os.Looper
import com.valdato.business.ui.HomeActivity
import com.valdato.business.ui.splash.StartUpPagerActivity
import com.valdato.libcommon.utils.MkUtils
import com.valdato.module_login.guidepage.GuidePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Setup runs the screen through create, start and resume. Advancing the main looper by two
     * seconds then runs delayed work the screen posted, before the test looks at dialogs or
     * started screens.
     */
    private fun splash() = Robolectric.buildActivity(StartUpPagerActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun agreementIsAskedUntilAccepted() {
        val declined = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Clicking this view is expected to decline the agreement: the screen finishes and the
        // flag stays false.
        dialog.findViewById<android.view.View>(R.id.agreement_title)!!.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(MkUtils.instance.decodeBoolean("AgreementPolicy"))

        // The flag is still false, so a second launch must ask again; the identity check proves a
        // new dialog was shown.
        splash()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        again.findViewById<android.view.View>(R.id.agreement_link)!!.performClick()
        assertTrue(MkUtils.instance.decodeBoolean("AgreementPolicy"))
        assertFalse(again.isShowing)

        // Once the agreement is accepted, a third launch shows no dialog, so the latest dialog is
        // still the one from the second launch.
        splash()
        assertEquals(again, ShadowDialog.getLatestDialog())
    }

    @Test
    fun firstRunShowsTheGuideOnce() {
        splash()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.agreement_link)!!.performClick()
        // On first run, accepting leads to the guide screen, which is opened from the intent the
        // splash started.
        val guide = TestEnv.open<GuidePageActivity>(TestEnv.started())
        guide.binding.pager.getChildAt(0).performClick()
        assertTrue(MkUtils.instance.decodeBoolean("First"))
        assertEquals(HomeActivity::class.java.name, TestEnv.started().component!!.className)

        // With both flags now set, no dialog appears, and the skip text goes straight to the home
        // screen.
        splash().findViewById<android.view.View>(R.id.skip_text)!!.performClick()
        assertEquals(HomeActivity::class.java.name, TestEnv.started().component!!.className)
    }

    @Test
    fun countdownEndsOnHomeWithItsThreeTabs() {
        // Presetting both flags skips the prompt and the guide, so only the countdown can lead on
        // to the home screen.
        MkUtils.instance.encode("AgreementPolicy", true)
        MkUtils.instance.encode("First", true)
        val splash = splash()
        val home = TestEnv.open<HomeActivity>(TestEnv.started())
        assertTrue(splash.isFinishing)
        val bar = home.binding.bnb
        assertEquals(listOf("首页", "公交路线", "我的"), (0 until bar.itemsCount).map { bar.getItem(it).getTitle(home) })
    }
}
