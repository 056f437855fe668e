/*
 * Loads saved user preferences through a lazily created, lock-guarded singleton, returning default
 * UserPrefs when nothing is stored.
 */
package com.valdato.libcommon.entity

import com.apkfuns.logutils.LogUtils
import com.valdato.libcommon.utils.MkUtils

/**
 * @desc 延迟加载的单例
 */
class UserConInfo private constructor() {

    companion object {
        val instance: UserConInfo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserConInfo() }
    }

    /**
     * 读取保存的用户信息，没有时返回默认值
     */
    fun getUserPre(): UserPrefs {
        // A missing "UserInfo" entry gives a fresh default UserPrefs, so callers never receive
        // null.
        val user = MkUtils.instance.decodeParcelable("UserInfo", UserPrefs::class.java) ?: UserPrefs()
        LogUtils.e("获取用户信息")
        return user
    }

}
