/*
 * Hosts two tabs, a LostSignFragment at index 0 and a LostFoundFragment at index 1, in one
 * container. Fragments are created lazily through ARouter and then only hidden and shown, so each
 * keeps its state across switches. tabIndex holds the selected tab and gates both the tab clicks
 * and the right-hand title action. A sliding indicator, secondFrame, is half the content width and
 * moves by its own width to sit under the selected tab. initView first re-attaches fragments the
 * manager already holds by tag, then shows tab 0.
 */
package com.valdato.business.ui.lostfound

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLostFoundHomeBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.StatusBarModeEnum
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible
import callback.LoginNavigationCallback

@Route(path = "/home/mine/LostFoundHomeActivity")
class LostFoundHomeActivity : BaseActivity<ActivityLostFoundHomeBinding>() {

    /**
     * Starts at 0 to match the switchFragment(0) call at the end of initView.
     */
    private var tabIndex = 0
    private var lostSignFragment: LostSignFragment? = null
    private var lostFoundFragment: LostFoundFragment? = null
    private val isSetStatusBar: Boolean = true
    override val statusBarMode: StatusBarModeEnum get() {
        return StatusBarModeEnum.TransparentStatusBar
    }

    /**
     * 隐藏碎片
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        lostSignFragment?.let { transaction.hide(it) }
        lostFoundFragment?.let { transaction.hide(it) }
    }

    /**
     * 选择添加碎片
     */
    private fun switchFragment(index: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        hideFragments(transaction)

        when (index) {
            // A fragment is created and added only when no instance exists yet; otherwise the
            // existing one is shown again.
            0 -> if (lostSignFragment == null || transaction.show(lostSignFragment!!) == null) {
                lostSignFragment = ARouter.getInstance().build(
                    "/home/mine/LostSignFragment"
                ).navigation() as LostSignFragment
                // This tag must match the findFragmentByTag lookup in initView, or a recreated
                // activity would add a second copy.
                transaction.add(R.id.content_contain, lostSignFragment!!, "/home/HomeFragment")
            }

            1 -> if (lostFoundFragment == null || transaction.show(lostFoundFragment!!) == null) {
                lostFoundFragment = ARouter.getInstance().build(
                    "/home/mine/LostFoundFragment"
                ).navigation() as LostFoundFragment
                transaction.add(
                    R.id.content_contain,
                    lostFoundFragment!!, "/home/BusRouteFragment"
                )
            }

            else -> {}
        }
        // The commit runs immediately, so the fragment fields and the container agree before the
        // next switch.
        transaction.commitNowAllowingStateLoss()
    }


    override fun initView(savedInstanceState: Bundle?) {


        binding.run {

            val lb = ImmersionBar.with(this@LostFoundHomeActivity, false).apply {
                titleBar(navigationBar)
            }
            lb.init()

            navigationBar.setLeftIcon(R.drawable.ic_back) {
                finish()
            }

            // The "进度查询" action only navigates while tab 0 is selected, and it is hidden on tab 1.
            // LoginNavigationCallback is passed to the navigation call.
            val rightText =
                navigationBar.setRightText("进度查询", R.color.text_color_80BD00) {
                    if (tabIndex == 0) {
                        ARouter.getInstance().build("/home/mine/LostFoundRecordActivity")
                            .navigation(this@LostFoundHomeActivity, LoginNavigationCallback())
                    }
                }


            // Posting defers the setup until contentLayout has been laid out, so its width is
            // known.
            contentLayout.post {
                // This is the same LayoutParams object that is resized below, so later clicks read
                // the half width. For example, with a content width of 1080 the indicator is 540
                // wide and slides to 540.
                val layoutParams: ViewGroup.LayoutParams = secondFrame.layoutParams
                binding.tvSign.clickRepeatN {
                    // Repeated taps on the active tab do nothing, which avoids replaying the
                    // animations and the fragment transaction.
                    if (tabIndex != 0) {
                        tabIndex = 0
                        secondFrame.animate()
                            .translationX(0f)
                            .setDuration(100)
                            .start()
                        tvSign.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start()
                        tvFound.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                            .start()
                        tvSign.setTextColor(Color.parseColor("#007EFD"))
                        tvFound.setTextColor(Color.parseColor("#666666"))
                        rightText.visible()

                        switchFragment(0)
                    }
                }
                tvFound.clickRepeatN {
                    if (tabIndex != 1) {
                        tabIndex = 1
                        // Shifting by the indicator's own width moves it exactly onto the second
                        // half of the content.
                        secondFrame.animate()
                            .translationX(layoutParams.width.toFloat())
                            .setDuration(100)
                            .start()
                        tvSign.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                        tvFound.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
                            .start()
                        tvSign.setTextColor(Color.parseColor("#666666"))
                        tvFound.setTextColor(Color.parseColor("#007EFD"))
                        rightText.gone()

                        switchFragment(1)
                    }
                }

                layoutParams.width = contentLayout.width / 2
                secondFrame.layoutParams = layoutParams

            }
        }
        // After recreation the fragment manager may already hold these fragments; recovering them
        // by tag lets switchFragment hide and show them instead of adding duplicates.
        lostSignFragment =
            supportFragmentManager.findFragmentByTag("/home/HomeFragment") as? LostSignFragment
        lostFoundFragment =
            supportFragmentManager.findFragmentByTag("/home/BusRouteFragment") as? LostFoundFragment
        switchFragment(0)
    }

    override fun isActionBar(): Boolean = false


    override fun isSetStatusBar(): Boolean = isSetStatusBar



}
