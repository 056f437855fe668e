/*
 * Runs the password reset screen, where the user enters a phone number, a captcha image code, an
 * SMS code and a new password, and the screen sends them through LoginViewModel. initView sets the
 * device id, wires the focus, validation and text listeners, and loads the first captcha;
 * registerObserve reacts to the view model's two LiveData streams. Sending the SMS code disables
 * its button until an error, a failed result or the end of a 60-count countdown re-enables it. A
 * successful reset stores the phone and password in userPreConf and closes the screen, while a
 * failed one reloads the captcha.
 */
package com.valdato.module_login.forgetpwd

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.countDownCoroutines
import com.valdato.libcommon.ktx.textWatcher
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.module_login.databinding.ActivityForgetpasswordBinding
import com.valdato.module_login.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import com.valdato.module_login.R
import com.bumptech.glide.signature.ObjectKey
import com.valdato.libcommon.net.ServerAddress

/**
 * 重置密码
 */
@Route(path = "/user/forGetPwd")
class ForgetPassWordActivity : BaseActivity<ActivityForgetpasswordBinding>() {
    /**
     * 路由传入的手机号
     */
    @Autowired(name = "phone")
    @JvmField
    var phone: String? = null

    /**
     * Created lazily on first use; ViewModelProvider(this) scopes it to this activity, so the
     * click handlers call the same instance that registerObserve observes.
     */
    override val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Set at the top of initView and reused for the captcha URL and both requests, so the server
     * sees one device across the flow; reading it before initView throws.
     */
    private lateinit var deviceId: String
    /**
     * Holds the SMS countdown started in registerObserve and stays null until a code is sent
     * successfully.
     */
    private var countDownJob: Job? = null
    /**
     * Starts false, and each icon2 click switches the password field and flips this flag.
     */
    private var passwordVisible = false
    override fun initView(savedInstanceState: Bundle?) {
        deviceId = DeviceUtils.getDeviceId(this@ForgetPassWordActivity)
        // When a phone is routed in, the title becomes change-password, the number is filled in,
        // and the field is locked so the reset targets that number.
        if (!StringUtils.isEmpty(this.phone)) {
            setTitleText("修改密码")
            binding.editPhone.setText(phone)
            binding.editPhone.isEnabled = false
        } else {
            setTitleText("忘记密码")
        }

        binding.editPassword.inputType = (129)
        // The typeface is set after the input type because assigning an input type can replace the
        // field's typeface.
        binding.editPassword.typeface = Typeface.DEFAULT
        // The submit button starts disabled, and the four text watchers below enable it only once
        // every field is non-blank.
        binding.label2.isEnabled = false

        // 监听各输入框是否有输入焦点
        binding.editPhone.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.progress1.isHasFocus(hasFocus)
            }
        binding.editImagecode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.progress2.isHasFocus(hasFocus)
            }
        binding.editForgetpasswordcode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.progress3.isHasFocus(hasFocus)
            }
        // 密码，监听是否有输入焦点
        binding.editPassword.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.progress4.isHasFocus(hasFocus)
            }

        binding.icon1.setOnClickListener {
            getImageCode()
        }
        // The checks run top to bottom and stop at the first failure; for example, an 11-character
        // number beginning with "2" passes the length check and is rejected by the first-character
        // check.
        binding.label1.setOnClickListener {
            val phone = binding.editPhone.text.toString()
            val imageCode = binding.editImagecode.text.toString()
            when {
                phone.isBlank() -> {
                    toast("手机号不能为空")
                }
                phone.length != 11 -> {
                    toast("请输入正确的手机号")
                }
                phone[0].toString() != "1" -> {
                    toast("请输入正确的手机号")
                }
                StringUtils.isEmpty(imageCode) -> {
                    toast("图形码不能为空")
                }

                else -> {
                    viewModel.getRegisterCode(deviceId, phone, imageCode)
                    // The button is disabled at once so repeated taps do not send several
                    // requests; registerObserve re-enables it on an error or a failed result, or
                    // hands it to the countdown on success.
                    binding.label1.isEnabled = false
                }
            }
        }
        // This repeats the send-code phone and image-code checks, then requires an SMS code and a
        // password that StringUtils.checkNewPwd accepts; only then is the reset request sent.
        binding.label2.setOnClickListener {
            val phone = binding.editPhone.text.toString()
            val password = binding.editPassword.text.toString()
            val smsCode = binding.editForgetpasswordcode.text.toString()
            val imageCode = binding.editImagecode.text.toString()
            when {
                StringUtils.isEmpty(phone) -> {
                    toast("手机号不能为空")
                }
                phone.length != 11 -> {
                    toast("请输入正确的手机号")
                }
                phone[0].toString() != "1" -> {
                    toast("请输入正确的手机号")
                }
                StringUtils.isEmpty(imageCode) -> {
                    toast("图形码不能为空")
                }
                StringUtils.isEmpty(smsCode) -> {
                    toast("验证码不能为空")
                }
                StringUtils.isEmpty(password) -> {
                    toast("请输入密码")
                }
                !StringUtils.checkNewPwd(password) -> {
                    toast(R.string.invalidPasswordTip)
                }
                else -> {
                    // Sends the device id, phone, new password and SMS code, and the result
                    // arrives through forGetPwdLiveData.
                    viewModel.postForgetPassword(deviceId, phone, password, smsCode)
                }
            }
        }
        // Each tap swaps the field between the visible and hidden password input types with the
        // matching icon; the flag flips only after the branch, so the branch reads the state being
        // left.
        binding.icon2.setOnClickListener {
            if (!passwordVisible) {
                binding.icon2.setImageResource(R.drawable.ic_password_visible)
                binding.editPassword.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                //将光标移到文字末尾
                binding.editPassword.setSelection(
                    binding.editPassword.text?.length ?: 0
                )
            } else {
                binding.icon2.setImageResource(R.drawable.ic_password_hidden)
                binding.editPassword.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                //将光标移到文字末尾
                binding.editPassword.setSelection(
                    binding.editPassword.text?.length ?: 0
                )
            }
            passwordVisible = !passwordVisible
        }
        //判断当前的状态
        binding.editPhone.textWatcher {
            // Each of the four watchers recomputes all four non-blank checks, so the result does
            // not depend on which field changed, and a field holding only spaces still counts as
            // blank.
            onTextChanged { s, _, _, _ ->
                val phone = !s.isNullOrBlank()
                val image = !binding.editImagecode.text.isNullOrBlank()
                val code = !binding.editForgetpasswordcode.text.isNullOrBlank()
                val password = !binding.editPassword.text.isNullOrBlank()
                val isSelected = phone && image && code && password
                binding.label2.isSelected = isSelected
                binding.label2.isEnabled = isSelected
            }
        }
        binding.editImagecode.textWatcher {
            onTextChanged { s, _, _, _ ->
                val image = !s.isNullOrBlank()
                val input = !binding.editPhone.text.isNullOrBlank()
                val code = !binding.editForgetpasswordcode.text.isNullOrBlank()
                val password = !binding.editPassword.text.isNullOrBlank()
                val isSelected = image && input && code && password
                binding.label2.isSelected = isSelected
                binding.label2.isEnabled = isSelected
            }
        }
        binding.editForgetpasswordcode.textWatcher {
            onTextChanged { s, _, _, _ ->
                val input = !s.isNullOrBlank()
                val image = !binding.editPhone.text.isNullOrBlank()
                val code = !binding.editImagecode.text.isNullOrBlank()
                val password = !binding.editPassword.text.isNullOrBlank()
                val isSelected = input && image && code && password
                binding.label2.isSelected = isSelected
                binding.label2.isEnabled = isSelected
            }
        }
        binding.editPassword.textWatcher {
            onTextChanged { s, _, _, _ ->
                val input = !binding.editPhone.text.isNullOrBlank()
                val image = !s.isNullOrBlank()
                val code = !binding.editImagecode.text.isNullOrBlank()
                val phone = !binding.editForgetpasswordcode.text.isNullOrBlank()
                val isSelected = input && image && code && phone
                binding.label2.isSelected = isSelected
                binding.label2.isEnabled = isSelected
            }
        }
        // The first captcha loads last, after deviceId is set at the start of this method, because
        // the image URL embeds it.
        getImageCode()
    }

    /**
     * Cancels the countdown, if one was started, so its callbacks stop updating the send-code
     * button after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
    }


    /**
     * 获取图形码
     */
    fun getImageCode() {
        // Disk caching is off, and the time-based signature gives each call a new cache key, so
        // every call fetches a fresh image instead of reusing the last one; it runs at start, when
        // the image is tapped, and after a failed reset.
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(ServerAddress.of("https://api.example/captcha/image?deviceId=$deviceId"))
            .signature(ObjectKey(System.currentTimeMillis()))//不使用缓存
            .into(binding.icon1)
    }

    /**
     * Both observers show loading while a request is pending and dismiss it on error or success,
     * each after calling the superclass handler.
     */
    override fun registerObserve() {
        /**发送验证码*/
        viewModel.registerCodeLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                binding.label1.isEnabled = true
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                if (data.result) {
                    toast(data.resultDesc.toString())
                    // Passes 60 and three callbacks, one writing the current count followed by 秒
                    // on the button, one disabling it, and one restoring the retry text and
                    // re-enabling it, so the button stays locked during the countdown.
                    countDownJob = countDownCoroutines(60, lifecycleScope, {
                        binding.label1.text = it.toString() + "秒"
                    }, {
                        binding.label1.isEnabled = false
                    }, {
                        binding.label1.text = "重新获取"
                        binding.label1.isEnabled = true
                    })
                } else {
                    // A false result re-enables the button at once, so a new request can be sent
                    // without a countdown.
                    binding.label1.isEnabled = true
                }
            }
        })
        /**忘记密码*/
        viewModel.forGetPwdLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                toast(e?.message ?: "")
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                // On success, the cached account name and password are replaced with the values
                // just submitted and saved before the screen closes.
                if (data.result) {
                    /*修改当前用户缓存密码*/
                    userPreConf.accountName = binding.editPhone.text.toString()
                    userPreConf.accountPwd = binding.editPassword.text.toString()
                    userPreConf.saveConf()
                    finish()
                } else {
                    // A failed reset shows the server message and reloads the captcha so that a
                    // new image is shown.
                    toast(data.resultDesc ?: "")
                    getImageCode()
                }
            }
        })
    }
}
