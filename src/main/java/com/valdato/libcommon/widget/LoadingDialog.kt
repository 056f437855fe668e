package com.valdato.libcommon.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.valdato.libcommon.databinding.LayoutLoadingDialogBinding

/**
 * A small modal box with a message, shown while a request runs.
 */
class LoadingDialog(context: Context, cancelable: Boolean = false, message: String? = null) : Dialog(context) {
    private val binding = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context, message: String?) : this(context, false, message)

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.text.text = if (message.isNullOrEmpty()) "加载中..." else message
    }

    /**
     * Shows the dialog with the message (or the default one) unless it is already showing.
     */
    fun showDialog(context: Context, message: String?) {
        binding.text.text = if (message.isNullOrEmpty()) "加载中..." else message
        if (!isShowing && !(context is android.app.Activity && context.isFinishing)) show()
    }

    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
