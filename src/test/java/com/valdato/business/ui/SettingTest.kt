/*
 * Signs out from the settings screen and checks what the stored user keeps afterwards. The second
 * launch shows how the settings screen behaves once the user is signed out.
 */
package com.valdato.business.ui

import android.view.View
import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.userPreConf
import com.valdato.module_login.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Test
    fun signsOutKeepingTheAccountName() {
        val user = TestEnv.signInNewAccount()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Signing out clears the login flag and the access token but keeps accountName.
        screen.binding.tvSignOut.performClick()
        assertTrue(screen.isFinishing)
        assertFalse(userPreConf.isLogin)
        assertEquals(null, userPreConf.access_token)
        assertEquals(user.accountName, userPreConf.accountName)

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Signed out, the sign-out entry is hidden.
        assertEquals(View.GONE, again.binding.tvSignOut.visibility)
        // Account deletion needs a signed-in user, so it opens the login screen with the path to
        // continue to after signing in.
        again.binding.tvLogoutAccount.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("/home/LogoutActivity", next.getStringExtra("path"))
    }
}
