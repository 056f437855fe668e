/*
 * Drives the account-and-password login screen, with WeChat authorization as an alternative path.
 * A tap on the login button calls viewModel.login. A successful token triggers
 * viewModel.getUserInfo. A successful user info load then binds a push alias and copies user and
 * token fields into userPreConf on the IO dispatcher. It persists userPreConf through MkUtils and,
 * back on the collecting coroutine, broadcasts an event and leaves for redirectPath or simply
 * finishes. A WeChat login only sends an authorization request; its result arrives later through
 * onEventBus and opens the bind-phone route. redirectPath and flutter are filled by
 * LoginActivity$$ARouter$$Autowired.inject from the launching intent.
 */
package com.valdato.module_login.login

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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.apkfuns.logutils.LogUtils
import com.igexin.sdk.PushManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.UserInfo
import com.valdato.libcommon.entity.WxAuthEventMessage
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.textWatcher
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.utils.EventBusUtils
import com.valdato.libcommon.utils.MkUtils
import com.valdato.libcommon.utils.StringUtils
import com.valdato.module_login.databinding.ActivityLoginBinding
import com.valdato.module_login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.module_login.R

/**
 * 登录主页
 */
@Route(path = "/user/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>(){

    /**
     * Saved by the token observer so the user-info handler can later copy access, type and refresh
     * tokens; it stays null until a login succeeds.
     */
    private var token: Token? = null
    /**
     * false means the password is masked; the eye icon handler reads it and then flips it.
     */
    private var passwordVisible = false

    /**
     * Taken from the "path" extra; when it is null or blank, a successful login only closes this
     * screen.
     */
    @Autowired(name = "path")
    @JvmField
    var redirectPath: String? = null  //登录跳转目标路径
    /**
     * Taken from the "isFlutter" extra; true sends redirectPath to AppFlutterEngine instead of
     * ARouter.
     */
    @Autowired(name = "isFlutter")
    @JvmField
    var flutter: Boolean = false  //是否为flutter activity

    /**
     * 微信相关
     */
    private var wxApi: IWXAPI? = null
    private val loginViewModel : LoginViewModel by lazy {

        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Handles the WeChat authorization result: only an event with action 4233 whose data is a
     * WxAuthEventMessage leads on, and its data string goes to the bind-phone page as "authCode".
     */
    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        // Both the null check and the type check come before the cast, so the cast cannot fail
        // here.
        if (event != null && event.action == 4233 && event.data is WxAuthEventMessage){
            val data = (event.data as WxAuthEventMessage).data
            ARouter.getInstance().build("/user/bindPhone")
                .withString("authCode",data)
                .navigation()
        }
    }

    override val viewModel: LoginViewModel
        get() = loginViewModel

    override fun isEvent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The API is created and registered here, before any click handler can use it; the WeChat
        // handler still checks it for null.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        /**
         * 左图标 右文字标题
         */
        setLeftIcon(R.drawable.ic_back) {
            finish()
        }
        setRightText("注册"){
            ARouter.getInstance().build("/user/register")
                .navigation()
        }
        // The button starts disabled and is enabled only by the text watchers below, including
        // when onResume refills both fields.
        binding.label3.isEnabled = false

        //登录点击事件
        binding.label3.setOnClickListener {
            val account = binding.editPhone.text.toString()
            val password = binding.editPassword.text.toString()
            // Conditions are checked in order and only the first failure is shown; for example, an
            // empty account with the box unchecked shows only the username prompt.
            when {
                StringUtils.isEmpty(account) -> toast("请输入用户名")
                StringUtils.isEmpty(password) -> toast("请输入密码")
                !binding.checkBox.isChecked -> toast(R.string.agreement_hint)
                else -> {
                    viewModel.login(
                        account,
                        password
                    )
                }
            }
        }
        //密码是否可见
        binding.icon1.setOnClickListener {
            // The branch reads the state before the tap, and the flag is flipped afterwards;
            // setSelection puts the cursor back at the end after the input type changes.
            if (!passwordVisible){
                binding.icon1.setImageResource(R.drawable.ic_password_visible)
                binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                        InputType.TYPE_CLASS_TEXT
                binding.editPassword.setSelection(binding.editPassword.text.toString().length)
            }else{
                binding.icon1.setImageResource(R.drawable.ic_password_hidden)
                binding.editPassword.inputType =  InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_CLASS_TEXT;
                binding.editPassword.setSelection(binding.editPassword.text.toString().length)
            }
            passwordVisible= !passwordVisible
        }
        //输入框焦点监听
        binding.editPhone.setOnFocusChangeListener { view, b ->
            binding.progress1.isHasFocus(b)
        }
        //输入框焦点监听
        binding.editPassword.setOnFocusChangeListener { view, b ->
            binding.progress2.isHasFocus(b)
        }

        //监听输入框文字改变
        binding.editPhone.textWatcher {
            // The button becomes enabled only when both trimmed texts are non-blank, so a password
            // of "  " keeps it disabled; charSequence is the new phone text and the password is
            // read from its view.
            onTextChanged { charSequence: CharSequence?, i: Int, i1: Int, i2: Int ->
                binding.label3.isEnabled =
                    !(binding.editPassword.text.toString().trim().isNullOrBlank() || charSequence.toString().trim().isNullOrBlank())
                // The background follows the same condition as isEnabled so the look matches the
                // state.
                if (binding.editPassword.text.toString().trim().isNullOrBlank()
                    || charSequence.toString().trim().isNullOrBlank()){
                    binding.label3.setBackgroundResource(R.drawable.bg_button_disabled)
                }else{
                    binding.label3.setBackgroundResource(R.drawable.bg_button_enabled)
                }
            }
        }
        //监听输入框文字改变
        binding.editPassword.textWatcher {
            // Mirrors the phone watcher, with charSequence now the password and the phone read
            // from its view.
            onTextChanged { charSequence: CharSequence?, i: Int, i1: Int, i2: Int ->
                binding.label3.isEnabled =
                    !(binding.editPhone.text.toString().trim().isNullOrBlank() || charSequence.toString().trim().isNullOrBlank())
                if (binding.editPhone.text.toString().trim().isNullOrBlank()
                    || charSequence.toString().trim().isNullOrBlank()){
                    binding.label3.setBackgroundResource(R.drawable.bg_button_disabled)
                }else{
                    binding.label3.setBackgroundResource(R.drawable.bg_button_enabled)
                }
            }
        }
        //忘记密码
        binding.tvForgetpassword.clickRepeatN {
            ARouter.getInstance().build("/user/forGetPwd")
                .navigation()
        }
        //微信登录
        binding.wxLogin.clickRepeatN {
            // Checks run in order: agreement, API present, WeChat installed as reported by
            // UMShareAPI. Only then is an auth request sent.
            when{
                !binding.checkBox.isChecked -> {
                    toast("请同意用户服务协议及隐私政策")
                }
                wxApi == null -> {
                    toast("未初始化")
                }
                !UMShareAPI.get(this@LoginActivity).isInstall(this@LoginActivity, SHARE_MEDIA.WEIXIN) -> {
                    toast("未安装微信客户端")
                }
                else -> {
                    val req = SendAuth.Req()
                    // The request asks for the snsapi_userinfo scope; the screen learns the
                    // outcome only through onEventBus.
                    req.scope = "snsapi_userinfo"
                    req.state = "app_wx_login"
                    wxApi?.sendReq(req)
                }
            }
        }
        setAgreementText()
        //监听liveData tonkenLiveData
        viewModel.tokenLiveData.observe(this,object : IStateObserver<Token>(){
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                toast(e?.message?:"")
            }
            override fun onLoading() {
                super.onLoading()
                showLoading()
            }
            override fun onSuccess(data: Token?) {
                super.onSuccess(data)
                dismissLoading()
                if (data != null) {
                    token = data
                    // The access token is stored in userPreConf before the user info request is
                    // made.
                    userPreConf.access_token = data.access_token
                    viewModel.getUserInfo(data)
                }
            }
        })
        //监听liveData userInfoLiveData
        viewModel.userInfoLiveData.observe(this,object : IStateObserver<UserInfo>(){
            override fun onError(e: Throwable?) {
                super.onError(e)
                LogUtils.e("onError")
            }
            override fun onLoading() {
                super.onLoading()
                LogUtils.e("onLoading")
            }
            override fun onSuccess(data: UserInfo?) {
                super.onSuccess(data)
                LogUtils.e("onSuccess")
                val user = data?.user
                if (user != null) {
                    // Tied to the activity lifecycle, so collection is cancelled if the activity
                    // is destroyed.
                    lifecycleScope.launch{
                        // flowOn(Dispatchers.IO) runs this block, including the alias binding and
                        // the encoding, off the coroutine that collects the result.
                        flow {
                            // A push alias is bound only when userId is non-empty.
                            if(!StringUtils.isEmpty(user.userId)){
                                val bindAlias = PushManager.getInstance().bindAlias(this@LoginActivity, "YOUR_PUSH_ALIAS_PREFIX_${user.userId}")
                                LogUtils.e("个推绑定别名 $bindAlias")
                            }
                            userPreConf.userId = user.userId
                            userPreConf.username = user.username
                            userPreConf.nickname = user.nickname
                            userPreConf.mobile = user.mobile
                            userPreConf.email = user.email
                            userPreConf.wechat = user.wechat
                            userPreConf.qq = user.qq
                            userPreConf.avatar = user.avatar
                            userPreConf.userType = user.userType
                            // Token fields come from the saved token and are null if none was
                            // kept.
                            userPreConf.access_token = token?.access_token
                            userPreConf.token_type = token?.token_type
                            userPreConf.refresh_token = token?.refresh_token
                            userPreConf.accountName = binding.editPhone.text.toString()
                            userPreConf.accountPwd = binding.editPassword.text.toString()
                            userPreConf.isLogin = true
                            LogUtils.e("用户信息： ${userPreConf.userId}")
                            // The Boolean result of encodeParcelable is emitted; true is treated
                            // as a successful save.
                            val encodeResult = MkUtils.getInstance().encodeParcelable("UserInfo", userPreConf)
                            emit(encodeResult)
                        }
                            .flowOn(Dispatchers.IO)
                            .collect{
                                // On false, the failure is only logged and the user stays on this
                                // screen.
                                if (it){
                                    LogUtils.e("用户信息保存成功")
                                    EventBusUtils.sendEvent(Event(10081))
                                    //跳转目标页
                                    if (!redirectPath.isNullOrBlank()) {
                                        if (flutter){
                                            //flutter 页面跳转
                                            AppFlutterEngine.getInstance().startActivity(
                                                this@LoginActivity,
                                                redirectPath?:"",
                                                mutableMapOf(
                                                    "appTitle" to "module.name",
                                                    "code" to redirectPath,
                                                    "id" to "module.id",
                                                    "url" to "module.url"
                                                )
                                            )
                                        }else {
                                            // All extras of this screen's intent, including "path"
                                            // and "isFlutter", are forwarded to the target route.
                                            ARouter.getInstance().build(redirectPath).with(intent.extras).navigation()
                                        }
                                        // Both branches finish, so after a successful save the
                                        // login screen is closed whether or not a redirect
                                        // happened.
                                        finish()
                                    }else{
                                        finish()
                                    }
                                }else{
                                    LogUtils.e("用户信息保存失败")
                                }
                            }
                    }

                }
            }
        })
    }

    //设置协议内容
    private fun setAgreementText() {
        // Builds the agreement line with two colored, clickable titles that open the same route
        // with type 0 or 1.
        val text =  "我已阅读并同意" +
                "《服务协议》" +"和" +
                "《隐私政策》"
        val string = SpannableString(text)
        val color = R.color.agreement_link
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this,color))
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(this,color))
        // Worked ranges: the prefix has length 7 and "《服务协议》" sits at 7 with length 6, so the
        // first span is [7,13). "和" is at 13, so the second span starts at 14 and ends at 14+6=20,
        // the full text length.
        string.setSpan(colorSpan1, "我已阅读并同意".length, string.indexOf("《服务协议》")+"《服务协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(colorSpan2, string.indexOf("《服务协议》")+"《服务协议》".length+1, string.indexOf("《隐私政策》")+"《隐私政策》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // updateDrawState removes only the underline; the color comes from the separate
        // ForegroundColorSpan.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type", 0).navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
            }
        }

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type", 1).navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
            }
        }

        // The clickable spans cover exactly the same ranges as the color spans above.
        string.setSpan(clickableSpan1, "我已阅读并同意".length, string.indexOf("《服务协议》")+"《服务协议》".length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(clickableSpan2,  string.indexOf("《服务协议》")+"《服务协议》".length+1, string.indexOf("《隐私政策》")+"《隐私政策》".length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.label4.run {
            setText(string)
            // A transparent highlight hides the press highlight; LinkMovementMethod is what lets
            // the ClickableSpans receive taps.
            highlightColor = ContextCompat.getColor(this@LoginActivity, android.R.color.transparent)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onResume() {
        super.onResume()
        //设置输入框用户名  与  密码

        if (!StringUtils.isEmpty(userPreConf.accountName)){
            binding.editPhone.setText(userPreConf.accountName)
            binding.editPhone.setSelection(userPreConf.accountName?.length?:0)
        }
        if (!StringUtils.isEmpty(userPreConf.accountPwd)){
            binding.editPassword.setText(userPreConf.accountPwd)
            binding.editPassword.setSelection(userPreConf.accountPwd?.length?:0)
        }
    }
}
