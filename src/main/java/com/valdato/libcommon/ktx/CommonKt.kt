/*
 * Holds app-wide helpers: one shared Gson instance, a one-second countdown built on a flow,
 * dp-to-pixel conversion, and lookups of the input method manager and the app version name.
 */
package com.valdato.libcommon.ktx

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.valdato.libcommon.utils.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

val gson = Gson()

/**
 * Counts down from total to 1, once a second, on the main thread; onFinish runs after the last
 * tick, not when the job is cancelled.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        // Each value is followed by a one-second wait, so for total 3 the ticks come at 0, 1 and 2
        // s and onFinish at 3 s; a total of 0 or less never ticks and finishes at once.
        for (i in total downTo 1) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onStart { onStart?.invoke() }
        .onCompletion { if (it == null) onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(scope)
}

fun Context.dp2px(dp: Int): Int = AndroidUtils.dip2px(this, dp.toFloat())

fun getInputMethodManager(context: Context): InputMethodManager? =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

fun getVersionName(context: Context): String = AndroidUtils.getVersionName(context)

/**
 * A separate JVM name avoids a clash with the extension above, which also compiles to a static
 * dp2px(Context, int).
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)
