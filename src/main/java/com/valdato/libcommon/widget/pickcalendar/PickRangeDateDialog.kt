/*
 * Shows a calendar dialog anchored to the bottom of the screen for picking a date range, and
 * reports the chosen start and end to a PickDateListener. A caller builds an instance with
 * newInstance, which packs into the arguments the initial range, an optional lower-bound date, a
 * comparison time and a direction flag. onViewCreated reads these back, sets the calendar's span
 * and selection, and installs an interceptor that disables dates based on those values.
 * RangeSelectListener and the submit button both write the shared startCalendar and endCalendar
 * fields, and submit then passes them to the listener before dismissing.
 */
package com.valdato.libcommon.widget.pickcalendar

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valdato.libcommon.ktx.clickN
import com.valdato.libcommon.ktx.compareToTime
import com.valdato.libcommon.ktx.current
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.DateUtils
import com.valdato.libcommon.utils.ToastUtils
import com.valdato.libcommon.R

/**
 * 选择日期范围
 */
class PickRangeDateDialog : DialogFragment() {
    /**
     * Current range start; it is replaced from arguments in onViewCreated, by RangeSelectListener
     * when a range is completed, and again on submit.
     */
    private var startCalendar = Calendar().current()
    private var endCalendar = Calendar().current()
    private var pickStartCalendar: Calendar? = null //不为空时，只拦截晚于它的日期
    private var greaterTime: Long? = null //比较的时间 如果为空就比较当前时间
    private var window: Window? = null
    private var pickDateListener: PickDateListener? = null
    private var widthAndHeight: Array<Int> = arrayOf(2)
    /**
     * Builds a fresh dialog rather than configuring this one. A null greaterTime is stored as the
     * time of this call, while zero or negative values are stored as given and later replaced by
     * the time of each check.
     */
    fun newInstance(startCalendar: Calendar? = Calendar().current(), endCalendar: Calendar? = Calendar().current(), greaterOrLessThan: Boolean = true,
                    pickStartCalendar: Calendar? = null, greaterTime: Long? = null): PickRangeDateDialog {
        val args = Bundle()
        args.putBoolean("greaterThan", greaterOrLessThan)
        args.putSerializable("startCalendar", startCalendar)
        args.putSerializable("endCalendar", endCalendar)
        args.putSerializable("pickStartCalendar", pickStartCalendar)
        args.putLong("greaterTime", greaterTime ?: System.currentTimeMillis())
        val fragment = PickRangeDateDialog()
        fragment.arguments = args
        return fragment
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the full-width, wrapped-height window layout from onStart when the
        // configuration changes.
        widthAndHeight = AndroidUtils.getWidthAndHeight(window)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // called here.
        setStyle(STYLE_NORMAL, R.style.PickDateDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //去除默认的背景色，全透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Inflated without a parent, so the root's layout params are dropped and the window layout
        // set in onStart decides the size.
        return inflater.inflate(R.layout.dialog_pick_range_date, null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // The window is cached for onConfigurationChanged, then anchored to the bottom with the
        // BottomDialogAnim animation and stretched to full width.
        window = dialog?.window
        widthAndHeight = AndroidUtils.getWidthAndHeight(window)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnim)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).navigationBarColor(R.color.navigation_bar).init()
        val dateView = view.findViewById<CalendarView>(R.id.cvDailyPlan)
        val dialogTitleView = view.findViewById<TextView>(R.id.tvTitle)!!
        val animArrowLeftView = view.findViewById<ImageView>(R.id.ivArrowLeft)!!
        val animArrowRightView = view.findViewById<ImageView>(R.id.ivArrowRight)!!
        // This title comes from the view's current month and is overwritten below once
        // startCalendar is read from the arguments.
        dialogTitleView.text = "${dateView?.curYear}年${DateUtils.fillZero(dateView?.curMonth ?: 1)}月"
        // The selectable span runs from 1 January 2020 to today's month and day one year ahead;
        // for example, if today is month 5, day 14 of year Y, the last date is month 5, day 14 of
        // Y+1.
        dateView?.setRange(2020, 1, 1, DateUtils.getYear() + 1, DateUtils.getMonth(), DateUtils.getDay())
        dateView?.scrollToCalendar(DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDay())
        // The hard casts need both start and end to have been supplied through newInstance;
        // pickStartCalendar uses a safe cast because it may be null.
        startCalendar = arguments?.getSerializable("startCalendar") as Calendar
        endCalendar = arguments?.getSerializable("endCalendar") as Calendar
        pickStartCalendar = arguments?.getSerializable("pickStartCalendar") as? Calendar
        // getLong yields 0 for a missing key, so the elvis fallback applies only when arguments
        // itself is null; a stored zero is handled later by the interceptor's fallback to the
        // current time.
        greaterTime = arguments?.getLong("greaterTime") ?: System.currentTimeMillis()
        dialogTitleView.text = "${startCalendar.year}年${DateUtils.fillZero(startCalendar.month)}月"
        dateView?.setSelectStartCalendar(startCalendar)
        dateView?.setSelectEndCalendar(endCalendar)
        view.findViewById<View>(R.id.llLeft)!!.clickN { dateView?.scrollToPre() }
        view.findViewById<View>(R.id.llRight)!!.clickN { dateView?.scrollToNext() }
        // Keeps the title in step with the shown month and swaps arrow icons at the two ends of
        // the range. The last month (current month next year) gets the alt left icon, the first
        // month of the range gets the alt right icon, and every other month gets the plain pair.
        dateView?.setOnMonthChangeListener { year, month ->
            dialogTitleView.text = "${year}年${DateUtils.fillZero(month)}月"
            val currentYear = DateUtils.getYear()
            when {
                year == currentYear + 1 && month == DateUtils.getMonth() -> {
                    animArrowLeftView.setImageResource(R.mipmap.ic_arrow_left_alt)
                    animArrowRightView.setImageResource(R.mipmap.ic_arrow_right)
                }
                year == dateView.minRangeCalendar?.year && month == dateView.minRangeCalendar?.month -> {
                    animArrowLeftView.setImageResource(R.mipmap.ic_arrow_left)
                    animArrowRightView.setImageResource(R.mipmap.ic_arrow_right_alt)
                }
                else -> {
                    animArrowLeftView.setImageResource(R.mipmap.ic_arrow_left)
                    animArrowRightView.setImageResource(R.mipmap.ic_arrow_right)
                }
            }
        }
        // Returning true from onCalendarIntercept disables that date.
        dateView?.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                LogUtils.e("${calendar}拦截不可点击")
            }

            // With pickStartCalendar set, any date not strictly after it is disabled; for example,
            // the same day as pickStartCalendar returns true. Later dates, and all dates when it
            // is null, stay enabled only if compareToTime returns true against greaterTime (or
            // now, when greaterTime is not positive) with the greaterThan flag.
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                pickStartCalendar?.let {
                    return if (calendar.timeInMillis > it.timeInMillis) {
                        !calendar.compareToTime(if ((greaterTime ?: 0) > 0) {
                            greaterTime!!
                        } else {
                            System.currentTimeMillis()
                        }, arguments?.getBoolean("greaterThan")!!)
                    } else true
                }
                return !calendar.compareToTime(if ((greaterTime ?: 0) > 0) {
                    greaterTime!!
                } else {
                    System.currentTimeMillis()
                }, arguments?.getBoolean("greaterThan") ?: true)
            }
        })
        dateView?.setOnCalendarRangeSelectListener(RangeSelectListener(dateView, this))
        view.findViewById<View>(R.id.tvSub)!!.clickN {
            // A completed range supplies its first and last dates; with no range, the single
            // selected calendar becomes both start and end.
            dateView!!.selectCalendarRange.apply {
                if (isNotEmpty()) {
                    startCalendar = first()
                    endCalendar = last()
                } else {
                    startCalendar = dateView.selectedCalendar
                    endCalendar = dateView.selectedCalendar
                }
            }
            // Without a registered listener, the choice is dropped and the dialog just closes.
            pickDateListener?.pickDate(startCalendar, endCalendar)
            dismiss()
        }
    }

    /**
     * A nested class rather than an inner one, so it receives the dialog explicitly and writes its
     * private start and end fields when the second date of a range is chosen. An empty range at
     * that point shows a toast instead, and out-of-range callbacks are ignored.
     */
    class RangeSelectListener(private val dateView: CalendarView, private val pickDialog: PickRangeDateDialog) : CalendarView.OnCalendarRangeSelectListener {
        override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMaxRange: Boolean) {}

        override fun onCalendarSelectOutOfRange(calendar: Calendar?) {}

        override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
            dateView.selectCalendarRange.apply {
                if (isEnd) {
                    if (isNotEmpty()) {
                        pickDialog.startCalendar = first()
                        pickDialog.endCalendar = last()
                    } else {
                        ToastUtils.show(pickDialog.context, "请选择日期范围", 0)
                    }
                }
            }
        }
    }

    /**
     * The listener is held only in a field, so it must be set on the same instance that is shown.
     */
    fun setOnPickDateDialogListener(l: PickDateListener) {
        this.pickDateListener = l
    }

    /**
     * Receives the final start and end, which are the same calendar when no range was selected.
     */
    interface PickDateListener {
        fun pickDate(startCalendar: Calendar, endCalendar: Calendar)
    }
}
