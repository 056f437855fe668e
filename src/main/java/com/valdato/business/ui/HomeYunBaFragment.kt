/*
 * Drives a home screen that loads one configuration result from HomeViewModel and renders it as a
 * banner carousel, a notice bar and three lists of icons, news and patches. initView wires views,
 * adapters and click handlers, then makes the first queryConfModel call. Pull-to-refresh and the
 * LoadSir reload path repeat that call. registerObserve receives the result as a triple of config,
 * notices and news, refills the backing lists and pushes them into the adapters, or shows the
 * empty state when the config is null. Banner and icon taps go through router, which picks a web,
 * native, Flutter or external-app target from the item's link type, often gated on login.
 */
package com.valdato.business.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.valdato.business.R
import com.valdato.business.databinding.FragmentYunbaHomeBinding
import com.valdato.business.entity.NewsModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.AppConfigLinkAbs
import com.valdato.libcommon.entity.BannerModel
import com.valdato.libcommon.entity.ConfCacheManager
import com.valdato.libcommon.entity.IconModel
import com.valdato.libcommon.entity.PatchModel
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.widget.loadsir.statecallback.EmptyCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import callback.LoginNavigationCallback

@Route(path = "/home/HomeYunBaFragment")
class HomeYunBaFragment : BaseFragment<FragmentYunbaHomeBinding>() {

    /**
     * Wraps refreshLayout with load, empty and success states; it is assigned in initView, and the
     * observer uses it, so initView must run before a result arrives.
     */
    private lateinit var loadService: LoadService<Any>
    /**
     * Fragment-owned copies of the last config's banner, icon and patch items; the observer clears
     * and refills each one on every non-null result, so entries from an earlier load do not carry
     * over.
     */
    private val bannerList: MutableList<BannerModel> = mutableListOf()
    private val iconList: MutableList<IconModel> = mutableListOf()
    private val patchList: MutableList<PatchModel> = mutableListOf()

    /**
     * Each adapter starts empty and is filled only from the observer through setList; lazy
     * creation builds it on first access in initView.
     */
    private val newsAdapter: NewsAdapter by lazy { NewsAdapter(mutableListOf()) }
    private val iconAdapter: IconAdapter by lazy { IconAdapter(mutableListOf()) }
    private val patchAdapter: PatchAdapter by lazy { PatchAdapter(mutableListOf()) }

    override val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Returns true only when the package lookup succeeds and reports a non-null versionName. A
     * missing package throws NameNotFoundException, which is logged and turned into false.
     */
    private fun isAlipayInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(ALIPAY_PACKAGE_NAME, 0)
            packageInfo.versionName != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    val ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone"

    override fun initView(savedInstanceState: Bundle?) {
        // Dark status-bar icons plus a top margin on contentLayout keep the content below the
        // status bar.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.primaryColor)
            .navigationBarColor(R.color.primaryColor)
            .titleBarMarginTop(binding.contentLayout)
            .init()

        // LoadSir runs this reload lambda when a state view, such as the empty view, is tapped; it
        // re-queries the same config.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            viewModel.queryConfModel()
        }

        // Only pull-down refresh is used; the observer ends it with finishRefresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.queryConfModel() }


        binding.secondList.adapter = newsAdapter
        binding.firstList.adapter = iconAdapter
        binding.thirdList.adapter = patchAdapter

        binding.noticeLayout.setOnClickListener { ARouter.getInstance().build("/home/NoticeActivity").navigation() }
        // The cast assumes every banner item is a BannerModel, and router takes it as an
        // AppConfigLinkAbs.
        binding.banner.setDelegate { _, _, model, _ -> router((model as BannerModel)) }
        // Loads each banner image into its item view, which must be an ImageView. Any failure,
        // such as a bad cast, is only logged, so one bad item does not stop the carousel.
        binding.banner.setAdapter { _, view, model, _ ->
            try {
                (Glide.with(this).load((model as BannerModel).bannerImage)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into((view as ImageView)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        iconAdapter.setOnItemClickListener { adapter, _, position -> router((adapter.getItem(position) as IconModel)) }
        // News items bypass router and always open the common web page with the article's source
        // url, title and content.
        newsAdapter.setOnItemClickListener { adapter, _, position ->
            val iconModel = adapter.getItem(position) as NewsModel
            ARouter.getInstance().build("/common/web")
                .withString("url", iconModel.newsSourceUrl)
                .withString("title", iconModel.tittle)
                .withString("content", iconModel.content)
                .navigation()
        }

        binding.footerText.setOnClickListener { ARouter.getInstance().build("/home/NewsActivity").navigation() }

        // First load; the result arrives later through confDetailLiveData.
        viewModel.queryConfModel()
    }

    /**
     * Re-applies the same bar styling as initView when a configuration change reaches this
     * fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.primaryColor)
            .navigationBarColor(R.color.primaryColor)
            .titleBarMarginTop(binding.contentLayout)
            .init()
    }

    override fun registerObserve() {
        super.registerObserve()

        // The Triple holds the nullable config, the notice list and the news list; only whether
        // the config is null decides between rendering and the empty state.
        viewModel.confDetailLiveData.observe(this) {
            val confDetailModel = it.first
            val noticeListModel = it.second
            val newsListModel = it.third

            if (confDetailModel != null) {
                loadService.showSuccess()
                // Ends the spinner only if a pull-to-refresh is in progress.
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
                bannerList.clear()
                bannerList.addAll(confDetailModel.bannerList ?: mutableListOf())
                // Caches the whole config in ConfCacheManager under the key "confDetail".
                ConfCacheManager.getInstance().put("confDetail", confDetailModel)
                if (bannerList.isNotEmpty()) {
                    binding.cardBanner.visible()
                    // Autoplay is on only for two or more items: one banner gives false, three
                    // banners give true.
                    binding.banner.setAutoPlayAble(bannerList.size > 1)
                    binding.banner.setData(bannerList, null)
                } else binding.cardBanner.gone()

                if (noticeListModel.isNotEmpty()) {
                    binding.noticeLayout.visible()
                    // Only the first notice's title is shown; emptyValue is applied to the
                    // possibly null title.
                    binding.titleView.text = String.emptyValue(noticeListModel.firstOrNull()?.tittle)
                } else {
                    binding.noticeLayout.gone()
                    binding.titleView.text = ""
                }
                iconList.clear()
                iconList.addAll(confDetailModel.iconList ?: mutableListOf())
                iconAdapter.setList(iconList)

                patchList.clear()
                patchList.addAll(confDetailModel.patchList ?: mutableListOf())
                patchAdapter.setList(patchList)
                // News is handed straight to its adapter, with no local copy kept as for icons and
                // patches.
                newsAdapter.setList(newsListModel)

            } else loadService.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Dispatches a link by linkTypeAbs: "1" opens a web page, "2" a native or Flutter route, and
     * "3" the Alipay app. Any other value does nothing. Login gating checks isLoginAbs against
     * userPreConf.isLogin.
     */
    private fun router(abs: AppConfigLinkAbs) {
        when (abs.linkTypeAbs) {
            // web page
            "1" -> {
                if (abs.isLoginAbs && !userPreConf.isLogin)
                    // When login is required and the user is logged out, navigation goes through
                    // LoginNavigationCallback with the hosting activity.
                    ARouter.getInstance().build("/common/web").withString("url", abs.linkUrlAbs).navigation(activity, LoginNavigationCallback())
                else ARouter.getInstance().build("/common/web").withString("url", abs.linkUrlAbs).navigation(requireContext())
            }
            // native page for known paths, otherwise a Flutter page
            "2" -> {
                // Three paths map to native routes. The feedback and lost-found routes always use
                // LoginNavigationCallback, whatever isLoginAbs says.
                if (abs.linkUrlAbs == "/realTimeBusPage") {
                    if (abs.isLoginAbs && !userPreConf.isLogin)
                        ARouter.getInstance().build("/home/realTimeBusPage").navigation(activity, LoginNavigationCallback())
                    else
                        ARouter.getInstance().build("/home/realTimeBusPage").navigation()
                } else if (abs.linkUrlAbs == "/feedBackPage") {
                    ARouter.getInstance().build("/home/mine/feedBack").navigation(activity, LoginNavigationCallback())
                } else if (abs.linkUrlAbs == "/lostFound") {
                    ARouter.getInstance().build("/home/mine/LostFoundActivity").navigation(requireActivity(), LoginNavigationCallback())
                } else {
                    if (abs.isLoginAbs && !userPreConf.isLogin)
                        // Opens login with the target path and the isFlutter flag.
                        ARouter.getInstance().build("/user/login").withString("path", abs.linkUrlAbs).withBoolean("isFlutter", true).navigation()
                    else
                        AppFlutterEngine.instance.startActivity(requireContext(), abs.linkUrlAbs ?: "", mutableMapOf("code" to abs.linkUrlAbs))
                }
            }
            // Alipay offline bus QR code
            "3" -> {
                // Returns early after opening login, so the external app is not launched for a
                // logged-out user.
                if (abs.isLoginAbs && !userPreConf.isLogin) {
                    ARouter.getInstance().build("/user/login").navigation()
                    return
                }
                val context = requireContext()
                if (isAlipayInstalled(context)) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("alipays://platformapi/startapp?appId=60000098&url=%2Fwww%2Foffline_qrcode.html%3FcardType%3DT0430400%26source%3DcityService%26__webview_options__%3Dsnapshot%253Dno%2526transparentTitle%253Dauto%2526canPullDown%253DNO")
                    )
                    // Opens the app through a deep-link Intent, only after the installed-package
                    // check has passed.
                    startActivity(intent)
                } else {
                    // Shown when the Alipay package is not found on the device.
                    toast("未检测到支付宝程序，请先前往应用市场下载支付宝")
                }
            }
        }
    }
}
