package permissionui

import com.hjq.permissions.OnPermissionInterceptor

/**
 * Passes every permission result on to the caller's callback as it is.
 */
class PermissionInterceptor : OnPermissionInterceptor
