/*
 * Tests the real-time page of line L01, opened the way the real-time list opens it, against the
 * test server's seeded data. open() rewrites the seeded line's up service hours, fetches the
 * near-line entry from the server, routes to the page with it, and waits until the stop strip and
 * the operating time are filled. restoreSeededHours puts the hours back after each test.
 * Live-stream events go through the page's BridgeWebView, read by reflection. Expected distances
 * are rebuilt from the server's stop gaps, so the assertions follow whatever the seed holds. The
 * remaining tests cover service hours, favourites, reminders, the timetable, feedback and sharing.
 */
package com.valdato.business.ui.simulation

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valdato.business.R
import com.valdato.business.TestEnv
import com.valdato.business.entity.LineModel
import com.valdato.jslibrary.BridgeWebView
import distance.DistanceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.time.LocalTime
import com.valdato.business.TestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
class SimulationMapActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gson hands back the JsonObject inside the shared seed rather than a copy. Edits to line1
     * therefore change what the server returns in every later test.
     */
    private val line1 = TestEnv.server.seed.getAsJsonArray("lines").map { it as JsonObject }.first { it["lineId"].asString == "L01" }
    private val seededHours = line1["upStartTime"].asString to line1["upEndTime"].asString

    @After
    fun restoreSeededHours() {
        // Without this restore, the one-minute window of the stopped-line test would leak into the
        // next test.
        line1.addProperty("upStartTime", seededHours.first)
        line1.addProperty("upEndTime", seededHours.second)
    }

    /** Line 1's page as the real-time list and the search open it, its service hours set to [hours]. */
    private fun open(hours: Pair<String, String> = "00:00" to "23:59"): SimulationMapActivity {
        val line = line1
        line.addProperty("upStartTime", hours.first)
        line.addProperty("upEndTime", hours.second)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The line as the real-time list hands it over: the server's entry for line 1 near the user.
        val near = URL("${TestEnv.server.url}/v2_5/travel/homePage/getNearLine?longitude=112.572016&latitude=26.894216").readText()
        val nearLine = Gson().fromJson(Gson().fromJson(near, JsonObject::class.java)["data"].asJsonArray
            .first { it.asJsonObject["lineId"].asString == "L01" }, LineModel::class.java)
        ARouter.getInstance().build("/home/simulationmap").withSerializable("nearLine", nearLine)
            .withString("isAbleSwitch", "up").navigation(app)
        val page = Robolectric.buildActivity(SimulationMapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The page counts as loaded only when it has at least one stop and a non-empty operating
        // time.
        waitFor { (page.binding.rvList.adapter?.itemCount ?: 0) > 0 && page.binding.operatingTime.text.isNotEmpty() }
        return page
    }

    private fun bridge(page: SimulationMapActivity) =
        SimulationMapActivity::class.java.getDeclaredField("mWebSokect").apply { isAccessible = true }.get(page) as BridgeWebView

    /** What the page does with an event of the live stream: hands it to the native handler of its name. */
    private fun pageSends(page: SimulationMapActivity, event: String, data: String) {
        bridge(page).send(Gson().toJson(mapOf("handlerName" to event, "data" to data)))
        // idle() runs the work the handler posted, so the page's labels are updated before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun moveBus(page: SimulationMapActivity, deviceId: String?, sort: Int, inStation: Boolean) {
        // The content JSON is carried as a string inside the data JSON, so it is encoded twice.
        // upDown is fixed at 1, the up direction.
        val content = Gson().toJson(mapOf("deviceId" to deviceId, "upDown" to 1, "sort" to sort, "inStation" to inStation))
        pageSends(page, "busstopTravelEvent2.5", Gson().toJson(mapOf("dataId" to deviceId, "content" to content)))
    }

    /** Gap in metres from stop [sort] to the next one, as the server gives it. */
    private fun gap(sort: Int): Double {
        val json = URL("${TestEnv.server.url}/v2_5/travel/realTimeDate/getSiteAndNearSiteByLineId?lineId=L01").readText()
        // Stop sorts start at 1 and the list at 0, so stop n sits at index n - 1. Its distances
        // value is the gap to the following stop.
        return Gson().fromJson(json, JsonObject::class.java)["data"].asJsonObject["upSiteList"].asJsonArray[sort - 1].asJsonObject["distances"].asDouble
    }

    @Test
    fun linePageShowsTheStopsAndChoosesTheStopNearestTheUser() {
        val page = open()
        assertEquals("1路", page.binding.title.text.toString())
        assertEquals("火车站", page.binding.endStation.text.toString())
        assertEquals("大学城", page.binding.tvName.text.toString())
        assertEquals(12, page.binding.rvList.adapter!!.itemCount)
        // TestEnv puts the user at 人民广场, stop 7 of line 1: it is the chosen stop, drawn red.
        val strip = page.binding.rvList
        // Adapter position 6 is stop 7, and its holder exists only once the strip has laid that
        // row out.
        waitFor { strip.findViewHolderForAdapterPosition(6) != null }
        val chosen = strip.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<TextView>(R.id.tv_station_name)!!
        // The name is drawn one character per line, so the text contains line breaks.
        assertEquals("人\n民\n广\n场", chosen.text.toString())
        // As a Kotlin hex literal this colour is out of Int range and becomes a Long, so toInt()
        // is needed to compare it with the ARGB int from currentTextColor.
        assertEquals(0xfff74f3a.toInt(), chosen.currentTextColor)

        // Reversing switches direction, so the end station and the first stop trade places.
        page.binding.reversing.performClick()
        waitFor { page.binding.endStation.text.toString() == "大学城" }
        assertEquals("火车站", page.binding.tvName.text.toString())
    }

    @Test
    fun liveBusMovesUpdateTheNearestBusAndItsDistance() {
        val page = open()
        // These are the device ids of the up buses the adapter holds, in its order. The first is
        // the bus the test drives.
        val up = (page.binding.rvList.adapter as SimulationAdapter).getmCarInfoList().map { it.deviceId }
        // The live stream the page listens to sends events under the names the line page handles.
        val stream = URL("${TestEnv.server.url}/pull_bus?lineId=L01&dataIds=${up.first()}").openConnection()
        // Reads the event stream line by line until the first line starting with event:, and
        // useLines then closes the reader.
        val firstEvent = stream.getInputStream().bufferedReader().useLines { lines -> lines.first { it.startsWith("event:") } }
        assertEquals("event: busstopTravelEvent2.5", firstEvent)

        // Every other bus of the direction goes past the chosen stop 7, where it no longer counts.
        up.drop(1).forEach { moveBus(page, it, 12, true) }
        // At stop 6 and not in station, the bus is between stops 6 and 7, which the page shows as
        // about to arrive.
        moveBus(page, up.first(), 6, false)
        assertEquals("即将到站", page.binding.state.text.toString())
        // Half of gap(6), rounded half up to one decimal: a gap of 835.3 gives 417.65, shown as
        // 417.7. Going through the string keeps the double's binary error out of the rounding.
        val half = BigDecimal(gap(6).toString()).divide(BigDecimal(2), 1, RoundingMode.HALF_UP).toDouble()
        assertEquals(DistanceFormatter.conversion(half), page.binding.tvDistance.text.toString())

        moveBus(page, up.first(), 4, true)
        assertEquals("距离3站", page.binding.state.text.toString())
        // In station at stop 4, the bus is 3 stops from stop 7. The distance sums the gaps from 4
        // to 5, 5 to 6 and 6 to 7.
        assertEquals(DistanceFormatter.conversion(gap(4) + gap(5) + gap(6)), page.binding.tvDistance.text.toString())

        moveBus(page, up.first(), 7, true)
        assertEquals("已到站", page.binding.state.text.toString())
        // At the chosen stop the state reads arrived and the distance is blank.
        assertEquals("", page.binding.tvDistance.text.toString())

        // A plan change reloads stops and buses from the server, and the live page with them.
        val live = bridge(page)
        pageSends(page, "planTravelChangedEvent2.5", "{}")
        // The reload puts a new BridgeWebView in the field, so a different object there shows that
        // the reload happened.
        waitFor { bridge(page) !== live }
    }

    @Test
    fun outsideServiceHoursTheLineShowsStopped() {
        // A one-minute window two hours from now, in HH:mm form, keeps the current time outside
        // the service hours.
        val minute = LocalTime.now().plusHours(2).toString().substring(0, 5)
        val page = open(minute to minute)
        waitFor { page.binding.state.text.toString() == "已停运" }
        // For a stopped line, today's time shows dashes and the second row is hidden.
        assertEquals("----", page.binding.tvToday.text.toString())
        assertEquals(View.GONE, page.binding.llSecond.visibility)
    }

    @Test
    fun favouriteAndUnfavourite() {
        val page = open()
        // The first wait also covers loading the favourite state. Each later click toggles it, and
        // the label follows.
        waitFor { page.binding.tvCollect.text.toString() == "收藏" }
        page.binding.setCollect.performClick()
        waitFor { page.binding.tvCollect.text.toString() == "取消收藏" }
        page.binding.setCollect.performClick()
        waitFor { page.binding.tvCollect.text.toString() == "收藏" }
    }

    @Test
    fun reminderTwoStopsAheadIsSetAndCancelled_firstStopRefused() {
        val page = open()
        page.binding.alarmClock.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val choices = sheet.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // The sheet's list is measured and laid out by hand so that it has child views to read and
        // click. Without a layout pass it would report no children.
        choices.measure(0, 0)
        choices.layout(0, 0, 1080, 600)
        assertEquals("提前2站", (choices.getChildAt(1) as ViewGroup).findViewById<TextView>(R.id.text_view)!!.text.toString())
        // Child 1 is the second choice, two stops ahead.
        choices.getChildAt(1).performClick()
        val strip = page.binding.rvList
        waitFor { strip.findViewHolderForAdapterPosition(6)?.itemView?.findViewById<View>(R.id.iv_startionidea)?.visibility == View.VISIBLE }
        // The push client id keys the reminders on the server, so the same id reads them back.
        val cid = com.igexin.sdk.PushManager.getInstance().getClientid(app)
        val reminders = { URL("${TestEnv.server.url}/v2_5/travel/yremind?cId=$cid&lineId=L01&upOrDown=up").readText() }
        // With stop 7 chosen and two stops ahead, the saved reminder is for stop 5, which is 7 -
        // 2.
        assertTrue(reminders().contains("\"alarmSiteNum\":5,\"num\":2"))

        // A second tap on the alarm cancels the reminder, which hides the mark and empties the
        // server's list.
        page.binding.alarmClock.performClick()
        waitFor { strip.findViewHolderForAdapterPosition(6)?.itemView?.findViewById<View>(R.id.iv_startionidea)?.visibility == View.GONE }
        assertTrue(reminders().contains("\"data\":[]"))

        strip.scrollToPosition(0)
        waitFor { strip.findViewHolderForAdapterPosition(0) != null }
        // Choosing stop 1 makes the next alarm tap answer with the asserted toast instead of a
        // reminder.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_station)!!.performClick()
        page.binding.alarmClock.performClick()
        assertEquals("首站不能设置提醒", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timetableListsTodaysDepartures() {
        // Hours from 06:00 to 06:40 give the six departures asserted below, eight minutes apart.
        val page = open("06:00" to "06:40")
        page.binding.tvDepa.performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag("timetable") != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("timetable") as TimeTableDialog
        shadowOf(Looper.getMainLooper()).idle()
        val tags = dialog.binding.tagFlowLayout
        assertEquals(listOf("06:00", "06:08", "06:16", "06:24", "06:32", "06:40"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun feedbackAsksASignedOutUserToLogIn_shareOffersItsChannels() {
        val page = open()
        page.binding.ivFeedback.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val login = shadowOf(app).nextStartedActivity
        // A signed-out tap on feedback starts the login route, and the started intent carries the
        // feedback route under path.
        assertEquals("/home/mine/feedBack", login.getStringExtra("path"))

        page.binding.ivShare.performClick()
        // Share shows a fragment tagged share, and that fragment being visible is all this test
        // checks.
        waitFor { page.supportFragmentManager.findFragmentByTag("share")?.isVisible == true }
    }
}
