package callback

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a page that needs a signed-in user: marks the navigation for LoginInterceptor, which stops
 * it while nobody is signed in; the login page then opens instead, with the page as its `path`.
 */
class LoginNavigationCallback : NavCallback() {

    override fun onFound(postcard: Postcard) {
        postcard.tag = LOGIN_REQUIRED
    }

    override fun onArrival(postcard: Postcard) {}

    override fun onInterrupt(postcard: Postcard) {
        ARouter.getInstance().build("/user/login").withString("path", postcard.path).navigation()
    }

    companion object {
        const val LOGIN_REQUIRED = "login_required"
    }
}
