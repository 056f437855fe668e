/*
 * Robolectric tests for account deletion, run on a freshly registered account. The flow goes from
 * settings through the deletion page, image captcha and SMS code to the result page. The test
 * server supplies both codes, keyed by device id and mobile number. The sms function lets a test
 * send the real code or a different one. Each step's screen is built from the intent the previous
 * step queued, read through next.
 */
package com.valdato.business.ui.logout

import android.app.Activity
import android.content.Intent
import com.valdato.business.TestEnv
import com.valdato.business.ui.HomeActivity
import com.valdato.business.ui.SettingActivity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.business.TestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    /**
     * Returns and removes the next queued start, or null when none is queued.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Builds whichever activity the intent's component names, cast to the type the caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Settings → delete account → verify with the image and SMS codes; returns the result page. */
    private fun deleteAccount(sms: (String) -> String): LogoutResultActivity {
        // A new account is used so the deletion does not affect the account other tests sign in
        // with.
        val mobile = TestEnv.signInNewAccount().mobile!!
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.tvLogoutAccount.performClick()
        open<LogoutActivity>(next()!!).binding.secondaryText.performClick()
        val verify = open<LogoutVerifyActivity>(next()!!)
        // The server stores the image captcha under this device id, so the same id is used to read
        // it back.
        val device = DeviceUtils.getDeviceId(verify)
        waitFor { TestEnv.server.imageCaptcha(device) != null }
        verify.binding.inputText.setText(TestEnv.server.imageCaptcha(device))
        // Submitting the image code asks the server to send the SMS code to the mobile number.
        verify.binding.firstText.performClick()
        waitFor { TestEnv.server.smsCode(mobile) != null }
        verify.binding.secondInput.setText(sms(TestEnv.server.smsCode(mobile)!!))
        verify.binding.thirdText.performClick()
        var result: Intent? = null
        // next() removes the intent it returns, so the first non-null one is kept in result while
        // waiting.
        waitFor { next()?.also { result = it } != null }
        assertTrue(verify.isFinishing)
        return open(result!!)
    }

    @Test
    fun deletesTheAccountAfterBothCodes() {
        val page = deleteAccount { it }
        assertEquals("注销成功", page.binding.secondText.text.toString())
        assertFalse(userPreConf.isLogin)
        assertNull(userPreConf.accountName)
        page.binding.firstText.performClick()
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun aWrongSmsCodeShowsTheFailure() {
        // Sends "000000" unless that is the real code, then "111111", so the code always differs.
        // For example, a real "000000" gets "111111".
        val page = deleteAccount { "000000".takeIf { c -> c != it } ?: "111111" }
        assertEquals("账号注销失败！", page.binding.secondText.text.toString())
        assertEquals("短信验证码错误或已过期", page.binding.thirdText.text.toString())
        // A failed deletion leaves the user signed in.
        assertTrue(userPreConf.isLogin)
    }
}
