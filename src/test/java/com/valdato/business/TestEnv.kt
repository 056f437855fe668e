package com.valdato.business

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * The tests' surroundings: the server stand-in (started once per test JVM), the settings that point
 * the app at it and at the seeded city (set before a test's application starts), and what the
 * tests do as the user or as the server's other side.
 */
object TestEnv {
    val server: StubServer by lazy { StubServer.start(0) }
    private val http = OkHttpClient()
    private var next = kotlin.random.Random.nextInt(1000, 9000)

    fun setUp() {
        System.setProperty("bus.server", server.url)
        System.setProperty("bus.location", "26.894216,112.572016,衡阳市,430405")
    }

    /** Lets the main looper and the server's answers run until the condition holds (at most ~20 s). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The next screen the app starts. */
    fun started(): Intent {
        var next: Intent? = null
        waitFor("a started screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The texts the user sees on the view and below it. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A mobile number no test has used yet in this JVM. */
    fun newMobile(): String = "1390000" + next++

    private fun get(path: String) = http.newCall(Request.Builder().url(server.url + path).build()).execute().use { it.body!!.string() }

    private fun post(path: String, form: FormBody) =
        http.newCall(Request.Builder().url(server.url + path).post(form).build()).execute().use { it.body!!.string() }

    /** Fetches an image code for the device and asks for an SMS code, as the screens do; returns the SMS code. */
    fun smsCode(deviceId: String, mobile: String): String {
        get("/captcha/image?deviceId=$deviceId")
        get("/captcha/sms?deviceId=$deviceId&mobile=$mobile&imageCaptcha=" + server.imageCaptcha(deviceId))
        return server.smsCode(mobile)!!
    }

    /** Registers a new account on the server and signs it in as the login screen does. */
    fun signInNewAccount(): UserPrefs {
        val mobile = newMobile()
        post("/user-center/user/register", FormBody.Builder().add("deviceId", "test").add("mobile", mobile)
            .add("smsCaptcha", smsCode("test", mobile)).add("credential", "x").build())
        return signIn(mobile)
    }

    /** Signs the account (the seeded demo account by default) in and keeps it as the login screen does. */
    fun signIn(mobile: String = "13800000000"): UserPrefs {
        val token = JsonParser.parseString(post("/oauth/token", FormBody.Builder().add("username", mobile).add("password", "x").build())).asJsonObject
        val info = JsonParser.parseString(http.newCall(Request.Builder().url(server.url + "/user-center/user/info")
            .header("Authorization", "bearer " + token["access_token"].asString).build()).execute().use { it.body!!.string() })
            .asJsonObject["data"].asJsonObject["user"].asJsonObject
        userPreConf = UserPrefs(userId = info["userId"].asString, username = info["username"]?.asString, nickname = info["nickname"].asString,
            mobile = mobile, avatar = info["avatar"].asString, accountName = mobile, isLogin = true,
            access_token = token["access_token"].asString, token_type = token["token_type"].asString,
            refresh_token = token["refresh_token"].asString)
        userPreConf.saveConf()
        return userPreConf
    }

    fun signOut() {
        userPreConf = UserPrefs().also { it.saveConf() }
    }
}
