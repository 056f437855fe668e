package com.valdato.business.ui

import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.userPreConf
import com.valdato.business.TestEnv.toast
import com.valdato.business.TestEnv.waitFor
import com.valdato.module_login.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditNameTest {

    private fun rename(to: String) = Robolectric.buildActivity(EditNameActivity::class.java).setup().get().also {
        it.binding.etEditName.setText(to)
        it.navigationBar.rightText.performClick()
    }

    @Test
    fun changesTheNickname() {
        val user = TestEnv.signInNewAccount()
        val screen = rename("小明")
        waitFor { screen.isFinishing }
        assertEquals("小明", userPreConf.nickname)
        // Signing in again reads the user info back from the server, which proves the name was
        // stored there and not only in local prefs.
        assertEquals("小明", TestEnv.signIn(user.mobile!!).nickname)
    }

    @Test
    fun anExpiredSessionWithoutRefreshSignsOutAndOpensLogin() {
        TestEnv.signInNewAccount()
        // An invalid access token with no refresh token leaves the app no way to renew the
        // session, so it is expected to sign out, show a toast and start the login screen.
        userPreConf.access_token = "expired"
        userPreConf.refresh_token = null
        rename("小红")
        waitFor { toast() == "请重新登录" }
        assertFalse(userPreConf.isLogin)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
