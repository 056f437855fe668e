/*
 * Runs the phone-number registration screen: it loads an image captcha, requests an SMS code,
 * validates the form and submits registration through LoginViewModel. Taps call ViewModel methods,
 * and the two LiveData observers in registerObserve react to the results by updating label1,
 * starting the countdown or finishing the screen. The fields deviceId, passwordVisible and
 * countDownJob are shared between the listeners and the observers. deviceId must be set in
 * initView before the captcha load or either request reads it.
 */
package com.valdato.module_login.register

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.countDownCoroutines
import com.valdato.libcommon.ktx.textWatcher
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.module_login.databinding.ActivityRegisterBinding
import com.valdato.module_login.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import com.valdato.module_login.R
import com.valdato.libcommon.net.ServerAddress

/**
 * ARouter opens this screen through the "/user/register" path, so callers navigate by that string
 * rather than by the class.
 */
@Route(path = "/user/register")
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * 是否显示密码
     */
    private var passwordVisible = false

    /**
     *倒计时 刷新验证码Job
     */
    private var countDownJob: Job? = null

    /**
     * 设备id
     */
    private lateinit var deviceId:String



    /**
     * ViewModelProvider(this) scopes the ViewModel to this activity, so the same instance and its
     * LiveData survive configuration changes and the observers re-attach to them.
     */
    override val viewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this
        ).get(LoginViewModel::class.java)
    }

    /**
     * 获取图形验证码
     */
    fun getImageCode(){
        // The timestamp in ObjectKey gives every call a new cache key, and with disk caching off
        // each tap on icon1 fetches a fresh captcha image instead of reusing a cached one.
        Glide.with(this)
            .asBitmap()
            .load(ServerAddress.of("https://captcha-api.example/captcha/image?deviceId=${deviceId}")) //这里是后台接口地址
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(ObjectKey(System.currentTimeMillis())) //每次请求，控制每次返回的数据都不同
            .into(binding.icon1)
    }

    /**
     * Wires every listener first, then loads the first captcha and builds the agreement text; all
     * field reads happen later inside callbacks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("手机号注册")

        // deviceId is lateinit, so it has to be assigned here before getImageCode below or any
        // request uses it.
        deviceId=DeviceUtils.getDeviceId(this)

        binding.run {

            editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            // Password input types switch an EditText to a monospace font; resetting the typeface
            // keeps it matching the other fields.
            editPassword.typeface = Typeface.DEFAULT
            // The submit button stays disabled until the text watchers below see all four fields
            // non-blank.
            tvRegister.isEnabled = false

            icon1.setOnClickListener { getImageCode() }

            //获取短信验证码
            label1.setOnClickListener {
                val phone = editPhone.text.toString()
                val imageCode = editImagecode.text.toString()

                // Checks run in order and stop at the first failure, for example a 10-digit
                // "1234567890" fails the length check and "23456789012" fails the leading-digit
                // check.
                if (StringUtils.isEmpty(phone)) {
                    toast("手机号不能为空")
                } else if (phone.length != 11) {
                    toast("请输入正确的手机号")
                } else if (phone.firstOrNull().toString()!="1") {
                    toast("请输入正确的手机号")
                } else if (StringUtils.isEmpty(imageCode)) {
                    toast("图形码不能为空")
                } else {
                    // label1 is disabled before the request so repeated taps cannot send duplicate
                    // SMS requests; the observer re-enables it on failure or error.
                    label1.isEnabled = false
                    viewModel.getRegisterCode(deviceId,phone,imageCode)
                }
            }

            //提交注册
            tvRegister.clickRepeatN {

                val phone = editPhone.text.toString()
                val imageCode = editImagecode.text.toString()
                val msgCode = editRegistercode.text.toString()

                val pwd = editPassword.text.toString()

                // Same phone and image-code checks as the SMS button, then the SMS code, password
                // presence, StringUtils.checkNewPwd format and the agreement checkbox, in that
                // order.
                if (StringUtils.isEmpty(phone)) {
                    toast("手机号不能为空")
                } else if (phone.length != 11) {
                    toast("请输入正确的手机号")
                } else if (phone.firstOrNull().toString()!="1") {
                    toast("请输入正确的手机号")
                } else if (StringUtils.isEmpty(imageCode)) {
                    toast("图形码不能为空")
                } else if (StringUtils.isEmpty(msgCode)) {
                    toast("验证码不能为空")
                } else if (StringUtils.isEmpty(pwd)){
                    toast("请输入密码")
                }else if(!StringUtils.checkNewPwd(pwd)){
                    toast(R.string.password_format_tip)
                }else if(!checkBox.isChecked){//未勾选协议
                    toast(R.string.agreement_unchecked_tip)
                }else{
                    viewModel.postRegister(deviceId,phone,msgCode,pwd)
                }
            }

            // The icon and input type are chosen from the current flag, then the flag is flipped,
            // so passwordVisible always describes the state just applied.
            icon2.setOnClickListener {
                if (!passwordVisible){  //点击过后显示密码
                    icon2.setImageResource(R.drawable.ic_password_visible)
                    editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD //显示密码
                    // Changing inputType can move the cursor, so the selection is put back after
                    // the last character, or at 0 when the text is null.
                    editPassword.setSelection(editPassword.text?.length ?: 0)  //光标移至末位
                }else{  //点击过后隐藏密码
                    icon2.setImageResource(R.drawable.ic_password_hidden)
                    editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT //隐藏密码
                    editPassword.setSelection(editPassword.text?.length ?: 0)  //光标移至末位
                }
                passwordVisible=!passwordVisible
            }

            // label2 just closes this screen without any request.
            label2.setOnClickListener { finish() }

            // Each field forwards its focus state to its own indicator: phone to progress3, image
            // code to progress2, SMS code to progress1, password to progress4.
            editPhone.setOnFocusChangeListener{ view, hasFocus ->
                progress3.isHasFocus(hasFocus)
            }

            editImagecode.setOnFocusChangeListener{ view, hasFocus ->
                progress2.isHasFocus(hasFocus)
            }

            editRegistercode.setOnFocusChangeListener{ view, hasFocus ->
                progress1.isHasFocus(hasFocus)
            }

            editPassword.setOnFocusChangeListener { view, hasFocus ->
                progress4.isHasFocus(hasFocus)
            }


            // All four watchers compute the same rule: the button is selected and enabled only
            // when every field is non-blank, so whitespace-only input keeps it off.
            editPhone.textWatcher {
                onTextChanged { s, _, _, _ ->
                    val buttonState= !s.isNullOrBlank()&&!editImagecode.text.isNullOrBlank()&&!editRegistercode.text.isNullOrBlank()&&!editPassword.text.isNullOrBlank()
                    tvRegister.isSelected=buttonState
                    tvRegister.isEnabled=buttonState
                }
            }

            editImagecode.textWatcher {
                onTextChanged { s, _, _, _ ->
                    val buttonState= !s.isNullOrBlank()&&!editPhone.text.isNullOrBlank()&&!editRegistercode.text.isNullOrBlank()&&!editPassword.text.isNullOrBlank()
                    tvRegister.isSelected=buttonState
                    tvRegister.isEnabled=buttonState
                }
            }

            editRegistercode.textWatcher {
                onTextChanged { s, _, _, _ ->
                    val buttonState= !s.isNullOrBlank()&&!editPhone.text.isNullOrBlank()&&!editImagecode.text.isNullOrBlank()&&!editPassword.text.isNullOrBlank()
                    tvRegister.isSelected=buttonState
                    tvRegister.isEnabled=buttonState
                }
            }

            editPassword.textWatcher {
                onTextChanged { s, _, _, _ ->
                    val buttonState= !s.isNullOrBlank()&&!editPhone.text.isNullOrBlank()&&!editImagecode.text.isNullOrBlank()&&!editRegistercode.text.isNullOrBlank()
                    tvRegister.isSelected=buttonState
                    tvRegister.isEnabled=buttonState
                }
            }
        }
        //获取图形验证码
        getImageCode()

        //设置协议部分
        setupAgreementText()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running SMS countdown so its callbacks stop touching the views of a destroyed
        // activity.
        countDownJob?.cancel()
    }

    /**
     * 手机号注册协议部分设置
     */
    private fun setupAgreementText() {
        //先赋值，再获取长度
        val source = "我已阅读并同意" + "《服务协议》" + "和" + "《隐私政策》"

        // Link ranges are derived from the pieces: the prefix has 7 characters and each bracketed
        // title 6, so the first link covers 7 to 13, the connector sits at 13, and the second link
        // covers 14 to 20.
        val mySpannableString = SpannableString(source)

        //字体变色
        val greenSpan = ForegroundColorSpan(ContextCompat.getColor(this,R.color.agreement_link)) //需要 import androidx.core.content.ContextCompat
        val blueSpan = ForegroundColorSpan(ContextCompat.getColor(this,R.color.agreement_link))

        mySpannableString.setSpan(greenSpan, 7, ("我已阅读并同意" + "《服务协议》").length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mySpannableString.setSpan(blueSpan, ("我已阅读并同意" + "《服务协议》" + "和").length, source.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        //协议点击部分
        mySpannableString.setSpan(object : ClickableSpan() {
            // super is not called, so ClickableSpan's default link color and underline are skipped
            // and the ForegroundColorSpan color stays visible.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Both links open the same route; the int extra "type" is 0 for the service
                // agreement and 1 for the privacy policy.
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type",0).navigation()
            }
        }, 7, ("我已阅读并同意" + "《服务协议》").length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        //协议点击部分
        mySpannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type",1).navigation()
            }
        }, ("我已阅读并同意" + "《服务协议》" + "和").length, source.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.label4.text = mySpannableString

        // A transparent highlight hides the tint that LinkMovementMethod would draw behind a
        // tapped link.
        binding.label4.highlightColor = ContextCompat.getColor(this,android.R.color.transparent)
        // Without LinkMovementMethod the ClickableSpans receive no touch events.
        binding.label4.movementMethod = LinkMovementMethod.getInstance()//开始响应点击事件
    }

    override fun registerObserve() {
        // Observes the SMS-code request; each branch dismisses loading and decides whether label1
        // becomes usable again.
        viewModel.registerCodeLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onLoading() {
                super.onLoading()

                showLoading()
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()

                if(data.result){
                    toast(data.resultDesc.toString())

                    //开始倒计时 刷新验证码
                    countDownJob= countDownCoroutines(
                        60,lifecycleScope,
                        onTick = {
                            binding.run {
                                // While counting, label1 shows the remaining value followed by
                                // seconds and stays disabled, so only onFinish makes it clickable
                                // again.
                                label1.text="${it}秒"
                            }
                        },
                        onStart = {
                            binding.run {
                                label1.isEnabled=false
                            }
                        },
                        onFinish = {
                            binding.run {
                                label1.text="重新获取"
                                label1.isEnabled=true
                            }
                        })

                }else{
                    // A failed result with a null resultDesc shows an empty toast and re-enables
                    // label1 so the user can retry.
                    toast(data.resultDesc ?: "")

                    binding.run {
                        //恢复获取验证码按钮
                        label1.isEnabled=true
                    }
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                // On error no countdown starts, so label1 is re-enabled here directly.
                binding.label1.isEnabled=true
            }
        })

        // Observes the registration request started by the submit button.
        viewModel.postRegisterLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onLoading() {
                super.onLoading()

                showLoading()
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()

                if(data.result){
                    userPreConf.run {
                        // On success the phone and password currently in the fields are written to
                        // userPreConf and saved before the screen closes.
                        accountName=binding.editPhone.text.toString()
                        accountPwd=binding.editPassword.text.toString()
                        saveConf()
                    }
                    finish()
                }else{
                    // A rejected registration reloads the captcha, since the previous image code
                    // may no longer be accepted.
                    toast(data.resultDesc ?: "")
                    //刷新验证码
                    getImageCode()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }
        })
    }

}
