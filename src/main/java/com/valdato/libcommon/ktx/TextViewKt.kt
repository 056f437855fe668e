/*
 * Builds a DelegatingTextWatcher, runs the caller's block on it to register lambdas, then attaches
 * it to the TextView.
 */
package com.valdato.libcommon.ktx

import android.widget.TextView

fun TextView.textWatcher(watcher: DelegatingTextWatcher.() -> Unit) {
    val delegatingTextWatcher = DelegatingTextWatcher()
    watcher.invoke(delegatingTextWatcher)
    addTextChangedListener(delegatingTextWatcher)
}
