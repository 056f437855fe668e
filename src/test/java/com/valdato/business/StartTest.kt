package com.valdato.business

import android.os.Looper
import com.valdato.business.ui.splash.StartUpPagerActivity
import com.valdato.libcommon.utils.MkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun env() = TestEnv.setUp()
    }

    private fun splash() = Robolectric.buildActivity(StartUpPagerActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun agreementIsAskedUntilAccepted() {
        val declined = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.agreement_title)!!.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(MkUtils.instance.decodeBoolean("AgreementPolicy"))

        splash()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        again.findViewById<android.view.View>(R.id.agreement_link)!!.performClick()
        assertTrue(MkUtils.instance.decodeBoolean("AgreementPolicy"))
        assertFalse(again.isShowing)

        splash()
        assertEquals(again, ShadowDialog.getLatestDialog())
    }
}
