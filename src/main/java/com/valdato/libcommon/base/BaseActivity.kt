/*
 * A generic base activity inflates a subclass's ViewBinding from its type argument, optionally
 * inside a shared layout that holds a NavigationBar, and then runs setup in a fixed order.
 * onCreate registers with AppManager, sets orientation, calls initView, styles the system bars,
 * registers for EventBus when isEvent is true and finally calls registerObserve. onDestroy undoes
 * the AppManager and EventBus steps. A touch hook hides the soft keyboard on taps outside the
 * focused EditText, and the navigation-bar setters act only when the shared layout is used.
 */
package com.valdato.libcommon.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.valdato.libcommon.databinding.ActivityBaseBinding
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.StatusBarModeEnum
import com.valdato.libcommon.ktx.getInputMethodManager
import com.valdato.libcommon.utils.AppManager
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.widget.LoadingDialog
import com.valdato.libcommon.widget.actionbar.NavigationBar
import com.alibaba.android.arouter.launcher.ARouter
import net.sydalor.LoadingDialog2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.valdato.libcommon.R

abstract class BaseActivity<T : ViewBinding>: AppCompatActivity(), LoadingDialog2 {
    lateinit var binding: T
    open val viewModel: ViewModel? = null
    /**
     * Initialized only when isActionBar returns true, so every use below is guarded by that check.
     */
    private lateinit var baseBinding: ActivityBaseBinding
    open fun isActionBar() = true // 自义的ActionBar

    open val isverticalScreen = true // 强制竖屏

    open fun isSetStatusBar() = true // 沉浸式顶部栏

    open val statusBarMode: StatusBarModeEnum = StatusBarModeEnum.Default

    private lateinit var mLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so fields filled by ARouter are ready by the time initView uses
        // them.
        ARouter.getInstance().inject(this)
        AppManager.getInstance().addActivity(this)
        mLoadingDialog = LoadingDialog(this, false)
        if (isActionBar()) {
            baseBinding = ActivityBaseBinding.inflate(layoutInflater)
            initNavigationBar()
            // The subclass layout is added into the flContent container of the shared layout, so
            // the screen is the shared layout with the subclass content inside it.
            val rootLayout = baseBinding.root.findViewById<ViewGroup>(R.id.flContent)!!
            binding = ViewBindingUtil.inflateWithGeneric(this, rootLayout)
            rootLayout.addView(binding.root)
            setContentView(baseBinding.root)
        } else {
            // Without the shared layout, the subclass root becomes the content view and gets the
            // page background color itself.
            binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.pageBackground))
            setContentView(binding.root)
        }
        if (isverticalScreen) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // initView runs after the binding and content view are set, and before the bar styling,
        // EventBus registration and registerObserve.
        initView(savedInstanceState)
        if (isSetStatusBar()) setStatusBarMode(statusBarMode)
        if (isEvent()) EventBusUtils.register(this)
        registerObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
        if (isEvent()) EventBusUtils.unregister(this)
    }


    /*
     * 点击非EditText部分，隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked; the event is always passed on afterwards so the touched
        // view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val cView = currentFocus
            if (isShouldHideKeyboard(cView, ev)) cView?.run { hideKeyboard(windowToken) }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = IntArray(2)
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Edges count as inside. Example: an EditText at screen (100, 200) sized 300x50 spans
            // x 100..400 and y 200..250; a tap at rawY 260 is outside, so this returns true.
            return !(event.rawX >= left && event.rawX <= right && event.rawY >= top && event.rawY <= bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        // Does nothing when the window token is null or no InputMethodManager is returned.
        token?.let { getInputMethodManager(this)?.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS) }
    }

    //返回按钮关闭页面
    private fun initNavigationBar() {
        baseBinding.navigationBar.setLeftIcon(R.drawable.ic_back) { finish() }
    }


    override fun show() {
        showLoading()
    }

    override fun dismiss() {
       dismissLoading()
    }

    /**
     * show loading
     *
     * @param message loading message
     */
    fun showLoading(message: String?= null) {
        mLoadingDialog.showDialog(this,message)
    }

    fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    //清除栈中子体fragment
    open fun clearAllFragmentExistBeforeCreate() {
        // An empty list returns early; otherwise every fragment is removed in one transaction
        // committed synchronously with commitNow.
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.size == 0) {
            return
        } else {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    for (f in fragmentList) {
                        remove(f)
                    }
                }
                .commitNow()
        }
    }

    /**
     * Each mode configures ImmersionBar on this activity and applies it with init(); any other
     * enum value leaves the bars as they are.
     */
    private fun setStatusBarMode(sbme: StatusBarModeEnum) {
        when (sbme) {
            StatusBarModeEnum.Default -> {
                // Default mode sets bar colors, dark status text and navigation icons, and
                // fitsSystemWindows so content does not sit under the bars.
                ImmersionBar.with(this,false).run {
                    statusBarColor(R.color.barPrimary)
                    navigationBarColor(R.color.barSecondary)
                    fitsSystemWindows(true)
                    transparentNavigationBar()
                    navigationBarDarkIcon(true)
                    statusBarDarkFont(true)
                    fullScreen(false)
                    init()
                }
            }
            // The transparent modes make the status bar see-through; only TransparentStatusBarFont
            // also asks for dark status text.
            StatusBarModeEnum.TransparentStatusBar -> {
                ImmersionBar.with(this,false).run {
                    transparentStatusBar()
                    navigationBarColor(R.color.barPrimary)
                    fullScreen(false)
                    init()
                }
            }

            StatusBarModeEnum.TransparentStatusBarFont -> {
                ImmersionBar.with(this,false).run {
                    transparentStatusBar()
                    navigationBarColor(R.color.barSecondary)
                    statusBarDarkFont(true)
                    fullScreen(false)
                    init()
                }
            }

            else -> {}
        }
    }


    open val navigationBar: NavigationBar
        get() = if (isActionBar()){
            baseBinding.navigationBar
        }else{
            NavigationBar(this)
        }

    /*
    * ActionBar控制
    * */
    open fun setLeftIcon(drawable: Int, l: (view:View) -> Unit) {
        // These setters do nothing when isActionBar is false, because the shared layout and its
        // bar were never created.
        if (isActionBar()) baseBinding.navigationBar.setLeftIcon(drawable) { l(it) }
    }

    open fun setRightIcon(icon: Int, l: (view:View) -> Unit) {
        if (isActionBar()) baseBinding.navigationBar.setRightIcon(icon) { l(it) }
    }

    open fun setRightText(text: String?, l: (view:View) -> Unit) {
        if (isActionBar()) baseBinding.navigationBar.setRightText(text) { l(it) }
    }

    open fun setRightText(text: String?,color: Int,l: (view:View) -> Unit) {
        if (isActionBar()){
            baseBinding.navigationBar.setRightTextColor(color)
            baseBinding.navigationBar.setRightText(text) { l(it) }
        }
    }


    open fun setTitleText(text: String?) {
        if (isActionBar()) baseBinding.navigationBar.setCenterText(text)
    }
    /*
   * ActionBar控制
   * */


    /*
    * Event
    * */
    open fun isEvent(): Boolean {
        // Defaults to false. Both onCreate and onDestroy consult it, so an override must return
        // the same value across the activity's life for registration and unregistration to match.
        return false
    }

    /**
     * Receives posted Event objects on the main thread once the activity is registered; the
     * default body ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {
    }
    /*
    * Event
    * */


    //数据观察
    open fun registerObserve() {}

    abstract fun initView(savedInstanceState: Bundle?)
}
