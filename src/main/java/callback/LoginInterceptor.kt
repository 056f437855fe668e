package callback

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.valdato.libcommon.entity.userPreConf

/**
 * Stops a navigation that LoginNavigationCallback marked while nobody is signed in.
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {

    override fun init(context: Context) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.tag == LoginNavigationCallback.LOGIN_REQUIRED && !userPreConf.isLogin) {
            callback.onInterrupt(null)
        } else {
            callback.onContinue(postcard)
        }
    }
}
