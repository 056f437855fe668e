/*
 * Registers a fresh mobile number through the sign-up screen under Robolectric, taking the image
 * captcha and the SMS code from the test server. After the code is requested, label1 must become a
 * disabled 60-second countdown. A password without a capital letter must be refused with the
 * format tip before a stronger one is accepted. Signing in afterwards must show the default
 * nickname.
 */
package com.valdato.module_login.register

import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.business.TestEnv.toast
import com.valdato.business.TestEnv.waitFor
import com.valdato.module_login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun registersWithCaptchaSmsCodeAndAStrongPassword() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The number comes from newMobile, and its last four digits also make up the nickname
        // checked at the end.
        val mobile = TestEnv.newMobile()
        val device = DeviceUtils.getDeviceId(screen)
        waitFor { TestEnv.server.imageCaptcha(device) != null }
        screen.binding.run {
            editPhone.setText(mobile)
            editImagecode.setText(TestEnv.server.imageCaptcha(device))
            label1.performClick()
            // The countdown text shows that the SMS request went through, so the code is read only
            // after it appears.
            waitFor { label1.text == "60秒" }
            assertFalse(label1.isEnabled)
            editRegistercode.setText(TestEnv.server.smsCode(mobile))
            editPassword.setText("abc123")
            checkBox.isChecked = true
            tvRegister.performClick()
            assertEquals(screen.getString(R.string.password_format_tip), toast())
            editPassword.setText("Abc123")
            Thread.sleep(500) // the button takes one tap per half second
            tvRegister.performClick()
        }
        waitFor { screen.isFinishing }
        assertEquals(mobile, userPreConf.accountName)
        assertEquals("Abc123", userPreConf.accountPwd)
        // The default nickname is "用户" plus the number's last four digits; for example,
        // 13912345678 gives 用户5678.
        assertEquals("用户" + mobile.takeLast(4), TestEnv.signIn(mobile).nickname)
    }
}
