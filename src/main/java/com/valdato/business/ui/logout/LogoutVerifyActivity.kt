/*
 * Runs the account-cancellation check: the user loads an image captcha, requests an SMS code for
 * the stored account name with it, then submits that SMS code to cancel the account. Click
 * handlers in initView call HomeViewModel, and the observers set up in registerObserve react to
 * the two LiveData results by starting a resend countdown or by moving to the result screen.
 * mDeviceId must be set in initView before the first captcha load, since it goes into the image
 * URL and into both requests. The submit button is disabled while its request runs and re-enabled
 * on every failure path except code 100.
 */
package com.valdato.business.ui.logout

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.igexin.sdk.PushManager
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.countDownCoroutines
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.business.databinding.ActivityLogoutVerifyBinding
import kotlinx.coroutines.Job
import net.sydalor.ExceptionHandler
import retrofit2.HttpException
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/home/LogoutVerifyActivity")
class LogoutVerifyActivity : BaseActivity<ActivityLogoutVerifyBinding>() {

    /**
     * Filled from DeviceUtils at the start of initView, before any captcha load or request reads
     * it.
     */
    private var mDeviceId : String? = ""
    /**
     * Holds the resend countdown so onDestroy can cancel it; it is replaced each time a code is
     * sent successfully.
     */
    private var countdownJob: Job? = null

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Loads a fresh captcha image for this device into imageView; disk caching is skipped and the
     * signature is the current time, so each call gets a new cache key and fetches again instead
     * of reusing an earlier bitmap.
     */
    private fun getImageCode(){
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)//忽略缓存机制,重新网络获取
            .load(ServerAddress.of("https://api.example/captcha/image?deviceId=" + mDeviceId))
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.imageView)
    }

    override fun initView(bundle: Bundle?) {
        mDeviceId = DeviceUtils.getDeviceId(this)
        setTitleText("账号注销")

        binding.secondText.setOnClickListener {
            finish()
        }

        binding.imageView.setOnClickListener{
            getImageCode()
        }

        // One captcha is loaded at start; tapping the image loads another.
        getImageCode()

        binding.firstText.setOnClickListener {

            // A missing account name is sent as an empty string rather than stopping the request.
            val phoneNumber = userPreConf.accountName ?: ""
            val imageCode = binding.inputText.text.toString()
            if (StringUtils.isEmpty(imageCode)){
                toast("图形码不能为空")
                return@setOnClickListener
            }
            viewModel.getRegisterCode(mDeviceId?:"",phoneNumber,imageCode)
        }

        binding.thirdText.setOnClickListener {

            val imageCode = binding.inputText.text.toString()
            val smsCode = binding.secondInput.text.toString()
            val phoneNumber = userPreConf.accountName ?: ""
            if (StringUtils.isEmpty(imageCode)){
                toast("图形码不能为空")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(smsCode)){
                toast("验证码码不能为空")
                return@setOnClickListener
            }
            // Disabled before the call to prevent double submits; the submit observer re-enables
            // it on failure.
            binding.thirdText.isEnabled = false
            viewModel.submitLogout(phoneNumber,mDeviceId,smsCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }

    override fun registerObserve() {
        viewModel.registerCodeLiveData.observe(this, object : IStateObserver<String>(true,this){
            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.firstText.isEnabled = true
            }
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                if (data.result){
                    toast("验证码已发送，请注意查收")

                    // Starts a 60-step countdown bound to lifecycleScope: each tick shows the
                    // remaining seconds on firstText, the second callback disables the button, and
                    // the last one restores the resend label and enables it again.
                    countdownJob = countDownCoroutines(60, lifecycleScope, { second ->
                        binding.firstText.text = "${second}秒"
                    }, {
                        binding.firstText.isEnabled = false
                    }, {
                        binding.firstText.text = "重新获取"
                        binding.firstText.isEnabled = true
                    })
                }else{
                    binding.firstText.isEnabled = true
                }
            }
        })

        viewModel.submitLogoutLiveData.observe(this,object : IStateObserver<String>(true,this){
            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                if (data.result){
                    // The alias is unbound first because it is built from userPreConf.userId, and
                    // the next line replaces userPreConf.
                    PushManager.getInstance().unBindAlias(applicationContext,"YOUR_PUSH_ALIAS_PREFIX_" + userPreConf.userId,true)
                    userPreConf = userPreConf.clearAllConf()
                    ARouter.getInstance().build("/home/LogoutResultActivity")
                        .withString("resultMsg", "感谢您对示例App的支持")
                        .withBoolean("result", data.result)
                        .navigation()
                    finish()
                }else{
                    // Code 100 is a failure that still opens the result screen with the server's
                    // message and result false, then closes this page; any other failure shows the
                    // message and lets the user retry.
                    if (data.code == 100){
                        ARouter.getInstance().build("/home/LogoutResultActivity")
                            .withString("resultMsg", data.resultDesc)
                            .withBoolean("result", data.result)
                            .navigation()
                        finish()
                    }else{
                        toast(String.emptyValue(data.resultDesc) ?: "")
                        binding.thirdText.isEnabled = true
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.thirdText.isEnabled = true
                // Only HTTP errors get an extra message here: a status equal to
                // ExceptionHandler.httpServerErrorCode is reported as a missing SMS code, any
                // other status as a server error; other throwables get only what super.onError
                // does.
                if (e is HttpException){
                   if (e.code() == ExceptionHandler.httpServerErrorCode){
                       toast("短信验证码不存在")
                   }else{
                       toast("服务器异常")
                   }
                }
            }
        })
    }
}
