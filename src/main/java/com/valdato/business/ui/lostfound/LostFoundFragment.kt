/*
 * Lets the user pick a bus line and a date range, then opens a lost-and-found search screen with
 * both. The start and end calendars are shared state: the range dialog replaces them, and setDate
 * re-renders the date label from them. The line comes back from LineSearchActivity through the
 * activity-result callback. That callback stores the name as text and the id as a tag on
 * secondText. The search click reads the tag and refuses to navigate while it is null.
 */
package com.valdato.business.ui.lostfound

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.haibin.calendarview.Calendar
import com.valdato.business.databinding.FragmentLostFoundBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.ui.search.LineSearchActivity
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.ktx.beforeDay
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.current
import com.valdato.libcommon.ktx.dateTime
import com.valdato.libcommon.ktx.fillZero
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.widget.pickcalendar.PickRangeDateDialog

@Route(path = "/home/mine/LostFoundFragment")
class LostFoundFragment : BaseFragment<FragmentLostFoundBinding>() {


    /**
     * Builds an HTML fragment, used inside Html.fromHtml, from month and day passed through
     * fillZero plus the weekday name in small grey text after a thin space.
     */
    private fun Calendar.dateWeek(): String {
        return "${fillZero(month)}月${fillZero(day)}日&thinsp;<font color='#666666'><small>${week.weekFormat()}</small></font>"
    }

    /**
     * Must be called after either calendar field changes, because the label is not bound to them;
     * it joins both dateWeek fragments with a light-grey dash and em-spaces.
     */
    fun setDate() {
        binding.tvDate.text =
            Html.fromHtml("${startCalendar.dateWeek()}&emsp;<font color='#E5E5E5'>—</font>&emsp;${endCalendar.dateWeek()}")
    }

    /**
     * Initial range comes from beforeDay(14) and current(); the range dialog overwrites both
     * fields together.
     */
    var startCalendar = Calendar().beforeDay(14)
    var endCalendar = Calendar().current()

    override fun initView(savedInstanceState: Bundle?) {
        setDate()

        // The launcher is registered during initView, so it exists before any click can launch it.
        val startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 100088) {
                    val key1 = "lineModel"
                    val s = result.data?.getSerializableExtra(key1)
                    val s1: LineModel? = if (s is LineModel) s else null
                    s1?.run {
                        binding.secondText.text = lineName
                        // The tag carries the line id and also acts as the "line selected" marker
                        // checked before searching.
                        binding.secondText.tag = lineId
                    }
                }
            }


        binding.cvSearchNow.clickRepeatN {
            // A null tag means no line has been picked yet, so the user gets a toast and
            // navigation is skipped.
            binding.secondText.tag ?: kotlin.run {
                toast("请选择线路")
                return@clickRepeatN
            }

            ARouter.getInstance()
                .build("/home/mine/LostFoundSearchActivity")
                .withString("lineName", binding.secondText.text?.toString())
                .withString("lineId", binding.secondText.tag?.toString())
                .withString("startSubmissionDate", startCalendar.dateTime())
                .withString("endSubmissionDate", endCalendar.dateTime())
                .navigation(requireActivity())
        }


        binding.tvDate.clickRepeatN {
            // The dialog is seeded with the current range so it opens on the existing selection.
            val show: PickRangeDateDialog =
                PickRangeDateDialog().newInstance(startCalendar, endCalendar,false)
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The listener writes back to the fragment's fields, not the parameters, then redraws
            // the label.
            show.setOnPickDateDialogListener(object : PickRangeDateDialog.PickDateListener {
                override fun pickDate(startCalendar: Calendar, endCalendar: Calendar) {
                    this@LostFoundFragment.startCalendar = startCalendar
                    this@LostFoundFragment.endCalendar = endCalendar
                    setDate()
                }
            })
            show.show(ft, "PickRangeDateDialog")

        }

        binding.llSelectLine.clickRepeatN {
            startActivity.launch(Intent(context, LineSearchActivity::class.java))
        }
    }


    /**
     * Maps 1 to 6 onto Monday through Saturday; every other value, for example 0 or 7, falls to
     * Sunday.
     */
    private fun Int.weekFormat():String{
        return when (this) {
            1 -> "星期一"
            2 -> "星期二"
            3 -> "星期三"
            4 -> "星期四"
            5 -> "星期五"
            6 -> "星期六"
            else -> "星期日"
        }
    }
}
