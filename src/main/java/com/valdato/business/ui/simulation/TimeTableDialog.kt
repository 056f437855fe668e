/*
 * Shows departure times in a bottom dialog. The list comes in through the fragment arguments and
 * is copied into mDepature when the view is created. Each entry becomes one tag in a flow layout,
 * and a separate panel is shown instead when the list is empty. onCreate picks the dialog style,
 * onCreateView inflates the binding, and onStart, once the dialog window exists, pins the window
 * to the bottom at full width with an animation. A click on the title closes the dialog.
 */
package com.valdato.business.ui.simulation

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.valdato.business.R
import com.valdato.business.databinding.LayoutDepartureFlowlayoutBinding
import com.valdato.business.databinding.LayoutDepatureBinding
import com.valdato.business.entity.DepartureModel
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.DateUtils
import com.valdato.libcommon.widget.flowlayout.FlowLayout
import com.valdato.libcommon.widget.flowlayout.TagAdapter
import java.io.Serializable

class TimeTableDialog : DialogFragment() {

    private var mWindow: Window? = null
    var mWidthAndHeight = arrayOf<Int>(2)
    lateinit var binding: LayoutDepatureBinding
    val mDepature = mutableListOf<DepartureModel>()

    /**
     * Called on an existing instance but builds and returns a new dialog; the list must be
     * non-null and Serializable, since the cast throws otherwise.
     */
    fun newInstance(list: List<DepartureModel>?): TimeTableDialog {
        val dialog = TimeTableDialog()
        val bundle = Bundle()
        bundle.putSerializable("timeTableList", list as Serializable)
        dialog.arguments = bundle
        return dialog
    }

    /**
     * Refreshes the stored window size and re-applies the full-width, wrap-content layout after a
     * configuration change such as rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mWidthAndHeight = AndroidUtils.getWidthAndHeight(mWindow)
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.time_table_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window may not exist yet here, so the white background is set only when it does.
        val window = getDialog()?.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        binding = LayoutDepatureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // The window is fetched here because the dialog has been created by onStart, and tapping
        // outside the window cancels the dialog.
        mWindow = dialog?.getWindow()
        mWidthAndHeight = AndroidUtils.getWidthAndHeight(mWindow)
        mWindow?.setGravity(Gravity.BOTTOM)
        mWindow?.setWindowAnimations(R.style.bottom_dialog_animation)
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).navigationBarColor(R.color.navigation_bar).init()
        // Throws if the fragment was not given a timeTableList argument, as newInstance does.
        val timeTableList = arguments?.getSerializable("timeTableList") as MutableList<DepartureModel>
        // Cleared first so that a recreated view does not duplicate the entries.
        mDepature.clear()
        mDepature.addAll(timeTableList)
        if (!mDepature.isNullOrEmpty()) {
            binding.panelLayout.visibility = View.GONE
            binding.tagFlowLayout.visibility = View.VISIBLE
            binding.tagFlowLayout.adapter = object : TagAdapter<DepartureModel>(mDepature) {
                override fun getView(parent: FlowLayout?, position: Int, t: DepartureModel?): View {
                    return LayoutDepartureFlowlayoutBinding.inflate(layoutInflater).root.also {
                        // planTime is converted to a Long and formatted as hour and minute, giving
                        // one tag per departure.
                        it.text = DateUtils.HOUR_MINUTE_FORMAT.format(t?.planTime?.toLong())
                    }
                }
            }
        } else {
            binding.panelLayout.visibility = View.VISIBLE
            binding.tagFlowLayout.visibility = View.GONE
        }
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

}
