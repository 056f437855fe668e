/*
 * Drives the search page under Robolectric against the test server and checks that tapping a found
 * line records it as line history for the current city, and how clearing that history behaves.
 * Each test routes to the page through ARouter and builds the activity from the intent that
 * routing started. It then goes through waitFor until the search results or the history appear in
 * the nested section lists. History is read straight from the LitePal table, so the assertions see
 * what the page saved rather than what it shows.
 */
package com.valdato.business.ui.search

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.R
import com.valdato.business.entity.LineModel
import com.valdato.business.ui.simulation.SimulationMapActivity
import com.valdato.libcommon.entity.currentPickCity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): SearchActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ARouter.getInstance().build("/home/search").navigation(app)
        // Building from the intent that ARouter started keeps the route's extras, and setup() runs
        // the lifecycle through resume so the search box reacts to text.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The rows of the list's section titled [title] ("线路", "站点", "到这去"). */
    private fun section(page: SearchActivity, title: String): RecyclerView? {
        val list = page.binding.rvSiteOrLinePoi
        // Only children the list has laid out are counted, so a section that is off screen returns
        // null, as does one whose title is absent. Callers put this lookup inside waitFor.
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .firstOrNull { it.findViewById<TextView>(R.id.text_view)?.text == title }?.findViewById(R.id.list_view)
    }

    private fun searchAndTapLine1(page: SearchActivity) {
        page.findViewById<EditText>(R.id.et_search)!!.setText("1路")
        // The line section must hold exactly one row, the result for "1路", before that row is
        // tapped.
        waitFor { section(page, "线路")?.childCount == 1 }
        section(page, "线路")!!.getChildAt(0).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SimulationMapActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Relation 0 is the line history these tests check. Rows come newest first by save time, so
     * index 0 is the last line tapped. The !! throws if no city has been picked.
     */
    private fun history(relation: Int = 0, area: String = currentPickCity.areaCode!!) =
        LitePal.where("sitelinerelation = ? and areadbcode = ?", relation.toString(), area).order("savedbtime desc").find(LineModel::class.java)

    @Test
    fun aSearchedLineGoesToTheHistory_clearingRemovesThisCitysHistoryOnly() {
        // A line saved under area "999" is the control: clearing this city's history must leave it
        // in place.
        LineModel(lineId = "X1", lineName = "其他城市线路", areaDbCode = "999", saveDbTime = 1).save()
        val page = open()
        searchAndTapLine1(page)

        page.findViewById<EditText>(R.id.et_search)!!.setText("")
        // Emptying the box swaps the results for the history section, whose single row is the line
        // just tapped.
        waitFor { section(page, "线路")?.childCount == 1 && page.binding.tvHistory.text == "搜索历史" }
        assertEquals(View.VISIBLE, page.binding.tvClearhistory.visibility)

        page.binding.tvClearhistory.performClick()
        assertEquals(View.GONE, page.binding.tvHistory.visibility)
        // No line history is left for the current city after the clear.
        assertEquals(0, history().size)
        assertEquals(listOf("X1"), history(area = "999").map { it.lineId })
    }

    @Test
    fun lineHistoryKeepsTheTenNewestOfTheCity() {
        val area = currentPickCity.areaCode
        (1..10).forEach { LineModel(lineId = "H$it", areaDbCode = area, saveDbTime = it.toLong()).save() }
        LineModel(lineId = "S1", areaDbCode = area, siteLineRelation = 1, saveDbTime = 0).save()
        searchAndTapLine1(open())

        assertEquals(listOf("L01") + (10 downTo 2).map { "H$it" }, history().map { it.lineId })
        // Lines kept under a saved station are not line history.
        assertEquals(listOf("S1"), history(relation = 1).map { it.lineId })
    }
}
