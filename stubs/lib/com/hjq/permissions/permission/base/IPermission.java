// Stand-in for XXPermissions' permission type: one Android runtime permission.
package com.hjq.permissions.permission.base;

public interface IPermission {
    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();
}
