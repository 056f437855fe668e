/*
 * Checks token handling when the access token has expired, against the test server. When the
 * refresh token is still good, a rename request succeeds after both tokens are replaced and saved.
 * When the refresh fails too, the call ends in HTTP 401, the user is signed out and the login
 * screen is started.
 */
package com.valdato.libcommon.net

import com.valdato.business.TestEnv
import com.valdato.business.ui.EditNameActivity
import com.valdato.libcommon.entity.UserPrefs
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.utils.MkUtils
import com.valdato.business.TestEnv.waitFor
import com.valdato.business.repository.BusinessApiService
import com.valdato.business.ui.HomeActivity
import com.valdato.module_login.login.LoginActivity
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    /**
     * Opens the rename screen, types the new name and taps the bar's right text to submit. Callers
     * then wait for the screen to finish.
     */
    private fun rename(to: String) = Robolectric.buildActivity(EditNameActivity::class.java).setup().get().also {
        it.binding.etEditName.setText(to)
        it.navigationBar.rightText.performClick()
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestResent() {
        val user = TestEnv.signInNewAccount()
        val spent = user.refresh_token
        // Only the access token is spoiled, and the refresh token stays valid.
        userPreConf.access_token = "expired"
        val screen = rename("阿强")
        waitFor { screen.isFinishing }
        assertNotEquals("expired", userPreConf.access_token)
        // Both tokens must be new, so the refresh token that was used is not kept.
        assertNotEquals(spent, userPreConf.refresh_token)
        // The stored UserInfo must hold the same access token as memory, so the refreshed token is
        // the one saved.
        assertEquals(userPreConf.access_token, MkUtils.instance.decodeParcelable("UserInfo", UserPrefs::class.java)!!.access_token)
        // Signing in again and reading the nickname shows that the resent rename reached the
        // server.
        assertEquals("阿强", TestEnv.signIn(user.mobile!!).nickname)
    }

    @Test
    fun aFailedRefreshSendsTheUserToLogin() {
        TestEnv.signInNewAccount()
        userPreConf.access_token = "expired"
        // Both tokens are spoiled, so the refresh cannot succeed.
        userPreConf.refresh_token = "spent"
        // HomeActivity is set up so that an activity is running while the request fails.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // runCatching keeps the failure as a value so that its HTTP code can be checked.
        val unread = runCatching { runBlocking { RetrofitManager.initRetrofit().getService(BusinessApiService::class.java).selectNotReadCount() } }
        assertEquals(401, (unread.exceptionOrNull() as HttpException).code())
        waitFor { !userPreConf.isLogin }
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
