// Stand-in for the operator's server: accounts, sign-in tokens and captchas.
//
// Served here:
//   POST /oauth/token                GET /user-center/user/info          GET /captcha/image?deviceId
//   GET /captcha/sms                 POST /user-center/user/register     POST /user-center/user/forgetPwd
//   POST /yunba/base/token/wechat/bind                                   PUT /user-center/user/edit
//   GET /v2_5/userapp/user/2_5/logout?phone&deviceId&smsCaptcha
//
// Request shapes of the login-module endpoints (its Retrofit interface is written to match them).
// Fields of the token, register, forgetPwd and WeChat bind requests are read alike from the query string, a form body or a JSON body.
//   POST /oauth/token, form (application/x-www-form-urlencoded):
//        grant_type=password, username=<mobile>, password=<RSA-encrypted password, Base64>,
//        client_id=app, client_secret=<secret> (the client fields are accepted and not checked;
//        grant_type may be left out and then means "password")
//        -> bare Token {access_token, token_type:"bearer", refresh_token, expires_in:7200, scope:"all"}
//        unknown account or empty password -> HTTP 400 {"error":"invalid_grant","error_description","code":400,"msg"}
//      (same path) grant_type=refresh_token, refresh_token, client_id, client_secret
//        -> a new bare Token (the old refresh token is spent); unknown -> HTTP 400 {"error":"invalid_grant",...}
//   GET /user-center/user/info, header "Authorization: <token_type> <access_token>"
//        -> BaseResp<UserInfo{user:{userId, username, nickname, mobile, email, wechat, qq, avatar, userType}}>
//   GET /captcha/sms?deviceId=&mobile=&imageCaptcha= -> BaseResp<String> (data null, resultDesc "验证码已发送")
//   POST /user-center/user/register, form: deviceId, mobile, smsCaptcha, credential (RSA, Base64)
//        -> BaseResp<String> (data = new userId)
//   POST /user-center/user/forgetPwd, form: deviceId, identifier (mobile), credential (RSA, Base64), smsCaptcha
//        -> BaseResp<String>
//   POST /yunba/base/token/wechat/bind?deviceId=&mobile=&smsCaptcha= (a "deviceId" header may repeat the id),
//        JSON body {"appId": "...", "authCode": "<WeChat auth code>"}
//        -> BaseResp<LoginResultModel{access_token, token_type, refresh_token, expires_in, scope, user{...}}>;
//        an unregistered mobile gets a new account.
//
// The app encrypts passwords with a public key whose private key nobody has, so passwords cannot be
// checked: sign-in knows the registered accounts and accepts any non-empty password for them.
package stubserver

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class Accounts(private val server: StubServer) {
    private class Grant(val userId: String, val expiresAt: Long)
    private class Sms(val code: String, val expiresAt: Long)

    private val users = server.seed.list("accounts").map { it.deepCopy() }.toMutableList()
    private val credentials = HashMap<String, String>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, String>()
    private val images = ConcurrentHashMap<String, String>()
    private val sms = ConcurrentHashMap<String, Sms>()
    private val mobilePattern = Regex("1\\d{10}")

    fun imageCaptcha(deviceId: String): String? = images[deviceId]

    fun smsCode(mobile: String): String? = sms[mobile]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.code

    fun userByToken(token: String?): JsonObject? {
        val grant = accessTokens[token ?: return null] ?: return null
        if (grant.expiresAt < System.currentTimeMillis()) return null
        return byId(grant.userId)
    }

    private fun byId(userId: String) = users.firstOrNull { it.s("userId") == userId }
    private fun byMobile(mobile: String?) = users.firstOrNull { it.s("mobile") == mobile || it.s("username") == mobile }

    fun register() {
        server.route("POST", "/oauth/token") { token(it) }
        server.route("GET", "/user-center/user/info") { ok(mapOf("user" to it.user())) }
        server.route("GET", "/captcha/image") { call ->
            val deviceId = call.p("deviceId") ?: throw httpError(400, "缺少设备号")
            val code = (1..4).map { Random.nextInt(10) }.joinToString("")
            images[deviceId] = code
            Raw("image/png", captchaPng(code))
        }
        server.route("GET", "/captcha/sms") { sendSms(it) }
        server.route("POST", "/user-center/user/register") { signUp(it) }
        server.route("POST", "/user-center/user/forgetPwd") { call ->
            val user = byMobile(call.p("identifier")) ?: return@route fail("该手机号未注册")
            checkSms(call.p("identifier"), call.p("smsCaptcha"))?.let { return@route fail(it) }
            credentials[user.s("userId")!!] = call.p("credential") ?: return@route fail("请输入新密码")
            ok(null, "密码重置成功，请重新登录")
        }
        server.route("POST", "/yunba/base/token/wechat/bind") { bindWechat(it) }
        server.route("PUT", "/user-center/user/edit") { edit(it) }
        server.route("GET", "/v2_5/userapp/user/2_5/logout") { deleteAccount(it) }
    }

    private fun token(call: Call): Any {
        fun refuse(desc: String) = HttpError(400, mapOf("error" to "invalid_grant", "error_description" to desc, "code" to 400, "msg" to desc))
        return when (call.p("grant_type") ?: "password") {
            "password" -> {
                val user = byMobile(call.p("username")) ?: throw refuse("该账号未注册")
                call.p("password") ?: throw refuse("密码不能为空")
                issue(user.s("userId")!!)
            }
            "refresh_token" -> {
                val userId = refreshTokens.remove(call.p("refresh_token") ?: "") ?: throw refuse("无效的刷新令牌")
                byId(userId) ?: throw refuse("账号已注销")
                issue(userId)
            }
            else -> throw HttpError(400, mapOf("error" to "unsupported_grant_type", "error_description" to "不支持的授权类型", "code" to 400))
        }
    }

    /** New access and refresh tokens, as the OAuth Token object. */
    private fun issue(userId: String): Map<String, Any> {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        accessTokens[access] = Grant(userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000)
        refreshTokens[refresh] = userId
        return linkedMapOf(
            "access_token" to access, "token_type" to "bearer", "refresh_token" to refresh,
            "expires_in" to TOKEN_SECONDS, "scope" to "all"
        )
    }

    private fun sendSms(call: Call): Resp {
        val mobile = call.p("mobile")
        if (mobile == null || !mobile.matches(mobilePattern)) return fail("手机号格式不正确")
        val expected = images[call.p("deviceId") ?: ""] ?: return fail("请先获取图形验证码")
        if (call.p("imageCaptcha") != expected) return fail("图形验证码错误")
        val code = (1..6).map { Random.nextInt(10) }.joinToString("")
        sms[mobile] = Sms(code, System.currentTimeMillis() + 5 * 60 * 1000)
        println("[sms] $mobile -> $code")
        return ok(null, "验证码已发送")
    }

    /** Checks and spends an SMS code; answers the failure text, or null when it matches. */
    private fun checkSms(mobile: String?, code: String?): String? {
        if (code == null) return "请输入短信验证码"
        if (smsCode(mobile ?: "") != code) return "短信验证码错误或已过期"
        sms.remove(mobile)
        return null
    }

    private fun newUser(mobile: String): JsonObject {
        val id = ((users.mapNotNull { it.s("userId")?.toLongOrNull() }.maxOrNull() ?: 10000) + 1).toString()
        val user = server.gson.toJsonTree(
            linkedMapOf(
                "userId" to id, "username" to mobile, "nickname" to "用户" + mobile.takeLast(4), "mobile" to mobile,
                "email" to "", "wechat" to "", "qq" to "", "avatar" to "", "userType" to "1"
            )
        ).asJsonObject
        users += user
        return user
    }

    private fun signUp(call: Call): Resp {
        val mobile = call.p("mobile")
        if (mobile == null || !mobile.matches(mobilePattern)) return fail("手机号格式不正确")
        if (byMobile(mobile) != null) return fail("该手机号已注册")
        val credential = call.p("credential") ?: return fail("请设置密码")
        checkSms(mobile, call.p("smsCaptcha"))?.let { return fail(it) }
        val user = newUser(mobile)
        credentials[user.s("userId")!!] = credential
        return ok(user.s("userId"), "注册成功")
    }

    private fun bindWechat(call: Call): Resp {
        val authCode = call.p("authCode") ?: return fail("微信授权码无效")
        val mobile = call.p("mobile")
        if (mobile == null || !mobile.matches(mobilePattern)) return fail("手机号格式不正确")
        checkSms(mobile, call.p("smsCaptcha"))?.let { return fail(it) }
        val user = byMobile(mobile) ?: newUser(mobile)
        user.addProperty("wechat", "wx_" + Integer.toHexString(authCode.hashCode()))
        return ok(issue(user.s("userId")!!) + ("user" to user), "绑定成功")
    }

    private fun edit(call: Call): Resp {
        val user = call.user()
        val nickname = call.p("nickname")
        val avatar = call.p("avatar")
        if (nickname == null && avatar == null) return fail("没有要修改的内容")
        if (nickname != null && nickname.length > 16) return fail("昵称不能超过16个字")
        nickname?.let { user.addProperty("nickname", it) }
        avatar?.let { user.addProperty("avatar", it) }
        return ok(null, "修改成功")
    }

    /** Deletes the signed-in account; code 100 marks a handled failure that the app shows on its result page. */
    private fun deleteAccount(call: Call): Resp {
        val user = call.user()
        if (call.p("phone") != user.s("mobile")) return fail("手机号与当前登录账号不一致", 100)
        checkSms(user.s("mobile"), call.p("smsCaptcha"))?.let { return fail(it, 100) }
        val userId = user.s("userId")!!
        users.remove(user)
        credentials.remove(userId)
        accessTokens.values.removeIf { it.userId == userId }
        refreshTokens.values.removeIf { it == userId }
        return ok(null, "账号已注销")
    }

    companion object {
        const val TOKEN_SECONDS = 7200
    }
}
