package com.valdato.libcommon.ktx

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose three callbacks forward to lambdas registered through setter functions of
 * the same names, so callers supply only the events they need. Each setter replaces any lambda set
 * earlier, and a callback with no lambda does nothing.
 */
class DelegatingTextWatcher : TextWatcher {
    /**
     * Null until registered; each override passes its arguments on in the same order.
     */
    private var beforeTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChangedListener: ((Editable?) -> Unit)? = null

    fun beforeTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChangedListener = listener
    }

    fun onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChangedListener = listener
    }

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        afterTextChangedListener = listener
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(s, start, before, count)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedListener?.invoke(s)
    }
}
