/*
 * Drives the lost-and-found screens end to end under Robolectric against the TestEnv stub server.
 * Each test opens a screen by its ARouter path and builds each following activity from the intent
 * the previous screen started. It then checks what lands in views, toasts, dialogs and intents.
 * The helpers chain these steps: next builds the last started screen, tapRow waits for a row to
 * bind before clicking it, pickLine plays out the line search round trip and feeds its result back
 * to the form, and confirmCall accepts the call prompt and returns the dialled number. The tests
 * cover the found-item search, a failing list refresh, date range picking, registering a lost
 * item, phone validation, progress records and claimable items.
 */
package com.valdato.business.ui.lostfound

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.haibin.calendarview.CalendarView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.valdato.business.R
import com.valdato.business.TestEnv
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.business.ui.ServiceUse.pickOption
import com.valdato.business.TestEnv.signIn
import com.valdato.business.TestEnv.views
import com.valdato.business.TestEnv.waitFor
import com.valdato.business.ui.search.LineSearchActivity
import com.valdato.business.ui.search.SearchLineAdapter
import com.valdato.libcommon.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.httpError
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LostFoundTest {

    /**
     * A getter, so the current Robolectric application is read again on every use rather than once
     * at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Takes the next intent off the application's started queue, so calls must follow the order in
     * which screens were launched. setup() runs the activity through create, start and resume
     * before returning it.
     */
    private fun <T : Activity> next(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()

    /**
     * No context is given, so the launched intent lands on the application's started queue, which
     * is where next looks for it.
     */
    private fun open(path: String) = ARouter.getInstance().build(path).navigation()

    private fun RecyclerView.tapRow(position: Int) {
        // A holder exists only after the adapter has data and layout has run, so the click waits
        // for it; the !! below relies on this wait.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The line picker: types the name, takes the first line found and hands it back to the form. */
    private fun pickLine(form: Activity, name: String) {
        // The form launched the search for a result. The same request intent builds the search
        // screen and is later matched when the result is delivered.
        val request = shadowOf(form).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(LineSearchActivity::class.java, request).setup().get()
        // Typing into the search box's inner EditText starts the lookup; the wait below ends once
        // at least one line has come back.
        search.binding.searchView.findViewById<EditText>(R.id.et_search)!!.setText(name)
        val lines = search.binding.recyclerView
        waitFor { (lines.adapter as SearchLineAdapter).data.isNotEmpty() }
        lines.tapRow(0)
        // The search screen's recorded result code and intent go to the form through
        // receiveResult, which delivers them against the original request.
        shadowOf(form).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** Confirms the call prompt and returns the number handed to the dialer. */
    private fun confirmCall(): String {
        val prompt = ShadowDialog.getLatestDialog()
        // Checking the title makes sure the latest dialog is the call prompt and not some other
        // dialog shown earlier.
        assertEquals("拨打客服电话", prompt.findViewById<TextView>(R.id.tv_confirm_title)!!.text.toString())
        prompt.findViewById<TextView>(R.id.tv_confirm_positive)!!.performClick()
        // Confirming starts an ACTION_DIAL intent; the returned number is the part of its data URI
        // after the scheme, for example 0734-8000000 in the first test.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        return dial.data!!.schemeSpecificPart
    }

    /** Taps the day's cell on the range picker's month page, turning to its month first. */
    private fun tapDay(calendar: CalendarView, daysAgo: Int) {
        // A negative daysAgo gives a future day, which the date range test uses to check that
        // future days are not taken.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        calendar.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE))
        val first = (day.clone() as Calendar).apply { set(Calendar.DATE, 1) }
        // The cell index assumes weeks starting on Sunday: the first day's weekday minus one gives
        // the leading blank cells, then the date adds its offset. Example: a month starting on
        // Wednesday (4) puts the 10th at 3 + 9 = 12, which is row 1, column 5.
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DATE) - 1
        // Touches go to the calendar's second child, whose size is split into 7 columns and 6
        // rows.
        val page = calendar.getChildAt(1)
        // The tap lands at the centre of the cell. Example: column 5 on a 700 px wide page gives x
        // = 5.5 * 700 / 7 = 550.
        val x = (cell % 7 + 0.5f) * page.width / 7
        val y = (cell / 7 + 0.5f) * page.height / 6
        // Only an UP event is dispatched, with no DOWN before it; the test relies on the page
        // picking the day from that event.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Formats today, moved back by the given number of days, with the app's DATE_FORMAT. Tests
     * compare this with the startDate and endDate extras of the search intent.
     */
    private fun daysAgo(days: Int): String =
        DateUtils.DATE_FORMAT.format(Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time)

    @Test
    fun foundItemsAreLookedUpByCategoryAndTheKeeperCalled() {
        open("/home/mine/LostFoundActivity")
        val screen = next(LostFoundActivity::class.java).binding
        screen.tvSearch.performClick()
        // Searching before a category is picked gives the category prompt as a toast.
        assertEquals("请选择遗失物品类别", ShadowToast.getTextOfLatestToast())
        screen.tvItemType.performClick()
        // Choice index 4 must match the label checked next, so reordering the picker's options
        // breaks this test.
        pickOption(4)
        assertEquals("证件卡类", screen.tvItemType.text.toString())
        Thread.sleep(550)
        screen.tvSearch.performClick()

        // The default range is the last seven days (the list keeps SW0001 of today, not SW0007 of 12 days ago).
        val search = shadowOf(app).peekNextStartedActivity()
        // The intent is only peeked here, so it stays queued for next to build the list screen
        // from it.
        assertEquals(daysAgo(7), search.getStringExtra("startDate"))
        assertEquals(daysAgo(0), search.getStringExtra("endDate"))
        val list = next(LostFoundListActivity::class.java).binding.recyclerView
        val items = list.adapter as LostListAdapter
        // Results load asynchronously, so the assertions wait for the first rows to arrive.
        waitFor { items.data.isNotEmpty() }
        assertEquals(listOf("SW0001"), items.data.map { it.registerCode })
        list.tapRow(0)

        val detail = next(LostFoundDetailActivity::class.java).binding
        assertEquals("SW0001", detail.tvRegisterCode.text.toString())
        assertEquals("证件卡类", detail.tvItemType.text.toString())
        // Granted before the tap, so the flow does not stop on a permission request before the
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        detail.tvCall.performClick()
        assertEquals("0734-8000000", confirmCall())
    }

    @Test
    fun aFailedListRefreshEndsThePull() {
        // Counts list requests. The route below replaces the stub's list endpoint with one that
        // throws an HTTP 500 on every call.
        var asked = 0
        TestEnv.server.route("GET", "/corp-admin/appManagement/appLostList") { asked++; throw httpError(500, "服务器维护") }
        try {
            open("/home/LostFoundListActivity")
            val refresh = next(LostFoundListActivity::class.java).binding.refreshLayout
            // The first request comes from opening the screen; the pull below makes the second.
            waitFor { asked == 1 }
            refresh.autoRefresh()
            // Passes only once the second request has also failed and the layout is back in the
            // None state, so the pull ends even on an error.
            waitFor("pull ended") { asked == 2 && refresh.state == RefreshState.None }
        } finally {
            // Runs in finally, so the stub's content routes are registered again even when an
            // assertion throws.
            TestEnv.server.content.register()
        }
    }

    @Test
    fun theDateRangeTakesPastDaysOnly() {
        open("/home/mine/LostFoundActivity")
        val screen = next(LostFoundActivity::class.java).binding
        screen.tvItemType.performClick()
        // Any category will do here; one is picked so that the final search is not refused.
        pickOption(0)
        screen.llDate.performClick()
        // Runs pending main-looper work so the range dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog()
        val calendar = picker.findViewById<CalendarView>(R.id.cvDailyPlan)!!
        // Yesterday is tapped as the start. Tomorrow (daysAgo -1) comes next and must not be
        // taken. Today then becomes the end, which gives yesterday to today as asserted below.
        tapDay(calendar, 1)
        tapDay(calendar, -1)
        tapDay(calendar, 0)
        // tvSub confirms the range on the dialog before the search is started.
        picker.findViewById<TextView>(R.id.tvSub)!!.performClick()
        screen.tvSearch.performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(daysAgo(1), search.getStringExtra("startDate"))
        assertEquals(daysAgo(0), search.getStringExtra("endDate"))
    }

    @Test
    fun aLostItemIsRegisteredWithALinePickedFromTheSearch() {
        // Signs in first, because the form is submitted to the server at the end of this test.
        signIn()
        open("/home/mine/LostFoundHomeActivity")
        val home = next(LostFoundHomeActivity::class.java)
        // The form is the single LostSignFragment on the home screen; single() throws if there is
        // none or more than one.
        val form = home.supportFragmentManager.fragments.filterIsInstance<LostSignFragment>().single().binding
        form.secondEdit.setText("张三")
        form.thirdEdit.setText("13900001111")
        form.llSex.performClick()
        pickOption(0)
        form.llSelectLine.performClick()
        pickLine(home, "1路")
        assertEquals("1路", form.thirdText.text.toString())
        // The picked line's id L01 is kept as the text view's tag, next to the displayed name.
        assertEquals("L01", form.thirdText.tag)
        form.edtPlace.setText("人民广场站下车时")
        form.llItemType.performClick()
        pickOption(1)
        // Clicks grid position 8 (id 8) without a view; after the reset below, checkedItemCount is
        // expected to be back at 0.
        form.gridView.performItemClick(null, 8, 8)
        form.edtItemDetails.setText("黑色手机，蓝色手机壳")
        // The counter follows the place field: 人民广场站下车时 is 8 characters, so it reads 8/50.
        assertEquals("8/50", form.tvPlaceCountHint.text.toString())

        form.cvSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // A successful submit clears the form: the name is empty, the line tag is null and no grid
        // item is checked.
        assertEquals("", form.secondEdit.text.toString())
        assertNull(form.thirdText.tag)
        assertEquals(0, form.gridView.checkedItemCount)
    }

    @Test
    fun aPhoneNumberThatIsNotAMobileIsRefused() {
        open("/home/mine/LostFoundHomeActivity")
        val home = next(LostFoundHomeActivity::class.java)
        val form = home.supportFragmentManager.fragments.filterIsInstance<LostSignFragment>().single().binding
        form.secondEdit.setText("张三")
        // Ten digits starting with 0 are not accepted as a mobile number, so the submit shows the
        // format toast.
        form.thirdEdit.setText("0734800000")
        form.cvSubmit.performClick()
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myReportsShowHowFarTheyHaveGot() {
        signIn()
        open("/home/mine/LostFoundHomeActivity")
        val home = next(LostFoundHomeActivity::class.java)
        // The progress tab is found by its label among all text views in the navigation bar;
        // single() throws if the label is missing or repeated.
        views(home.binding.navigationBar).filterIsInstance<TextView>().single { it.text == "进度查询" }.performClick()
        val list = next(LostFoundRecordActivity::class.java).binding.recyclerView
        val records = list.adapter as LostFoundRecordAdapter
        // The seeded report of three days ago has been closed by the service centre.
        waitFor { records.data.any { it.rateOfProgress == "3" } }
        // The position is looked up rather than assumed, because reports in other states may come
        // before the closed one.
        val closed = records.data.indexOfFirst { it.rateOfProgress == "3" }
        list.tapRow(closed)

        val progress = next(LostFoundProgressActivity::class.java).binding
        assertEquals("已完结", progress.tvStatus.text.toString())
        assertEquals("登记编号：${records.data[closed].serialNumber}", progress.tvTitle.text.toString())
        assertEquals(3, progress.rvProgress.adapter!!.itemCount)
    }

    @Test
    fun aReportInAnUnknownStateIsNotOpened() {
        signIn()
        open("/home/mine/LostFoundRecordActivity")
        val screen = next(LostFoundRecordActivity::class.java)
        val records = screen.binding.recyclerView.adapter as LostFoundRecordAdapter
        waitFor { records.data.isNotEmpty() }
        // Replaces the loaded rows with a single record whose progress code is 9.
        records.setList(listOf(LostFoundRecordModel(serialNumber = "DJ1", rateOfProgress = "9")))
        screen.binding.recyclerView.tapRow(0)
        assertEquals("数据状态异常", ShadowToast.getTextOfLatestToast())
        // Nothing was started, so the unknown state stops at the toast.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun claimableItemsAreSearchedByLineAndTheServiceLineCalled() {
        open("/home/mine/LostFoundHomeActivity")
        val home = next(LostFoundHomeActivity::class.java)
        // Lets the home screen's fragments attach before the tab switch.
        shadowOf(Looper.getMainLooper()).idle()
        // tvFound switches the home screen to the LostFoundFragment page, which is looked up next.
        home.binding.tvFound.performClick()
        val page = home.supportFragmentManager.fragments.filterIsInstance<LostFoundFragment>().single().binding
        page.cvSearchNow.performClick()
        // Searching before a line is picked gives the line prompt as a toast.
        assertEquals("请选择线路", ShadowToast.getTextOfLatestToast())
        page.llSelectLine.performClick()
        pickLine(home, "1路")
        Thread.sleep(550)
        page.cvSearchNow.performClick()

        // The list gets the picked line (the server keeps RL0001 of today; RL0006 is older than the 14 days asked).
        val list = next(LostFoundSearchActivity::class.java).binding.recyclerView
        val items = list.adapter as LostFoundSearchAdapter
        waitFor { items.data.isNotEmpty() }
        assertEquals(listOf("RL0001"), items.data.map { it.registerCode })
        list.tapRow(0)

        val detail = next(LostFoundSearchDetailActivity::class.java).binding
        assertEquals("RL0001", detail.boldTextFirst.text.toString())
        assertEquals("证件卡类", detail.boldTextSecond.text.toString())
        assertEquals("证件卡类", detail.boldTextFifth.text.toString())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        detail.cvCallNow.performClick()
        assertEquals("0123-4567890", confirmCall())
    }
}
