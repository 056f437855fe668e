package com.valdato.module_login

import android.os.Looper
import com.google.gson.JsonParser
import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the account tests do as the user, or as the server stand-in's other side. */
object AccountUse {
    private val http = OkHttpClient()
    private var next = kotlin.random.Random.nextInt(1000, 9000)

    /** Nobody signed in (the signed-in user lives in a top-level property that outlasts a test). */
    fun freshStart() {
        userPreConf = UserPrefs()
    }

    /** Lets the main looper and the network threads run until the condition holds (at most ~5 s). */
    fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A mobile number no test has used yet in this JVM. */
    fun newMobile(): String = "1390000" + next++

    private fun get(path: String) = http.newCall(Request.Builder().url(TestEnv.server.url + path).build()).execute().use { it.body!!.string() }

    private fun post(path: String, form: FormBody) =
        http.newCall(Request.Builder().url(TestEnv.server.url + path).post(form).build()).execute().use { it.body!!.string() }

    /** Fetches an image code for the device and asks for an SMS code, as the screens do; returns the SMS code. */
    fun smsCode(deviceId: String, mobile: String): String {
        get("/captcha/image?deviceId=$deviceId")
        get("/captcha/sms?deviceId=$deviceId&mobile=$mobile&imageCaptcha=" + TestEnv.server.imageCaptcha(deviceId))
        return TestEnv.server.smsCode(mobile)!!
    }

    /** Registers a new account on the server and signs it in as the login screen does. */
    fun signInNewAccount(): UserPrefs {
        val mobile = newMobile()
        post("/user-center/user/register", FormBody.Builder().add("deviceId", "test").add("mobile", mobile)
            .add("smsCaptcha", smsCode("test", mobile)).add("credential", "x").build())
        return signIn(mobile)
    }

    /** Signs the account in on the server stand-in and keeps its tokens as the login screen would. */
    fun signIn(mobile: String): UserPrefs {
        val token = JsonParser.parseString(post("/oauth/token", FormBody.Builder().add("username", mobile).add("password", "x").build())).asJsonObject
        val info = JsonParser.parseString(http.newCall(Request.Builder().url(TestEnv.server.url + "/user-center/user/info")
            .header("Authorization", "bearer " + token["access_token"].asString).build()).execute().use { it.body!!.string() })
            .asJsonObject["data"].asJsonObject["user"].asJsonObject
        userPreConf = UserPrefs(userId = info["userId"].asString, nickname = info["nickname"].asString, mobile = mobile, avatar = info["avatar"].asString,
            accountName = mobile, isLogin = true, access_token = token["access_token"].asString,
            token_type = token["token_type"].asString, refresh_token = token["refresh_token"].asString)
        userPreConf.saveConf()
        return userPreConf
    }
}
