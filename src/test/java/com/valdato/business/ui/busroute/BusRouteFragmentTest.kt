/*
 * Covers the bus route tab: planning between the current location and a picked place, swapping the
 * two ends, and the grid of home, work and shortcut places. The tests drive the tab through
 * TripDriver's helpers. After each pick they read the fields and grid cells again to check the
 * result.
 */
package com.valdato.business.ui.busroute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdato.business.R
import com.valdato.business.entity.LocationStation
import com.valdato.business.ui.busroute.TripDriver.app
import com.valdato.business.ui.busroute.TripDriver.idleUntil
import com.valdato.business.ui.busroute.TripDriver.pick
import com.valdato.business.ui.busroute.TripDriver.planning
import com.valdato.business.ui.busroute.TripDriver.plans
import com.valdato.business.ui.busroute.TripDriver.rows
import com.valdato.business.ui.busroute.TripDriver.tab
import com.valdato.business.ui.busroute.TripDriver.text
import com.valdato.business.ui.busroute.TripDriver.view
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusRouteFragmentTest {

    @Test
    fun planFromMyLocationToAChosenPlaceThenSwapTheEnds() {
        val host = tab()
        assertEquals("我的位置", host.text(R.id.busroute_summary_text))
        // With only one end set, swapping is refused with this toast.
        host.view(R.id.busroute_swap_button).performClick()
        assertEquals("起点或终点位置不能为空", ShadowToast.getTextOfLatestToast())

        host.view(R.id.busroute_title_text).performClick()
        assertEquals("火车站广场", pick(host, "火车站"))
        assertEquals("火车站广场", host.text(R.id.busroute_title_text))
        host.view(R.id.busroute_close_button).performClick()
        assertEquals(listOf("火车站广场", "我的位置"), listOf(host.text(R.id.busroute_summary_text), host.text(R.id.busroute_title_text)))
        host.view(R.id.busroute_close_button).performClick()

        // With both ends set, this click is expected to lead to the planning screen.
        host.view(R.id.busroute_swap_button).performClick()
        val planning = planning()
        val first = plans(planning)[0]
        assertEquals("1路", first.text(R.id.route_title))
        assertEquals("人民广场上车", first.text(R.id.startSiteText))

        planning.binding.e.performClick()
        assertEquals("火车站广场", planning.binding.g.text.toString())
        assertEquals("我的位置", planning.binding.f.text.toString())
        // New plans arrive asynchronously, so the test waits until the first plan's boarding stop
        // changes.
        idleUntil { plans(planning)[0].text(R.id.startSiteText) != "人民广场上车" }
        assertEquals("火车站上车", plans(planning)[0].text(R.id.startSiteText))
    }

    private fun names(grid: RecyclerView) = rows(grid).map { it.text(R.id.tvStationName) }

    @Test
    fun homeWorkAndShortcutsAreSavedDeletedAndPlannedInOneTap() {
        val host = tab()
        val grid = host.findViewById<RecyclerView>(R.id.busroute_step_list)!!
        fun tap(cell: Int, id: Int = R.id.layoutStation) = rows(grid)[cell].findViewById<View>(id)!!.performClick()
        // The grid starts with the home, work and add cells.
        assertEquals(listOf("设置回家", "设置上班", "添加位置"), names(grid))

        tap(0)
        // peekNextStartedActivity leaves the intent queued, so pick() can still use it; type 1
        // marks the home cell.
        assertEquals(1, shadowOf(app).peekNextStartedActivity().getIntExtra("type", 0))
        pick(host, "新华书店")
        tap(2)
        pick(host, "市政府")
        // Picking the same place as an existing shortcut adds no second cell, so the grid ends
        // with a single such entry.
        tap(3)
        pick(host, "市政府")
        assertEquals(listOf("新华书店", "设置上班", "市政府", "添加位置"), names(grid))

        // A long click enters delete mode; delete icons appear only on cells holding a place (home
        // and the shortcut).
        rows(grid)[0].findViewById<View>(R.id.layoutStation)!!.performLongClick()
        assertEquals(listOf(true, false, true, false), rows(grid).map { it.findViewById<View>(R.id.ivLocate)!!.visibility == View.VISIBLE })
        // Index 2 is deleted before index 0, so the first removal does not shift the cell deleted
        // next.
        tap(2, R.id.ivLocate)
        tap(0, R.id.ivLocate)
        assertEquals(listOf("设置回家", "设置上班", "添加位置"), names(grid))

        tap(1)
        pick(host, "汽车北站")
        // Tapping a cell that already holds a place plans to it at once, passing it as the
        // endPoint extra.
        tap(1)
        assertEquals("汽车北站", host.text(R.id.busroute_title_text))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("汽车北站", (opened.getSerializableExtra("endPoint") as LocationStation).stationName)
    }
}
