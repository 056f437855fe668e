/*
 * Inflates placeholder views for empty states. Three helpers share the empty_view layout and set
 * its text, plus an image or a background color. getNoDataView instead inflates the no-data layout
 * through its binding. Every call returns a new view with no parent, which the caller attaches.
 * The !! lookups fail at once if the layout lacks the expected ids.
 */
package amapview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valdato.libcommon.databinding.EmptyNodataViewBinding
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.R

internal object EmptyViews {
    /**
     * A null text leaves the label blank, and imageResource is applied as given.
     */
    fun getEmptyImageView(context: Context?, imageResource: Int, text: String? = null): View {
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
        val emptyImage = view.findViewById<ImageView>(R.id.empty_image)!!
        val txtView: TextView = view.findViewById(R.id.empty_text)!!
        txtView.text = text ?: ""
        emptyImage.setImageResource(imageResource)
        return view
    }

    /**
     * The text goes through emptyValue rather than a plain null check.
     */
    fun getEmptyView(context: Context?, text: String?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
        val txtView: TextView = view.findViewById(R.id.empty_text)!!
        txtView.text = String.emptyValue(text)
        return view
    }

    /**
     * A null or empty text shows the fixed fallback label. A color is applied to the root layout
     * only when one is passed, so the layout's own background stays otherwise.
     */
    fun getEmptyViewColor(context: Context?, text: String? = null, colorBg: Int?=null): View {
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
        val txtView: TextView = view.findViewById(R.id.empty_text)!!
        val rootView: LinearLayout = view.findViewById(R.id.empty_layout)!!
        if (!text.isNullOrEmpty()) {
            txtView.text = String.emptyValue(text)
        } else {
            txtView.text = "暂无数据"
        }
        colorBg?.let{
            rootView.setBackgroundColor(it)
        }
        return view
    }

    fun getNoDataView(context: Context?): View {
        return EmptyNodataViewBinding.inflate(LayoutInflater.from(context)).root
    }


}
