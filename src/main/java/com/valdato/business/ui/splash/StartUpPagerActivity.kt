/*
 * Runs the splash screen: the welcome layout fades in over two seconds, and then the code either
 * requests ad data or first asks the user to accept the agreement dialog. The ad response observed
 * in registerObserve either shows an image ad with a three-second countdown on the skip label or
 * moves on at once. Every path leaves through doNavigational, which runs AppInit and routes to the
 * home page or the guide page, then finishes this activity. The isWeb flag links the ad click, the
 * end of the countdown and onResume. onDestroy cancels the countdown job.
 */
package com.valdato.business.ui.splash

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.valdato.business.R
import com.valdato.business.databinding.ActivityStartuppageBinding
import com.valdato.business.databinding.LayoutAgreementCardBinding
import com.valdato.business.entity.ActionNewBean
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.MessageModel
import com.valdato.libcommon.ktx.countDownCoroutines
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.MkUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.libcommon.utils.UmengInitializer
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Job
import startup.AppInit
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

@Route(path = "/home/startuppager")
class StartUpPagerActivity : BaseActivity<ActivityStartuppageBinding>() {

    /**
     * Created on first access and scoped to this activity, so it outlives configuration changes.
     */
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    /**
     * Assigned in initAnimation, which initView calls; reading it before then throws.
     */
    private lateinit var startAnima: AlphaAnimation
    /**
     * Nothing shown changes it, so isActionBar() reports false.
     */
    private var isActionBar=false
    /**
     * Stays null until the ad's skip label has faded in and the countdown starts.
     */
    private var countdownJob: Job? = null

    /**
     * Set once the ad image is tapped with a non-empty URL. It stops the countdown from navigating
     * and makes onResume navigate when the user comes back from the web page.
     */
    private var isWeb=false

    override fun initView(savedInstanceState: Bundle?) {
        // A second instance on top of an existing task finishes at once. The return keeps it from
        // wiring the skip listener or starting the animation.
        if (!isTaskRoot) {
            finish()
            return
        }
        val intent: Intent? = getIntent()
        // 防止从Launcher 再次启动
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // The skip label navigates whenever it is tapped, even before any ad is shown.
        binding.skipText.setOnClickListener {
            doNavigational()
        }
        initAnimation()
    }


    /**
     * Runs AppInit on the application context first, then branches on the stored "First" boolean.
     * True opens the home page and false opens the guide page, and both branches finish this
     * screen.
     */
    private fun doNavigational() {
        AppInit.instance.init(applicationContext)
        if (MkUtils.getInstance().decodeBoolean("First")) {
            ARouter.getInstance().build("/home/HomeActivity").navigation()
            this.finish()
        } else {
            ARouter.getInstance().build("/user/guidepage").navigation()
            this.finish()
        }
    }

    override fun isActionBar(): Boolean {
        return isActionBar
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.actionNewBeanLiveData.observe(this, object : IStateObserver<List<ActionNewBean>>(true) {
            // A failed ad request still navigates, so the splash screen does not stay up.
            override fun onError(e: Throwable?) {
                super.onError(e)
                doNavigational()
            }
            override fun onSuccess(data: BaseResp<List<ActionNewBean>>) {
                super.onSuccess(data)
                // A false result, null data, an empty list or no entry for position "kpgg_1" all
                // fall through to doNavigational.
                if (data.result) {
                    val list = data.data ?: ArrayList()
                    if (list.isNotEmpty()) {
                        if (list.firstOrNull { it.adPositionNo == "kpgg_1" } != null) {
                            // The second lookup repeats the check above, so item is non-null and
                            // the later item!! holds.
                            val item = list.firstOrNull { it.adPositionNo == "kpgg_1" }
                            // Hides the welcome layout and shows the ad container before the image
                            // loads.
                            gone(binding.mainWelcomeLayout)
                            visible(binding.rlBg)
                            Glide.with(this@StartUpPagerActivity).asBitmap()
                                .load(item!!.adPic)
                                .transform(FitCenter())
                                .into(object : BitmapImageViewTarget(binding.adImage) {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        super.onResourceReady(resource, transition)
                                        val imageW: Int = resource.getWidth()
                                        val imageH: Int = resource.getHeight()
                                        // Scales the height to the device width and keeps the
                                        // aspect ratio. For example, a 750x1334 image on a
                                        // 1080-wide screen gives 1080*1334/750 = 1920.96, which
                                        // integer division truncates to 1920.
                                        val realh = AndroidUtils.deviceWidth(this@StartUpPagerActivity) * imageH / imageW
                                        val layoutParams = binding.adImage.layoutParams
                                        layoutParams.height = realh
                                        layoutParams.width = AndroidUtils.deviceWidth(this@StartUpPagerActivity)
                                        binding.adImage.layoutParams = layoutParams
                                        binding.adImage.setImageBitmap(resource)
                                    }
                                })
                            // Tapping the ad with an empty URL does nothing. Otherwise isWeb is
                            // set before the web page opens, so leaving that page triggers
                            // navigation in onResume.
                            binding.adImage.setOnClickListener {
                                if (!StringUtils.isEmpty(item.adUrl)) {
                                    isWeb=true
                                    val model= MessageModel("活动详情","",item.adUrl)
                                    ARouter.getInstance().build("/home/H5WebActivity").withObject("ALIPAYMESSAGE",model).navigation()
                                }
                            }
                            // The countdown starts from the skip label's fade-in, not from the
                            // image finishing loading.
                            jumperAlphaAnimation()
                        } else {
                            doNavigational()
                        }
                    } else {
                        doNavigational()
                    }
                }else{
                    doNavigational()
                }
            }
        })
    }


    /**
     * 初始化启动页的渐显动画
     */
    private fun initAnimation() {
        // Fades from fully transparent to fully opaque over 2000 ms. The listener below acts when
        // the fade ends.
        startAnima = AlphaAnimation(0.0f, 1.0f)
        startAnima.setDuration(2000)
        binding.mainWelcomeLayout.startAnimation(startAnima)

        /**
         * 监听动画事件，动画结束后确认用户协议并请求广告数据
         */
        startAnima.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Once "AgreementPolicy" has been stored as true, later launches skip the dialog.
                // Umeng is initialized only after the user has accepted.
                if (MkUtils.getInstance().decodeBoolean("AgreementPolicy")) {
                    UmengInitializer.umInit(applicationContext)
                    viewModel.getActionAddress("1643830611")
                } else {
                    showUserAgreementDialog {
                        it.dismiss()
                        // The acceptance flag is saved before analytics start, so the dialog will
                        // not come back on the next launch.
                        MkUtils.getInstance().encode("AgreementPolicy", true)
                        UmengInitializer.umInit(applicationContext)
                        viewModel.getActionAddress("1643830611")
                    }
                }
            }
        })
    }

    /**
     * Builds header + 《服务协议》及《隐私政策》 + footer. Span bounds come from prefix lengths, so they follow
     * the header text. With a 10-character header, the first link covers [10,16) and the second
     * covers [17,23), which leaves the 及 between them uncoloured.
     */
    private fun initSpanView(textView: TextView) {
        val str1=getString(R.string.agreement_header)
        val str2=getString(R.string.agreement_bottom)
        val str = str1 + "《服务协议》及《隐私政策》" + str2
        val ss = SpannableString(str)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.agreement_link))
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.agreement_link))
        // Each link gets its own color span, because one span object can only be attached at one
        // range.
        ss.setSpan(colorSpan, str1.length, (str1 + "《服务协议》").length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(colorSpan1, (str1 + "《服务协议》及").length, (str1 + "《服务协议》及《隐私政策》").length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Both links open the same route and differ only by the type extra: 0 for the first link
        // and 1 for the second.
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去掉下划线
            }

            override fun onClick(view: View) {
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type",0).navigation()
            }
        }, str1.length, (str1 + "《服务协议》").length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去掉下划线
            }

            override fun onClick(view: View) {
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type",1).navigation()
            }
        }, (str1 + "《服务协议》及").length, (str1 + "《服务协议》及《隐私政策》").length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textView.text = ss
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun jumperAlphaAnimation() {
        val animation = AlphaAnimation(0f, 1f)
        // fillAfter keeps the skip label fully opaque after the 300 ms fade ends.
        animation.fillAfter = true
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Counts from 3 inside lifecycleScope. The first callback writes the current count
                // into the skip label, and the last one resets the label and navigates unless the
                // ad was opened.
                countdownJob = countDownCoroutines(3, lifecycleScope, {
                    binding.skipText.text = "跳过 $it"
                }, {}, {
                    binding.skipText.text = "跳过"
                    if (!isWeb){
                        doNavigational()
                    }
                })
            }
        })
        binding.skipText.startAnimation(animation)
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消协程
        countdownJob?.cancel()
    }

    /**
     * 用户协议 && 隐私政策 dialog
     */
    private fun showUserAgreementDialog(function: (Dialog) -> Unit) {
        // Cannot be dismissed with back or an outside tap, so the user must choose either the
        // title text or the link text.
        val dialog=Dialog(this,R.style.AgreementDialog)
        val contentBinding=LayoutAgreementCardBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(contentBinding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        initSpanView(contentBinding.contentText)
        // Declining closes the dialog and finishes the splash screen without storing the flag, so
        // the next launch asks again.
        contentBinding.titleText.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Accepting passes the dialog to the caller, which dismisses it and continues start-up.
        contentBinding.linkText.setOnClickListener {
            function.invoke(dialog)
        }
        val dialogWindow=dialog.window
        val lp=dialogWindow?.attributes
        // The dialog takes 90% of the width and 60% of the height. On a 1080x2340 screen that is
        // 972x1404.
        lp?.width=(AndroidUtils.deviceWidth(this)*0.9).toInt()
        lp?.height=(AndroidUtils.deviceHeight(this)*0.60).toInt()
        dialogWindow?.attributes=lp
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // isWeb is false on the first resume. It is true only after coming back from the ad's web
        // page, which then leads straight to the next screen.
        if (isWeb){
            doNavigational()
        }
    }

}
