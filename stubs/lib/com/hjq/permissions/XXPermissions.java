// Stand-in for XXPermissions: checks permissions with ContextCompat and asks for the missing ones through the activity's result registry.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger REQUEST_COUNT = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;
    private OnPermissionDescription description;

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /** context must be the activity asking. */
    public static XXPermissions with(Context context) {
        // A context that is not a ComponentActivity fails this cast here. The library instead
        // looks for the activity behind a wrapping context.
        return new XXPermissions((ComponentActivity) context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static boolean isGrantedPermissions(Context context, IPermission[] permissions) {
        for (IPermission permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    /** Answers at once when nothing is missing, else after the user has answered the system dialog. */
    public void request(OnPermissionCallback callback) {
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish(callback);
            return;
        }
        String[] names = new String[missing.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = missing.get(i).getPermissionName();
        }
        if (description != null) {
            description.onRequestPermissionStart(activity, missing);
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        // Every missing permission goes to the system dialog here. The library sends special
        // permissions, such as all-files access, to their settings pages instead.
        launcher.add(activity.getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_COUNT.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    if (description != null) {
                        description.onRequestPermissionEnd(activity, missing);
                    }
                    finish(callback);
                }));
        launcher.get(0).launch(names);
    }

    private void finish(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (isGranted(activity, permission) ? granted : denied).add(permission);
        }
        if (interceptor != null) {
            interceptor.onRequestPermissionEnd(activity, granted, denied, callback);
        } else {
            callback.onResult(granted, denied);
        }
    }

    private static boolean isGranted(Context context, IPermission permission) {
        // Each permission is judged here only by checkSelfPermission on its name. In the library
        // each IPermission checks its own grant, which special permissions need.
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
