/*
 * Drives the login module's network actions. Each public method starts a coroutine in
 * viewModelScope and forwards its inputs, together with one dedicated StateLiveData, to a
 * LoginRepository. The screen observes those fields, so each operation reports through its own
 * field, and repeated calls of one operation share it.
 */
package com.valdato.module_login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdato.libcommon.entity.LoginResultModel
import com.valdato.libcommon.entity.Token
import com.valdato.libcommon.entity.UserInfo
import com.valdato.libcommon.net.StateLiveData
import com.valdato.module_login.repository.LoginRepository
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * Created lazily, so no LoginRepository exists until the first operation reads
     * loginRepository. Kotlin's default lazy is synchronized, so there is only one instance.
     */
    private val loginRepositoryLazy = lazy { LoginRepository() }

    private val loginRepository: LoginRepository
        get() = loginRepositoryLazy.value

    /**
     * These fields are var. Assigning a new StateLiveData would leave observers on the old object,
     * which later calls no longer receive.
     */
    var tokenLiveData: StateLiveData<Token> = StateLiveData()

    var userInfoLiveData: StateLiveData<UserInfo> = StateLiveData()

    var registerCodeLiveData: StateLiveData<String> = StateLiveData()

    var postRegisterLiveData: StateLiveData<String> = StateLiveData()
    var forGetPwdLiveData: StateLiveData<String> = StateLiveData()
    var wechatBindLiveData: StateLiveData<LoginResultModel> = StateLiveData()

    fun getRegisterCode(deviceId : String, mobile: String, imageCaptcha: String) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so an unfinished
        // repository call is cancelled along with it.
        viewModelScope.launch {
            loginRepository.getRegisterCode(deviceId, mobile, imageCaptcha, registerCodeLiveData)
        }
    }

    fun getUserInfo(token: Token) {
        viewModelScope.launch {
            loginRepository.getUserInfo(token, userInfoLiveData)
        }
    }

    fun login(accountName: String, accountPwd: String) {
        viewModelScope.launch {
            loginRepository.loginRepository(accountName, accountPwd, tokenLiveData)
        }
    }

    fun postForgetPassword(deviceId: String, identifier: String, newCredential: String, smsCaptcha: String) {
        viewModelScope.launch {
            loginRepository.postForgetPassword(deviceId ,identifier,newCredential, smsCaptcha, forGetPwdLiveData)
        }
    }

    fun postRegister(deviceId: String,mobile: String, smsCaptcha: String, credential: String) {
        viewModelScope.launch {
            loginRepository.postRegister(deviceId,mobile,smsCaptcha, credential, postRegisterLiveData)
        }
    }

    fun wechatBind(deviceId: String,mobile: String, smsCaptcha: String , params: Map<String, Any?>) {
        viewModelScope.launch {
            loginRepository.wechatBind(deviceId,mobile,smsCaptcha,params,wechatBindLiveData)
        }
    }

}
