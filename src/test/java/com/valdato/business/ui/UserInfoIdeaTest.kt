/*
 * Opens the privacy policy from the clickable agreement line on the login screen. It checks the
 * page's title, the asset URL that was loaded and that the asset exists.
 */
package com.valdato.business.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import com.valdato.module_login.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInfoIdeaTest {

    @Test
    fun opensThePrivacyPolicyFromTheLoginAgreementLine() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The policy link is the last clickable span in the line's text, so clicking it directly
        // starts the policy page.
        val line = login.binding.label4
        (line.text as Spanned).getSpans(0, line.text.length, ClickableSpan::class.java).last().onClick(line)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The policy page is opened from the intent the login screen started.
        val page = Robolectric.buildActivity(UserInfoIdeaActivity::class.java, next).setup().get()
        assertEquals("隐私政策", page.navigationBar.centerText.text)
        assertEquals("file:///android_asset/agreement/privacy.html", shadowOf(page.binding.ideaWebView).lastLoadedUrl)
        // Reading the asset confirms that the loaded file exists and contains its title.
        assertEquals(true, page.assets.open("agreement/privacy.html").use { String(it.readBytes()) }.contains("隐私政策"))
    }
}
