/*
 * Follows a transfer plan from the route tab to the transfer map page, and from that plan's bus
 * leg to the line's real-time page. busLeg and describe read the map page's step list. busLeg
 * waits until a bus row boards at a given stop. describe turns each row into a short label so the
 * whole plan can be compared as one list. Switching the plan pager refills the same step list with
 * the other plan.
 */
package com.valdato.business.ui.transfermap

import android.view.View
import android.widget.TextView
import com.valdato.business.R
import com.valdato.business.entity.LineModel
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferMapActivityTest {

    private fun busLeg(map: TransferMapActivity, onAt: String): View {
        // The list fills asynchronously, so the wait is for the expected boarding stop, not just
        // for any row.
        idleUntil { rows(map.binding.recyclerView).any { it.findViewById<TextView>(R.id.tvStartSite)?.text.toString() == onAt } }
        // Returns the first row that has a start site, the bus row of a single-bus plan.
        return rows(map.binding.recyclerView).first { it.findViewById<View>(R.id.tvStartSite) != null }
    }

    private fun describe(row: View): String =
        if (row.findViewById<View>(R.id.tvWalkDistance) != null) "步行"
        else listOf(R.id.tv_start_station, R.id.tvStartSite, R.id.tv_end_station).firstNotNullOf { row.findViewById<TextView>(it)?.text?.toString() }

    @Test
    fun aPlanIsShownStepByStepOnTheMapAndItsBusOpensTheLinesRealTimePage() {
        val host = tab()
        host.view(R.id.busroute_title_text).performClick()
        pick(host, "汽车北站")
        // Swapping puts the picked place at the end, so the trip runs from my location to 汽车北站.
        host.view(R.id.busroute_swap_button).performClick()
        val plan = plans(planning())
        assertEquals(listOf("2路", "15路"), plan.map { it.text(R.id.route_title) })
        plan[0].performClick()

        val map = Robolectric.buildActivity(TransferMapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val leg = busLeg(map, "人民广场")
        // In list order: the start, the bus leg boarding at 人民广场, a walk, and the end.
        assertEquals(listOf("起点（我的位置）", "人民广场", "步行", "终点（汽车北站）"), rows(map.binding.recyclerView).map(::describe))
        assertEquals("汽车北站", leg.text(R.id.tvEndSite))
        val page = map.binding.viewPager.getChildAt(0)
        assertEquals("2路", page.text(R.id.tv_route_title))
        // The page description must contain the plan's stop count as a word with a space on each
        // side.
        assertTrue(page.text(R.id.tv_route_desc).contains(" ${plan[0].text(R.id.stationCountText)} "))
        // For this plan the map label reports four markers and three lines.
        assertTrue((map.binding.mapView.getChildAt(0) as TextView).text.contains("标记 4  线 3"))

        // Item 1 is the second plan, whose bus boards at 东风北路.
        map.binding.viewPager.currentItem = 1
        busLeg(map, "东风北路").findViewById<View>(R.id.llBusLineInfo)!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val line = shadowOf(app).nextStartedActivity
        assertEquals("com.valdato.business.ui.simulation.SimulationMapActivity", line.component!!.className)
        // The line page receives the bus line as its nearLine extra, the same extra that
        // SimulationMapActivityTest builds for that page.
        assertEquals("15路", (line.getSerializableExtra("nearLine") as LineModel).lineName)
    }
}
