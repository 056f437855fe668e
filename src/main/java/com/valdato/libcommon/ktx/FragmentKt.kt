package com.valdato.libcommon.ktx

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * [Extension] 显示 toast
 * @receiver Fragment?
 * @param text CharSequence
 * @param duration Int
 */
fun Fragment?.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    this?.activity?.toast(text, duration)

/**
 * No-op when the fragment is null or not attached to an activity.
 */
fun Fragment?.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
this?.activity?.toast(resId, duration)
