// Stand-in for XXPermissions' description hook: explains the permissions while the system asks for them.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {
    /** Called just before the system is asked for the missing permissions. */
    void onRequestPermissionStart(Activity activity, List<IPermission> requestList);

    /** Called once the system has answered. */
    void onRequestPermissionEnd(Activity activity, List<IPermission> requestList);
}
