package com.valdato.business.ui

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonParser
import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the feedback and lost-property tests do as the user: sign in, wait, pick from a wheel. */
object ServiceUse {
    /** Signs the demo account in on the server stand-in and keeps its token as the login screen would. */
    fun signIn() {
        val form = FormBody.Builder().add("username", "13800000000").add("password", "any").build()
        val reply = OkHttpClient().newCall(Request.Builder().url(TestEnv.server.url + "/oauth/token").post(form).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(reply).asJsonObject
        userPreConf = UserPrefs(userId = "10001", username = "13800000000", mobile = "13800000000", isLogin = true,
            access_token = token["access_token"].asString, token_type = token["token_type"].asString)
    }

    /**
     * ARouter keeps the application it was first started with for the whole JVM, while Robolectric
     * makes a new one for every test: screens opened without a context must reach this test's one.
     */
    fun routeFromThisApp() {
        for (holder in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            Class.forName(holder).getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        }
    }

    /** Forgets the signed-in account again: it lives in a static that outlasts the test. */
    fun signOut() {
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

    /** Turns the wheel of the picker dialog now showing to the given row and confirms. */
    fun pickOption(row: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        views(root).filterIsInstance<NumberPicker>().single().value = row
        views(root).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
