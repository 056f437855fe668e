/*
 * Walks a WeChat sign-in through to binding a phone number. A package with the WeChat app's name
 * is installed, and the login screen then starts the entry activity. That activity finishes and
 * starts the bind screen with an auth code. The bind screen's image captcha and SMS code are read
 * back from the test server by device id and by number, so the flow completes without a real
 * phone.
 */
package com.valdato.module_login.forgetpwd

import android.content.pm.PackageInfo
import com.valdato.business.TestEnv
import com.valdato.hyrealtimebus.wxapi.WXEntryActivity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.DeviceUtils
import com.valdato.business.TestEnv.waitFor
import com.valdato.module_login.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    @Test
    fun weChatSignInLeadsToBindingAPhone() {
        val app = RuntimeEnvironment.getApplication()
        // The installed package exists only in Robolectric's package manager, for this test.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.checkBox.isChecked = true
        login.binding.wxLogin.performClick()
        val weChatAnswer = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, weChatAnswer.component!!.className)
        // The entry activity has already finished once it is set up, and the next intent started
        // is the bind screen's.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswer).setup().get().isFinishing)
        val bindIntent = shadowOf(app).nextStartedActivity
        assertTrue(bindIntent.getStringExtra("authCode")!!.isNotEmpty())

        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java, bindIntent).setup().get()
        val device = DeviceUtils.getDeviceId(screen)
        val mobile = TestEnv.newMobile()
        // The captcha exists only after the screen has requested it for this device, hence the
        // wait.
        waitFor { TestEnv.server.imageCaptcha(device) != null }
        screen.binding.run {
            // passwordInput takes the mobile number and codeInput the image captcha, then label1
            // requests the SMS code.
            passwordInput.setText(mobile)
            codeInput.setText(TestEnv.server.imageCaptcha(device))
            label1.performClick()
            waitFor { TestEnv.server.smsCode(mobile) != null }
            phoneInput.setText(TestEnv.server.smsCode(mobile))
            // label2 submits the number with its SMS code. The screen then finishes, and the
            // number becomes the account name.
            label2.performClick()
        }
        waitFor { screen.isFinishing }
        assertEquals(mobile, userPreConf.accountName)
    }
}
