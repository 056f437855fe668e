/*
 * Drives the password-reset screen end to end under Robolectric. It waits for the test server to
 * issue an image captcha for this device's id, then fills in the phone and that captcha and taps
 * label1 to ask for an SMS code. Once the server holds the code, it enters the code and a new
 * password and taps label2. It expects the screen to finish with the phone and new password saved
 * as the stored account.
 */
package com.valdato.module_login.forgetpwd

import com.valdato.business.TestEnv
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.business.TestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPassWordTest {

    @Test
    fun resetsThePasswordWithCaptchaAndSmsCode() {
        val screen = Robolectric.buildActivity(ForgetPassWordActivity::class.java).setup().get()
        val device = DeviceUtils.getDeviceId(screen)
        // The captcha is looked up by the id the screen itself reports, so the value typed in
        // below is the one issued for this screen.
        waitFor { TestEnv.server.imageCaptcha(device) != null }
        screen.binding.run {
            editPhone.setText("13800000000")
            editImagecode.setText(TestEnv.server.imageCaptcha(device))
            label1.performClick()
            // The SMS code exists only after the label1 request reaches the server, so it is read
            // only once this wait ends.
            waitFor { TestEnv.server.smsCode("13800000000") != null }
            editForgetpasswordcode.setText(TestEnv.server.smsCode("13800000000"))
            editPassword.setText("Newpass1")
            label2.performClick()
        }
        waitFor { screen.isFinishing }
        assertEquals("13800000000", userPreConf.accountName)
        assertEquals("Newpass1", userPreConf.accountPwd)
    }
}
