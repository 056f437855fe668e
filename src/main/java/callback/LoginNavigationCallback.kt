package callback

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.libcommon.entity.userPreConf

/**
 * Opens a page that needs a signed-in user: while nobody is signed in, the login page opens
 * instead, with the page's route as its `path` to go on to after signing in.
 */
class LoginNavigationCallback : NavCallback() {

    override fun onFound(postcard: Postcard) {
        if (!userPreConf.isLogin) {
            val login = ARouter.getInstance().build("/user/login")
            LogisticsCenter.completion(login)
            postcard.withString("path", postcard.path).destination = login.destination
        }
    }

    override fun onArrival(postcard: Postcard) {}
}
