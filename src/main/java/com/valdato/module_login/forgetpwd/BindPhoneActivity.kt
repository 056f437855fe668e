/*
 * Binds a phone number to an account for the authCode handed over by the router. The screen
 * collects a phone number, a captcha image code and an SMS code, and checks them locally before
 * each view-model call. initView wires the focus and text listeners and loads the first captcha,
 * while registerObserve reacts to the two LiveData streams of LoginViewModel. Requesting an SMS
 * code keeps label1 disabled until the request fails or a 60-second countdown ends. A successful
 * bind saves the phone as the account name and closes the screen.
 */
package com.valdato.module_login.forgetpwd

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.LoginResultModel
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.countDownCoroutines
import com.valdato.libcommon.ktx.textWatcher
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.module_login.databinding.ActivityBindPhoneBinding
import com.valdato.module_login.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import com.bumptech.glide.signature.ObjectKey
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/user/bindPhone")
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    /**
     * Null until the router injects it; if it is never injected, the bind request sends a null
     * authCode in its params.
     */
    @Autowired(name = "authCode")
    @JvmField
    var authCode: String? = null

    /**
     * Handle of the SMS countdown, kept so onDestroy can cancel it; it stays null until the first
     * successful code request.
     */
    private var countDownJob: Job? = null
    /**
     * Set at the start of initView, so getImageCode and both requests must not run before
     * initView, or reading it throws.
     */
    private lateinit var deviceId: String
    /**
     * Created on first access, which is the first click handler or observer that touches it.
     */
    override val viewModel: LoginViewModel by lazy { ViewModelProvider(this@BindPhoneActivity).get(LoginViewModel::class.java) }

    /**
     * 获取图形验证码
     */
    fun getImageCode() {
        // Disk caching is off and the signature is the current time, so every call gets a new
        // cache key and fetches a fresh captcha instead of showing the memory-cached one.
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(ServerAddress.of("https://api.example/captcha/image?deviceId=${deviceId}"))
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.icon)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化参数
        deviceId = DeviceUtils.getDeviceId(this)
        // 设置标题
        setTitleText("绑定手机号")
        // passwordInput holds the phone number, codeInput the image code and phoneInput the SMS
        // code; progress3, progress2 and progress1 mirror their focus in that order.
        binding.run {
            //绑定按钮
            label2.isEnabled = false
            //手机号
            passwordInput.setOnFocusChangeListener { v, hasFocus ->
                run {
                    progress3.isHasFocus(hasFocus)
                }
            }
            //图形码
            codeInput.setOnFocusChangeListener { v, hasFocus ->
                run {
                    progress2.isHasFocus(hasFocus)
                }
            }
            //验证码
            phoneInput.setOnFocusChangeListener { v, hasFocus ->
                run {
                    progress1.isHasFocus(hasFocus)
                }
            }
            //刷新图形验证码
            icon.setOnClickListener {
                // Tapping the captcha image reloads it with a new signature.
                getImageCode()
            }
            // 获取验证码
            label1.setOnClickListener {
                val phone = binding.passwordInput.text.toString()
                val imageCode = binding.codeInput.text.toString()
                // Checks run in order and only the first failure is shown; for example,
                // "23800000000" passes the length check and fails on its first digit.
                when {
                    phone.isBlank() -> toast("手机号不能为空")
                    phone.length != 11 -> toast("请输入正确的手机号")
                    phone.firstOrNull().toString() != "1" -> toast("请输入正确的手机号")
                    StringUtils.isEmpty(imageCode) -> toast("图形码不能为空")
                    else -> {
                        //点击获取验证码
                        viewModel.getRegisterCode(deviceId, phone, imageCode)
                        // Blocks repeat requests right away; the registerCodeLiveData observer
                        // enables it again on error or on a false result.
                        label1.isEnabled = false
                    }
                }
            }
            // 绑定
            label2.setOnClickListener {
                val phone = binding.passwordInput.text.toString()
                val verificationCode = binding.phoneInput.text.toString()
                val imageCode = binding.codeInput.text.toString()
                when {
                    StringUtils.isEmpty(phone) -> toast("手机号不能为空")
                    phone.length != 11 -> toast("请输入正确的手机号")
                    phone.firstOrNull().toString() != "1" -> toast("请输入正确的手机号")
                    StringUtils.isEmpty(imageCode) -> toast("图形码不能为空")
                    StringUtils.isEmpty(verificationCode) -> toast("验证码不能为空")
                    else -> {
                        // The map is typed String? because authCode may be null.
                        val params = mutableMapOf<String, String?>(
                            "appId" to "YOUR_WECHAT_APP_ID",
                            "authCode" to authCode
                        )
                        viewModel.wechatBind(
                            deviceId,
                            phone,
                            verificationCode,
                            params
                        )
                    }
                }
            }
            // 手机号
            binding.passwordInput.textWatcher {
                // Each of the three watchers enables label2 only when its own text and the other
                // two fields are all non-blank. For example, phone and image code filled with an
                // empty SMS code keeps it disabled.
                onTextChanged { s, _, _, _ ->
                    val isEnable =
                        !s.isNullOrBlank() && !binding.codeInput.text.isNullOrBlank() && !binding.phoneInput.text.isNullOrBlank()
                    binding.label2.isSelected = isEnable
                    binding.label2.isEnabled = isEnable
                }
            }
            // 图形码验证码
            binding.codeInput.textWatcher {
                onTextChanged { charSequence, i, i2, i3 ->
                    val isEnable =
                        !charSequence.isNullOrBlank() && !binding.passwordInput.text.isNullOrBlank() && !binding.phoneInput.text.isNullOrBlank()
                    binding.label2.isSelected = isEnable
                    binding.label2.isEnabled = isEnable
                }
            }
            // 验证码
            binding.phoneInput.textWatcher {
                onTextChanged { charSequence, i, i2, i3 ->
                    val isEnable =
                        !charSequence.isNullOrBlank() && !binding.passwordInput.text.isNullOrBlank() && !binding.codeInput.text.isNullOrBlank()
                    binding.label2.isSelected = isEnable
                    binding.label2.isEnabled = isEnable
                }
            }
        }
        // 获取图形验证码
        getImageCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not write to label1 after the activity is
        // destroyed.
        countDownJob?.cancel()
    }

    override fun registerObserve() {
        // 获取验证码
        viewModel.registerCodeLiveData.observe(this, object : IStateObserver<String>(true) {
            // A failed code request ends loading and enables label1 again so the user can retry.
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                binding.label1.isEnabled = true
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                // result false means no countdown starts, so label1 must be enabled again here or
                // it would stay disabled.
                if (data.result) {
                    toast(data.resultDesc.toString())
                    //此时开始60秒倒计时
                    countDownJob = countDownCoroutines(
                        60,
                        lifecycleScope,
                        { second ->
                            binding.label1.text = "${second}秒"
                        },
                        {
                            // Keeps label1 disabled while the countdown runs.
                            binding.label1.isEnabled = false
                        },
                        {
                            // When the countdown ends, label1 reads 重新获取 and can be tapped again.
                            binding.label1.text = "重新获取"
                            binding.label1.isEnabled = true
                        }
                    )
                } else {
                    binding.label1.isEnabled = true
                }

            }
        })

        // 绑定
        viewModel.wechatBindLiveData.observe(this, object : IStateObserver<LoginResultModel>(true) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                // Falls back to an empty toast when the error carries no message.
                toast(e?.message ?: "")
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onSuccess(data: BaseResp<LoginResultModel>) {
                super.onSuccess(data)
                dismissLoading()
                if (data.result) {
                    // The phone field is read at response time, so text edited after the request
                    // was sent is what gets saved as accountName.
                    userPreConf.accountName = binding.passwordInput.text.toString()
                    userPreConf.saveConf()
                    finish()
                } else {
                    toast(data.resultDesc ?: "")
                    // After a rejected bind, a new captcha is loaded so the user can enter a fresh
                    // image code.
                    getImageCode()
                }
            }
        })
    }
}
