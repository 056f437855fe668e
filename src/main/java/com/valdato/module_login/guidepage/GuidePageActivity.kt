/*
 * Shows a one-page onboarding pager with a line indicator underneath, and leaves it for the home
 * screen when that page is tapped. `initView` builds the page views into `pageViews`. It then
 * hands that list to `GuidePageAdapter` for the pager and to a `CommonNavigator` for the
 * indicator, so both report the same page count. `ViewPagerHelper` then ties the indicator to the
 * pager's scrolling.
 */
package com.valdato.module_login.guidepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.dp2px
import com.valdato.libcommon.utils.MkUtils
import com.valdato.module_login.databinding.ActivityGuidepageBinding
import com.valdato.module_login.databinding.LayoutGuideTwoBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView

@Route(path = "/user/guidepage")
class GuidePageActivity : BaseActivity<ActivityGuidepageBinding>() {
    /**
     * Shared by the pager adapter and the navigator's `getCount`, so adding a view here adds both
     * a page and an indicator slot.
     */
    private var pageViews = mutableListOf<View>()
    override fun initView(savedInstanceState: Bundle?) {
        // The single guide page. Tapping anywhere on it stores "First" as true, routes to the home
        // screen and finishes this activity, so pressing back from home does not reopen the guide.
        val guidePageThree = LayoutGuideTwoBinding.inflate(LayoutInflater.from(this)).root
        guidePageThree.setOnClickListener {
            MkUtils.getInstance().encode("First", true)
            ARouter.getInstance().build("/home/HomeActivity").navigation()
            finish()
        }
        pageViews.add(guidePageThree)
        val guideAdapter = GuidePageAdapter(pageViews)
        binding.pager.adapter = guideAdapter
        binding.indicator.setBackgroundColor(Color.LTGRAY)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the slots evenly across the indicator's width, so with one page the
        // single slot spans all of it.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pageViews.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A dummy title draws no text, so the coloured line is the only visible mark of
                // the current page.
                val titleView = DummyPagerTitleView(context)
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line thickness is given in dp and converted to pixels for this screen's
                // density.
                indicator.lineHeight = dp2px(this@GuidePageActivity, 2).toFloat()
                indicator.setColors(Color.parseColor("#007EFD"))
                return indicator
            }
        }

        binding.indicator.navigator = commonNavigator
        // Must run after the navigator is set, so that pager scrolls and page selections move the
        // indicator line.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    override fun isActionBar(): Boolean {
        return false
    }

    /**
     * Serves views that were built ahead of time rather than inflating them per position. Each
     * view is also its own key object, which is why `isViewFromObject` compares the view with the
     * key directly.
     */
    class GuidePageAdapter constructor(mDataList: MutableList<View>) : PagerAdapter() {
        var mDataList: MutableList<View> = mDataList;

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return mDataList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Adds the same `View` instance every time a position is created, so `destroyItem` must
         * have removed it from the container before it can be added again.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            container.addView(mDataList[position])
            return mDataList[position]
        }
    }
}
