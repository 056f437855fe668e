/*
 * Checks the login screen under Robolectric through two helpers: login builds the activity with an
 * optional "path" extra, and enter types an account and password, sets the terms box and taps
 * label3. One test signs in with a known account. It expects the login flag, the nickname and a
 * UserPrefs parcel to agree, and the path's screen to be started next. The other test expects each
 * bad input to be refused with a toast while the screen stays open.
 */
package com.valdato.module_login.login

import android.content.Intent
import com.valdato.business.R
import com.valdato.business.ui.EditNameActivity
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.MkUtils
import com.valdato.business.TestEnv.toast
import com.valdato.business.TestEnv.waitFor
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
class LoginTest {
    /**
     * The path always goes in as a string extra; the default null puts the key with no value.
     */
    private fun login(path: String? = null) = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("path", path)).setup().get()

    private fun LoginActivity.enter(account: String, password: String, agree: Boolean) {
        binding.editPhone.setText(account)
        binding.editPassword.setText(password)
        binding.checkBox.isChecked = agree
        binding.label3.performClick()
    }

    @Test
    fun signsInStoresTheUserAndGoesOnToThePath() {
        // The path names the edit-name screen, which the end of the test expects as the next
        // started activity.
        val screen = login("/home/mine/editName")
        screen.enter("13800000000", "Abc123", agree = true)
        waitFor { screen.isFinishing }
        assertTrue(userPreConf.isLogin)
        assertEquals("演示用户", userPreConf.nickname)
        // The signed-in user is also expected in MkUtils storage under the key "UserInfo",
        // carrying the same token as userPreConf.
        val stored = MkUtils.instance.decodeParcelable("UserInfo", UserPrefs::class.java)!!
        assertEquals("10001", stored.userId)
        assertEquals(userPreConf.access_token, stored.access_token)
        // Reads the next activity start that Robolectric recorded for the application, so this
        // checks where the screen went on finishing.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditNameActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun refusesEmptyFieldsUnagreedTermsAndUnknownAccounts() {
        val screen = login()
        // Before anything is typed, the sign-in button is expected to be disabled.
        assertFalse(screen.binding.label3.isEnabled)
        screen.enter("13800000000", "", agree = true)
        assertEquals("请输入密码", toast())
        screen.enter("13800000000", "Abc123", agree = false)
        assertEquals(screen.getString(R.string.agreement_hint), toast())
        // Only the unknown account needs the server to answer, so its toast is waited for, while
        // the two toasts before it are read at once.
        screen.enter("13311112222", "Abc123", agree = true)
        waitFor { toast() == "该账号未注册" }
        assertFalse(userPreConf.isLogin)
        assertFalse(screen.isFinishing)
    }
}
