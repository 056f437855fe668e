package com.valdato.business.ui

import android.app.Dialog
import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import com.valdato.business.TestEnv.views
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the feedback and lost-property tests do as the user beyond TestEnv: pick from a wheel. */
object ServiceUse {
    /** Turns the wheel of the picker dialog now showing to the given row and confirms. */
    fun pickOption(row: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        views(root).filterIsInstance<NumberPicker>().single().value = row
        views(root).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
