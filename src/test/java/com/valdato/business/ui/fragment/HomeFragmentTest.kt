/*
 * Robolectric tests for the alternative home fragment, obtained from its ARouter route and placed
 * in a bare AppCompatActivity. One test waits for the nearby lines, weather and bulletin ticker to
 * load, then checks that each bulletin type opens the web screen with the right extra. The other
 * drives the city picker through name and pinyin filters and hands the pick back to the host,
 * which is expected to restart HomeActivity.
 */
package com.valdato.business.ui.fragment

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.R
import com.valdato.business.ui.HomeActivity
import com.valdato.business.TestEnv.started
import com.valdato.business.TestEnv.waitFor
import com.valdato.business.ui.search.SearchCityActivity
import com.valdato.libcommon.entity.PickCityModel
import com.valdato.libcommon.widget.web.AgentWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Robolectric makes a new test instance for each test, so this application belongs to the
     * current test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The alternative home as its route gives it, shown in a plain screen. */
    private fun open(): Pair<AppCompatActivity, HomeFragment> {
        // Location is granted before the fragment is added, so its location check passes and
        // nearby lines can load.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = ARouter.getInstance().build("/home/HomeFragment").navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its binding is ready when open
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return host to home as HomeFragment
    }

    @Test
    fun nearbyLinesWeatherAndTheTicker_aBulletinOpensTheWebScreen() {
        val home = open().second.binding
        // the title last set (Robolectric's switcher writes each into the same child)
        val ticker = { (home.textSwitcher.nextView as TextView).text.toString().trim() }
        // All three parts must be loaded: adapter rows for lines, the visible weather text and the
        // first bulletin section.
        waitFor("lines, weather and bulletins") {
            (home.recyclerView.adapter?.itemCount ?: 0) > 0 && home.sixthText.visibility == View.VISIBLE &&
                home.firstSection.visibility == View.VISIBLE
        }
        assertEquals("衡阳", home.secondText.text.toString())
        assertEquals("系统升级通知", ticker())
        // A bulletin of type 1 carries its text, one of type 2 a web address.
        home.firstSection.performClick()
        var page = started()
        assertEquals(AgentWebActivity::class.java.name, page.component!!.className)
        assertEquals("系统将于今晚23:00至24:00进行升级维护，期间实时公交数据可能延迟。", page.getStringExtra("content"))

        // Two seconds on the main looper's clock is enough for the switcher to move to the next
        // bulletin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("失物招领服务上线", ticker())
        home.firstSection.performClick()
        page = started()
        assertEquals("https://www.example.com/lost", page.getStringExtra("url"))
    }

    @Test
    fun theCitySwitchFiltersByNameAndPinyinAndRestartsTheHomeInThePickedCity() {
        val (host, home) = open()
        // The city entry starts the picker and passes the current city as a PickCityModel in
        // "currentCity".
        home.binding.thirdSection.performClick()
        val asked = started()
        assertEquals("衡阳市", (asked.getSerializableExtra("currentCity") as PickCityModel).chName)
        val pick = Robolectric.buildActivity(SearchCityActivity::class.java, asked).setup().get()
        val list = pick.binding.recyclerView
        val typed = pick.findViewById<EditText>(R.id.et_search)!!
        // Each pair is a keyword and the number of cities it should leave. Chinese name, full
        // pinyin in any case and pinyin initials all match, so "HengYang" and "hys" find one city
        // while "bj" and "x" find none.
        for ((words, found) in listOf("bj" to 0, "衡阳" to 1, "长沙" to 0, "HengYang" to 1, "x" to 0, "hys" to 1)) {
            typed.setText(words)
            // the list follows the typing a second after it stops
            waitFor("cities for $words") { pick.adapter().data.size == found && pick.adapter().data.all { it.chName == "衡阳市" } }
        }
        // Without an explicit measure and layout the list has no bound rows, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picker reports the pick with result code 10087.
        assertEquals(10087, shadowOf(pick).resultCode)

        // The host must receive the pick under its own request intent with the same code, and it
        // then restarts HomeActivity.
        shadowOf(host).receiveResult(asked, 10087, shadowOf(pick).resultIntent)
        assertEquals(HomeActivity::class.java.name, started().component!!.className)
    }

    /**
     * The cast is unchecked because the adapter's type arguments are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun SearchCityActivity.adapter() =
        binding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<PickCityModel, *>
}
