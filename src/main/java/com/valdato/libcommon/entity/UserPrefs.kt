/*
 * Stores the user's profile, tokens and remembered credentials as one parcelable, persisted
 * through MkUtils under the "UserInfo" key. saveConf writes this object, clearConf keeps only
 * accountName and accountPwd, and clearAllConf removes the key; callers should use the returned
 * object.
 */
package com.valdato.libcommon.entity

import android.os.Parcelable
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.utils.MkUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPrefs(
    var userId: String? = null,
    var username: String? = null,
    var nickname: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var wechat: String? = null,
    var qq: String? = null,
    var avatar: String? = null,
    var userType: String? = null,
    var access_token: String? = null,
    var token_type: String? = null,
    var refresh_token: String? = null,
    var accountName : String? = null,
    var accountPwd : String? = null,
    var isLogin : Boolean = false,
) : Parcelable {

    /**
     * Serializes every field to JSON with the shared gson instance, tokens and accountPwd
     * included.
     */
    override fun toString(): String {
        return gson.toJson(this)
    }

    @Suppress("unused")
    fun clearConf(): UserPrefs {
        //删除之前只保留用户输入过的账号密码
        val prefs = UserPrefs(accountName = accountName, accountPwd = accountPwd)
        // If the write reports failure, an empty UserPrefs is returned, so the kept account name
        // and password are dropped too.
        return if (MkUtils.instance.encodeParcelable("UserInfo", prefs)) {
            prefs
        } else {
            UserPrefs()
        }
    }

    @Suppress("unused")
    fun clearAllConf(): UserPrefs {
        MkUtils.instance.removeKey("UserInfo")
        return UserPrefs()
    }

    fun saveConf() {
        // The write result is ignored here.
        MkUtils.instance.encodeParcelable("UserInfo", this)
    }

}
