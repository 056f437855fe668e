/*
 * Checks the place search opened from the route-planning tab. Each picked place is remembered
 * once, latest first, and clearing empties that list. The "my location" row is refused for a saved
 * place but returned to the caller when a trip end is being chosen. The TripDriver helpers open
 * the tab, pick places and fetch the search page that each tap opens, so every step goes through
 * the screens a user would.
 */
package com.valdato.business.ui.searchsite

import android.view.View
import com.valdato.business.R
import com.valdato.business.entity.LocationSiteModel
import com.valdato.business.ui.busroute.TripDriver.idleUntil
import com.valdato.business.ui.busroute.TripDriver.openSearch
import com.valdato.business.ui.busroute.TripDriver.pick
import com.valdato.business.ui.busroute.TripDriver.rows
import com.valdato.business.ui.busroute.TripDriver.tab
import com.valdato.business.ui.busroute.TripDriver.text
import com.valdato.business.ui.busroute.TripDriver.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchPoiSiteActivityTest {

    @Test
    fun pickedPlacesAreKeptOnceEachNewestFirstUntilCleared() {
        val host = tab()
        // Picking 新华书店 a second time moves it to the front rather than adding a second row, so
        // three picks leave two entries with 新华书店 first.
        for (place in listOf("新华书店", "市政府", "新华书店")) {
            host.view(R.id.busroute_title_text).performClick()
            pick(host, place)
        }
        // Opening the search from the summary text shows the history before anything is typed.
        host.view(R.id.busroute_summary_text).performClick()
        val search = openSearch().second
        assertEquals("搜索历史", search.binding.tvSearchTitle.text.toString())
        assertEquals(listOf("新华书店", "市政府"), rows(search.binding.recyclerView).map { it.text(R.id.tv_site_name) })

        // Clearing hides the whole list container. Reopening the search afterwards shows that the
        // stored entries are gone, not only hidden.
        search.binding.tvClearHistory.performClick()
        assertEquals(View.GONE, search.binding.llSearchList.visibility)
        host.view(R.id.busroute_summary_text).performClick()
        assertTrue((openSearch().second.binding.recyclerView.adapter as SearchSiteAdapter).data.isEmpty())
    }

    @Test
    fun myLocationIsRefusedForSavedPlacesAndGivenForTheEnds() {
        val host = tab()
        val grid = host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.busroute_step_list)!!
        // The first row of the step grid opens the search for a saved place, where my location
        // must be rejected.
        rows(grid)[0].findViewById<View>(R.id.layoutStation)!!.performClick()
        val home = openSearch().second
        home.binding.llMyLocation.performClick()
        assertEquals("常用位置不能选择我的位置", ShadowToast.getTextOfLatestToast())
        // After the refusal the search page stays open, so another place can still be chosen.
        assertFalse(home.isFinishing)

        host.view(R.id.busroute_summary_text).performClick()
        val start = openSearch().second
        start.binding.llMyLocation.performClick()
        // Choosing my location for a trip end finishes the search page, and the result it set is
        // read through its shadow.
        idleUntil { start.isFinishing }
        val result = shadowOf(start).resultIntent
        // The result carries the asserted type code and a LocationSiteModel named 我的位置.
        assertEquals(5, result.getIntExtra("TYPE_CODE", 0))
        assertEquals("我的位置", (result.getSerializableExtra("RESULTDATA") as LocationSiteModel).name)
    }
}
