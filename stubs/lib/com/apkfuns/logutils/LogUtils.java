// Stand-in for LogUtils (com.apkfuns.logutils): writes each message to android.util.Log under one tag.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg, Object... args) {
        Log.d(TAG, text(msg, args));
    }

    public static void i(Object msg, Object... args) {
        Log.i(TAG, text(msg, args));
    }

    public static void e(Object msg, Object... args) {
        Log.e(TAG, text(msg, args));
    }

    /**
     * Arguments are appended after spaces instead of being filled into %s placeholders as LogUtils
     * does.
     */
    private static String text(Object msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
