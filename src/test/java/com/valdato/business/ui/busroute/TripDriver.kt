package com.valdato.business.ui.busroute

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valdato.business.R
import com.valdato.business.ui.HomeActivity
import com.valdato.business.ui.routeplanning.RoutePlanningActivity
import com.valdato.business.ui.searchsite.SearchPoiSiteActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Steps of a user on the trip-planning tab, shared by the trip tests. */
object TripDriver {
    val app get() = RuntimeEnvironment.getApplication()

    fun AppCompatActivity.view(id: Int): View = findViewById(id)!!
    fun AppCompatActivity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
    fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    fun idleUntil(check: () -> Boolean) {
        repeat(50) {
            Thread.sleep(50) // the search box waits on a real timer, requests run on IO threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
        }
    }

    /** The app's home with location allowed, on its second tab (公交路线) once "我的位置" is filled in. */
    fun tab(): AppCompatActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bnb.setCurrentItem(1)
        idleUntil { home.findViewById<TextView>(R.id.busroute_summary_text)?.text?.isNotEmpty() == true }
        return home
    }

    /** Opens the place search the last tap started. */
    fun openSearch(): Pair<Intent, SearchPoiSiteActivity> {
        val opened = shadowOf(app).nextStartedActivity
        val search = Robolectric.buildActivity(SearchPoiSiteActivity::class.java, opened).setup().get()
        idleUntil { search.binding.recyclerView.adapter != null }
        return opened to search
    }

    fun rows(list: RecyclerView): List<View> {
        idleUntil { list.childCount >= (list.adapter?.itemCount ?: 0) }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Types the keyword in the place search the host opened, picks the first place and hands it back. */
    fun pick(host: AppCompatActivity, keyword: String): String {
        val (opened, search) = openSearch()
        search.binding.searchView.setSearchKeyWord(keyword)
        val list = search.binding.recyclerView
        idleUntil { search.binding.tvSearchTitle.text.toString() == "搜索结果" && list.getChildAt(0)?.findViewById<View>(R.id.tv_site_name) != null }
        val first = list.getChildAt(0)
        first.performClick()
        shadowOf(host).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        return first.text(R.id.tv_site_name)
    }

    /** The plans page the last tap started, once its plans are listed. */
    fun planning(): RoutePlanningActivity {
        val opened = shadowOf(app).nextStartedActivity
        val planning = Robolectric.buildActivity(RoutePlanningActivity::class.java, opened).setup().get()
        plans(planning)
        return planning
    }

    fun plans(activity: RoutePlanningActivity): List<View> {
        val list = activity.binding.d
        idleUntil { list.getChildAt(0)?.findViewById<View>(R.id.route_title) != null }
        return rows(list)
    }
}
