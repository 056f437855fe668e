package com.valdato.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.UserInfo
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gson
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps shared by the home and Mine tab tests. */
object HomeTestKit {

    /** Idles the main looper until [done] holds; answers of the server stand-in arrive on other threads. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The next screen the app starts. */
    fun started(): Intent {
        var next: Intent? = null
        waitUntil("a started screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The home screen after its start, which offers the newer version of the server stand-in; the prompt is closed. */
    fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil("update prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "发现新版本" in texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().dismiss()
        return home
    }

    fun signOut() {
        userPreConf = UserPrefs().also { it.saveConf() }
    }

    /** Signs the demo account in with the server stand-in and keeps the user as the login screen does. */
    fun signIn() {
        val http = OkHttpClient()
        val server = TestEnv.server.url
        val form = FormBody.Builder().add("username", "13800000000").add("password", "Passw0rd").build()
        val token = http.newCall(Request.Builder().url("$server/oauth/token").post(form).build()).execute()
            .use { gson.fromJson(it.body!!.string(), Token::class.java) }
        val info = http.newCall(Request.Builder().url("$server/user-center/user/info")
            .header("Authorization", "${token.token_type} ${token.access_token}").build()).execute()
            .use { gson.fromJson<BaseResp<UserInfo>>(it.body!!.string(), object : TypeToken<BaseResp<UserInfo>>() {}.type) }
        val user = info.data!!.user!!
        userPreConf = UserPrefs(userId = user.userId, username = user.username, nickname = user.nickname, mobile = user.mobile,
            avatar = user.avatar, access_token = token.access_token, token_type = token.token_type,
            refresh_token = token.refresh_token, isLogin = true).also { it.saveConf() }
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
