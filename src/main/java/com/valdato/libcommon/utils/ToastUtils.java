package com.valdato.libcommon.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown as a toast.
 */
public class ToastUtils {

    /**
     * Nothing is shown without a context or a message.
     */
    public static void show(Context context, String msg, int duration) {
        if (context == null || StringUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, duration).show();
    }
}
