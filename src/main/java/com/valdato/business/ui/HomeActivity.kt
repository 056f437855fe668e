/*
 * Shows three tab pages in one container and checks for a newer app version at start. initView
 * builds the bottom bar, restores any fragments saved by onSaveInstanceState, and calls
 * switchFragment. switchFragment hides every known fragment and then shows or creates the page for
 * the chosen index in one transaction. The three nullable fragment fields are shared by these
 * methods and by the tab listener. The companion's page constants serve both as tab indices and as
 * save-state keys.
 */
package com.valdato.business.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.umeng.socialize.UMShareAPI
import com.valdato.business.R
import com.valdato.business.databinding.ActivityHomeBinding
import com.valdato.business.entity.VersionInfo
import com.valdato.business.ui.fragment.BusRouteFragment
import com.valdato.business.ui.fragment.MineFragment
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import startup.AppInit
import com.alibaba.android.arouter.launcher.ARouter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.xuexiang.xupdate.XUpdate
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/home/HomeActivity")
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Each stays null until its page is first shown or restored, so switchFragment can reuse a
     * fragment instead of adding another copy to the container.
     */
    private var mineFragment: Fragment? = null
    private var homeFragment: Fragment? = null
    private var busRouteFragment: Fragment? = null

    /**
     * Index of the visible tab. It is saved under KEY_TAB_INDEX and read back in initView, falling
     * back to PAGE_HOME.
     */
    var currentItemIndex: Int = PAGE_HOME

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }


    override fun registerObserve() {
        viewModel.versionLiveData.observe(this, object : IStateObserver<VersionInfo>(false, this) {
            override fun onSuccess(data: VersionInfo?) {
                super.onSuccess(data)
                data?.run {
                    // Both version numbers are compared as floats, and a missing or unparsable
                    // value counts as 0. For example, a server value of "12" against an installed
                    // "11" prompts an update. A server value of "1.2.3" does not parse, becomes 0,
                    // and never prompts.
                    val vNo = versionNo?.toFloatOrNull() ?: 0f
                    val currentNo: Float = AndroidUtils.getVersionCode(this@HomeActivity)?.toFloatOrNull() ?: 0f
                    if (vNo > currentNo) {
                        //有更新
                        XUpdate.newBuild(this@HomeActivity)
                            .updateUrl(ServerAddress.of("https://updates.example/ope/version/find"))
                            .supportBackgroundUpdate(true)
                            .promptWidthRatio(.9f)
                            .promptHeightRatio(.9f)
                            .update()
                    }
                }

            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.bnb.run {
            // Create items
            val item1 = AHBottomNavigationItem(getString(R.string.tv_home), ContextCompat.getDrawable(this@HomeActivity, R.drawable.apphome))
            val item2 = AHBottomNavigationItem(getString(R.string.tv_bus_route), ContextCompat.getDrawable(this@HomeActivity, R.drawable.telege))
            val item3 = AHBottomNavigationItem(getString(R.string.tv_mine), ContextCompat.getDrawable(this@HomeActivity, R.drawable.deseup))

            addItem(item1)
            addItem(item2)
            addItem(item3)

            // Set background color
            setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            setDefaultBackgroundColor(Color.WHITE)

            // Change colors
            setCurrentItem(currentItemIndex)
            setTranslucentNavigationEnabled(true)
            isForceTint = false
            setAccentColor(Color.parseColor("#007EFD"))
            setInactiveColor(Color.parseColor("#747474"))

            // Tapping the tab already shown does not rebuild its page. The index is stored in
            // either case, and returning true accepts the selection.
            setOnTabSelectedListener { index, wasSelected ->
                if (wasSelected.not()) {
                    switchFragment(index)
                }
                currentItemIndex = index
                true
            }

            // On recreation the fragment manager has already restored the saved fragments. They
            // are fetched back by their page-number keys before switching, so switchFragment shows
            // them rather than adding second copies.
            if (savedInstanceState != null) {
                homeFragment = supportFragmentManager.getFragment(savedInstanceState, PAGE_HOME.toString()) as? HomeYunBaFragment
                busRouteFragment = supportFragmentManager.getFragment(savedInstanceState, PAGE_ROUTE.toString()) as? BusRouteFragment
                mineFragment = supportFragmentManager.getFragment(savedInstanceState, PAGE_MINE.toString()) as? MineFragment
                currentItemIndex = savedInstanceState.getInt(KEY_TAB_INDEX, PAGE_HOME)
                switchFragment(currentItemIndex)
            } else {
                switchFragment(currentItemIndex)
            }

        }

        // Runs after the first page is in place, then starts the version request whose result
        // registerObserve handles.
        AppInit.instance.init(this.applicationContext)
        viewModel.checkVersion()
    }

    /**
     * putFragment can only store fragments attached to the manager, hence the isAdded checks. The
     * keys are the page constants as strings, matching the lookups in initView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        homeFragment?.run {
            if (isAdded)
                supportFragmentManager.putFragment(outState, PAGE_HOME.toString(), this)
        }
        busRouteFragment?.run {
            if (isAdded)
                supportFragmentManager.putFragment(outState, PAGE_ROUTE.toString(), this)
        }
        mineFragment?.run {
            if (isAdded)
                supportFragmentManager.putFragment(outState, PAGE_MINE.toString(), this)
        }
        outState.putInt(KEY_TAB_INDEX, currentItemIndex)
    }

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_ROUTE = 1
        const val PAGE_MINE = 2

        const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
    }


    override fun isEvent(): Boolean {
        return true
    }

    override fun isSetStatusBar(): Boolean {
        return false
    }

    override fun isActionBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share library so its callbacks reach this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // 1025: user token failed, clear the stored config and go to login
        if (event?.action == 1025) {
            // The cleared copy is assigned back to userPreConf before the login route is opened.
            userPreConf = userPreConf.clearConf()
            ARouter.getInstance().build("/user/login").navigation()
        }
    }

    /**
     * Hides whichever fragments exist, so only the page that switchFragment then shows or adds
     * stays visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        homeFragment?.run {
            transaction.hide(this)
        }
        busRouteFragment?.run {
            transaction.hide(this)
        }
        mineFragment?.run {
            transaction.hide(this)
        }
    }

    /**
     * Hides all pages, then shows the cached fragment for the index. If that field is null, it
     * gets a new fragment from the router by path and adds it to fl_container, using that path as
     * its tag. An index outside the three page constants only hides everything.
     */
    private fun switchFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (index) {
            PAGE_HOME -> {
                if (homeFragment == null || transaction.show(homeFragment!!) == null) {
                    homeFragment = ARouter.getInstance().build("/home/HomeYunBaFragment").navigation() as Fragment
                    transaction.add(R.id.fl_container, homeFragment!!, "/home/HomeYunBaFragment")
                }
            }
            PAGE_ROUTE -> {
                if (busRouteFragment == null || transaction.show(busRouteFragment!!) == null) {
                    busRouteFragment = ARouter.getInstance().build("/home/BusRouteFragment").navigation() as Fragment
                    transaction.add(R.id.fl_container, busRouteFragment!!, "/home/BusRouteFragment")
                }
            }
            PAGE_MINE -> {
                if (mineFragment == null || transaction.show(mineFragment!!) == null) {
                    mineFragment = ARouter.getInstance().build("/home/MineFragment").navigation() as Fragment
                    transaction.add(R.id.fl_container, mineFragment!!, "/home/MineFragment")
                }
            }
        }
        // Commits at once so the container matches the fields before returning, and does not throw
        // if called after state has been saved.
        transaction.commitNowAllowingStateLoss()
    }
}
