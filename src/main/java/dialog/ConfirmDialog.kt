/*
 * Inflates the confirm layout once and keeps its four text views. Each setter fills a title,
 * message or button and returns the dialog so that calls can be chained. Each button hands the
 * dialog to its lambda, and tapping a button does not dismiss it. show sizes the window once it is
 * showing.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.valdato.business.R

/**
 * A title, a message and two buttons; each button hands this dialog to its listener, which
 * decides whether to dismiss it.
 */
class ConfirmDialog(context: Context?) : Dialog(context!!) {
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
    private val titleView: TextView = view.findViewById(R.id.tv_confirm_title)!!
    private val contentView: TextView = view.findViewById(R.id.tv_confirm_content)!!
    private val negativeView: TextView = view.findViewById(R.id.tv_confirm_negative)!!
    private val positiveView: TextView = view.findViewById(R.id.tv_confirm_positive)!!

    init {
        setContentView(view)
        // A transparent window background leaves the inflated layout's own background as the only
        // one that shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setDialogTitle(title: String?): ConfirmDialog {
        titleView.text = title
        return this
    }

    fun setContentText(text: String?): ConfirmDialog {
        contentView.text = text
        return this
    }

    fun setPositiveListener(text: String?, listener: (ConfirmDialog) -> Unit): ConfirmDialog {
        positiveView.text = text
        positiveView.setOnClickListener { listener(this) }
        return this
    }

    fun setNegativeListener(text: String?, listener: (ConfirmDialog) -> Unit): ConfirmDialog {
        negativeView.text = text
        negativeView.setOnClickListener { listener(this) }
        return this
    }

    override fun show() {
        super.show()
        // The window is 4/5 of the screen width, for example 864 px on a 1080 px screen, and as
        // tall as its content.
        window?.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
