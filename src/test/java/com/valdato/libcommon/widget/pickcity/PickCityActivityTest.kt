/*
 * Checks the city picker's letter index bar. Pressing on the bar shows the letter under the finger
 * in an overlay, lifting the finger hides it, and the back row closes the page. Touches are sent
 * straight to the bar at a fixed x.
 */
package com.valdato.libcommon.widget.pickcity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickCityActivityTest {

    @Test
    fun theIndexBarShowsTheLetterUnderTheFingerAndBackCloses() {
        // visible() attaches the window, so the bar is laid out with a real height to touch
        // against.
        val page = Robolectric.buildActivity(PickCityActivity::class.java).setup().visible().get()
        val bar = page.binding.viewIndexBar
        val touch = { action: Int, y: Float ->
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
        }
        // H is the eighth of 26 letters
        touch(MotionEvent.ACTION_DOWN, bar.height * 7.5f / 26)
        assertEquals(View.VISIBLE, page.binding.tvSlide.visibility)
        assertEquals("H", page.binding.tvSlide.text.toString())
        touch(MotionEvent.ACTION_UP, bar.height * 7.5f / 26)
        assertEquals(View.GONE, page.binding.tvSlide.visibility)

        page.binding.llBack.performClick()
        assertTrue(page.isFinishing)
    }
}
