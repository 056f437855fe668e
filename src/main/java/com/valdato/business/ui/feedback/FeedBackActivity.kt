/*
 * Builds a two-tab screen, for sending feedback and for listing the user's own feedback, as a
 * ViewPager with a MagicIndicator tab strip. initView reuses fragments the fragment manager has
 * already restored, or creates new ones. It passes them with the tab titles to FragmentAdapter and
 * binds the indicator to the pager both ways. When the feedback fragment fires its listener, the
 * screen switches to the list tab and refreshes it. The two overrides hand BaseActivity fixed
 * flags for the action bar and the status bar.
 */
package com.valdato.business.ui.feedback

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityFeedbackBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.widget.LinePagerrGradientIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/home/mine/feedBack")
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {

    private var isActionBar: Boolean = false
    private val isSetStatusBar: Boolean = true
    /**
     * Titles for "submit feedback" and "my feedback"; their order must match mFragmentList,
     * because both the pager adapter and the navigator look them up by position.
     */
    private val mTabItemList: MutableList<String> = arrayListOf("我要反馈", "我的反馈")
    private var mFragmentList: MutableList<Fragment> = ArrayList()
    private var mFragmentAdapter: FragmentAdapter? = null
    private lateinit var mFeedBackFragment: FeedBackFragment
    private lateinit var mFeedBackListFragment: FeedBackListFragment

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // After recreation the fragment manager may already hold restored instances. Reusing them
        // keeps the listener and refreshData aimed at the fragments the pager actually shows, not
        // at detached new copies.
        mFeedBackFragment = supportFragmentManager.fragments.filterIsInstance<FeedBackFragment>().firstOrNull() ?: FeedBackFragment()
        mFeedBackListFragment = supportFragmentManager.fragments.filterIsInstance<FeedBackListFragment>().firstOrNull() ?: FeedBackListFragment()
        mFragmentList.add(mFeedBackFragment)
        mFragmentList.add(mFeedBackListFragment)

        mFragmentAdapter = FragmentAdapter(mFragmentList, mTabItemList, supportFragmentManager)
        binding.viewPager.adapter = mFragmentAdapter
        // With two pages, a limit of 1 keeps both fragments alive while either one is visible.
        binding.viewPager.offscreenPageLimit = 1
        //绑定
        val commonNavigator = CommonNavigator(this)
        // Non-adjust mode lets titles keep their natural widths instead of splitting the strip
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabItemList.size
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerrGradientIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = 10.0f
                indicator.roundRadius = 8.0f
                indicator.lineWidth = 130.0f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#666666")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#007EFD")
                colorTransitionPagerTitleView.text = mTabItemList[index]
                // Tapping a title moves the pager; ViewPagerHelper.bind carries the pager's
                // scrolling back to the indicator, so the two stay in step.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // Index 1 is the list tab only because mFeedBackListFragment was added second.
        mFeedBackFragment.setListener {
            binding.viewPager.currentItem = 1
            mFeedBackListFragment.refreshData()
        }
    }

    override fun isActionBar(): Boolean {
        return isActionBar
    }

    override fun isSetStatusBar(): Boolean {
        return isSetStatusBar
    }

    /**
     * getItem returns instances from the given list instead of building new ones, so the pager
     * shows the same objects initView holds.
     */
    class FragmentAdapter(
        var mfragmentList: MutableList<Fragment>,
        var mtabItemList: MutableList<String>,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return mfragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mfragmentList.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mtabItemList[position]
        }

        /**
         * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager drop
         * and re-add all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
