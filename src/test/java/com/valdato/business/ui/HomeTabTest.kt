package com.valdato.business.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.valdato.business.R
import com.valdato.business.ui.HomeTestKit.home
import com.valdato.business.TestEnv.open
import com.valdato.business.TestEnv.signIn
import com.valdato.business.TestEnv.signOut
import com.valdato.business.TestEnv.started
import com.valdato.business.TestEnv.waitFor
import com.valdato.business.ui.notice.NoticeActivity
import com.valdato.libcommon.widget.web.AgentWebActivity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.httpError
import com.valdato.business.TestEnv

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /** The home tab once its config, first notice and news have arrived. */
    private fun homeTab(): HomeYunBaFragment {
        // The tab is found by the fragment tag it was added under, so this lookup fails if that
        // tag changes.
        val tab = home().supportFragmentManager.findFragmentByTag("/home/HomeYunBaFragment") as HomeYunBaFragment
        // A missing adapter counts as zero items. A filled second list is taken as the sign that
        // the content has arrived.
        waitFor("home content") { (tab.binding.secondList.adapter?.itemCount ?: 0) > 0 }
        return tab
    }

    private fun RecyclerView.tap(position: Int) {
        // A RecyclerView only binds rows near the visible area, so the row is scrolled into place
        // and laid out before its holder can be found.
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Depth-first search that returns the first WebView found under the view, or null when there
     * is none.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) }
    }

    @Test
    fun homeTabShowsTheConfiguredPageAndOpensItsLinks() {
        // Signed out, tiles that need an account route to the login screen instead of their
        // target.
        signOut()
        val b = homeTab().binding
        assertTrue(b.cardBanner.isShown)
        assertEquals("关于1路公交线路临时绕行的公告", b.titleView.text.toString())
        // These counts come from the seeded config, in the order first, third and second list.
        assertEquals(listOf(6, 3, 5), listOf(b.firstList, b.thirdList, b.secondList).map { it.adapter!!.itemCount })

        b.firstList.tap(5) // 出行指南: a web page
        val web = started()
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/guide", web.getStringExtra("url"))

        // The login intent carries the target path and the isFlutter flag, so the target can be
        // opened after signing in.
        b.firstList.tap(4) // 定制公交: a Flutter page for signed-in users
        val login = started()
        assertEquals("com.valdato.module_login.login.LoginActivity", login.component!!.className)
        assertEquals("/customBusPage", login.getStringExtra("path"))
        assertTrue(login.getBooleanExtra("isFlutter", false))

        // signIn() writes the prefs directly, so the same tile now starts the Flutter host with
        // the route.
        signIn()
        b.firstList.tap(1) // 意见反馈: a page of the app
        assertEquals("com.valdato.business.ui.feedback.FeedBackActivity", started().component!!.className)
        b.firstList.tap(4)
        val flutter = started()
        assertEquals("com.valdato.libcommon.base.FlutterNaviActivity", flutter.component!!.className)
        assertEquals("/customBusPage", flutter.getStringExtra("route"))
    }

    @Test
    fun failedLoadShowsTheEmptyStateAndATapReloads() {
        signOut()
        val tab = homeTab()
        // Kept so the real address can be restored in the finally block.
        val server = System.getProperty("bus.server")
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // A failed request must not crash the app; any uncaught exception is captured here and
        // asserted null below.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // Nothing listens on port 1 of the loopback address, so every request through the global
        // domain fails quickly.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1")
        try {
            tab.binding.refreshLayout.autoRefresh()
            // The empty state is shown by hiding the refresh layout.
            waitFor("empty state") { !tab.binding.refreshLayout.isShown }
        } finally {
            // Restored even when the wait times out, so later steps and tests reach the server
            // again.
            RetrofitUrlManager.getInstance().setGlobalDomain(server)
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertNull(crash)
        // The empty view is expected to be the second child of the refresh layout's parent.
        val empty = (tab.binding.refreshLayout.parent as android.view.ViewGroup).getChildAt(1)
        assertTrue(empty.isShown)
        empty.performClick()
        waitFor("content again") { tab.binding.refreshLayout.isShown }
        // After the reload, the first list holds the six seeded tiles again.
        assertEquals(6, tab.binding.firstList.adapter!!.itemCount)
    }

    @Test
    fun loginTileKeepsItsAddress() {
        signIn()
        val patches = homeTab().binding.thirdList
        patches.tap(2) // 会员专享: a web page for signed-in users
        // The member tiles sit in a nested list inside row 2, so that row is brought into view
        // before the nested list is searched.
        val tiles = patches.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.rv_patch)!!
        tiles.tap(0)
        val web = started()
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/member", web.getStringExtra("url"))
    }

    @Test
    fun rideCodeOpensAlipayOrSaysItIsMissing() {
        signOut()
        val icons = homeTab().binding.firstList
        icons.tap(3) // 乘车码
        assertEquals("com.valdato.module_login.login.LoginActivity", started().component!!.className)

        signIn()
        icons.tap(3)
        // Signed in but with no Alipay package installed, the app shows this toast instead of
        // starting anything.
        assertEquals("未检测到支付宝程序，请先前往应用市场下载支付宝", ShadowToast.getTextOfLatestToast())

        val alipay = PackageInfo().apply { packageName = "com.eg.android.AlipayGphone"; versionName = "10.5" }
        // Registering the package with the shadow package manager makes the app's installed check
        // pass, so the deep link is started.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(alipay)
        icons.tap(3)
        val code = started()
        assertEquals(Intent.ACTION_VIEW, code.action)
        assertTrue(code.dataString!!.startsWith("alipays://platformapi/startapp?appId=60000098"))
    }

    /** A finger's drag over the view by dy pixels (upwards when negative), then lifted. */
    private fun View.drag(dy: Float) {
        // The drag starts at the view's centre at the current uptime.
        val (x, y, t) = Triple(width / 2f, height / 2f, SystemClock.uptimeMillis())
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Twenty moves, 16 ms apart, each reaching dy·i/20; for dy = −600 they run −30, −60, …
        // −600, so the last move ends exactly at the full distance.
        for (i in 1..20) dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    @Test
    fun noticesAreSearchedPagedAndReadInFull() {
        signOut()
        // 18 older notices besides the 5 seeded: two pages of 15
        val seeded = TestEnv.server.seed.getAsJsonArray("announcements")
        // 5 seeded + 18 added = 23 notices; with pages of 15, page 1 holds 15 and page 2 adds the
        // remaining 8.
        repeat(18) { n ->
            seeded.add(JsonObject().apply {
                addProperty("id", "${900 + n}"); addProperty("tittle", "往期公告$n"); addProperty("status", "1")
                // %02d pads n to two digits, so n = 7 gives a time of 00:00:07.
                addProperty("updateTime", "2000-01-01 00:00:%02d".format(n))
            })
        }
        homeTab().binding.noticeLayout.performClick()
        val notices = open<NoticeActivity>(started())
        val (list, refresh) = notices.binding.recyclerView to notices.binding.refreshLayout
        // The seed belongs to the server shared by the whole JVM, so the added notices are removed
        // even if a wait fails.
        try {
            waitFor("page 1") { list.adapter!!.itemCount == 15 }
            // pulling up at the list's end shows the next page, pulling down at its top the first again
            list.scrollToPosition(14)
            // Pulling up counts as loading more only when the list cannot scroll further down.
            waitFor("list end") { !list.canScrollVertically(1) }
            refresh.drag(-refresh.height * 0.6f)
            // Waiting for the None state also ensures the footer has finished before the list is
            // scrolled back.
            waitFor("page 2") { list.adapter!!.itemCount == 23 && refresh.state == RefreshState.None }
            list.scrollToPosition(0)
            waitFor("list top") { !list.canScrollVertically(-1) }
            refresh.drag(refresh.height * 0.6f)
            waitFor("page 1 again") { list.adapter!!.itemCount == 15 }
        } finally {
            // The added notices were appended, so removing the last 18 leaves the original 5.
            repeat(18) { seeded.remove(seeded.size() - 1) }
        }
        // Typing alone starts the search; exactly one notice matches, and its id is 102.
        notices.binding.searchView.findViewById<EditText>(R.id.et_search)!!.setText("夜班")
        waitFor("search result") { list.adapter!!.itemCount == 1 }
        list.tap(0)
        val detail = started()
        assertEquals("102", detail.getStringExtra("id"))
        val page = open<com.valdato.business.ui.notice.NoticeDetailActivity>(detail)
        val web = webView(page.binding.layoutAlias)!!
        // The detail page loads its HTML through loadDataWithBaseURL, so the loaded data is
        // checked for the notice's text.
        waitFor("notice text") { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("23:00") == true }
    }

    @Test
    fun newsListIsSearchedAndOpensAnArticlePage() {
        signOut()
        homeTab().binding.footerText.performClick()
        val news = open<NewsActivity>(started())
        val list = news.binding.recyclerView
        // Six news items are seeded; the search below narrows them to one.
        waitFor("news") { list.adapter!!.itemCount == 6 }
        news.binding.searchView.findViewById<EditText>(R.id.et_search)!!.setText("敬老卡")
        waitFor("search result") { list.adapter!!.itemCount == 1 }
        list.tap(0)
        val page = open<AgentWebActivity>(started())
        assertEquals("https://www.example.com/news/203", shadowOf(webView(page.binding.webContainer)!!).lastLoadedUrl)
        assertTrue(TestEnv.texts(page.window.decorView).contains("“敬老卡”乘车优惠政策解读"))
    }

    @Test
    fun aFailedNewsRefreshEndsThePull() {
        signOut()
        homeTab().binding.footerText.performClick()
        val news = open<NewsActivity>(started())
        val (list, refresh) = news.binding.recyclerView to news.binding.refreshLayout
        waitFor("news") { list.adapter!!.itemCount == 6 }
        var asked = false
        // The news-list route is replaced so that it records the call and answers with error 500.
        TestEnv.server.route("GET", "/yunba/publish/miniapp/news/list") { asked = true; throw httpError(500, "服务器维护") }
        try {
            refresh.drag(refresh.height * 0.6f)
            // Both conditions are needed: the state alone could already be None before the request
            // reached the server.
            waitFor("pull ended") { asked && refresh.state == RefreshState.None }
        } finally {
            // Registers the normal content routes again, replacing the failing one.
            TestEnv.server.content.register()
        }
    }

    @Test
    fun articleWithoutAddressShowsItsOwnText() {
        signOut()
        homeTab().binding.footerText.performClick()
        val list = open<NewsActivity>(started()).binding.recyclerView
        waitFor("news") { list.adapter!!.itemCount == 6 }
        // This article has no source address, so its text is loaded as data rather than as a URL.
        list.tap(5) // 暑期学生乘车安全提示, written in the app without a source page
        val page = open<AgentWebActivity>(started())
        assertTrue(shadowOf(webView(page.binding.webContainer)!!).lastLoadDataWithBaseURL.data.contains("站台内候车"))
    }
}
