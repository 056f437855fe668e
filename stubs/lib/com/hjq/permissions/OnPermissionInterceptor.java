// Stand-in for XXPermissions' interceptor: sees a request's outcome before the callback does.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {
    /** Passes the outcome on unchanged unless overridden. */
    default void onRequestPermissionEnd(Activity activity, List<IPermission> grantedList,
            List<IPermission> deniedList, OnPermissionCallback callback) {
        callback.onResult(grantedList, deniedList);
    }
}
