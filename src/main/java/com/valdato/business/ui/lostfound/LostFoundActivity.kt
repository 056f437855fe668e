/*
 * Screen that collects a lost-item category and a date range, then opens the lost-and-found result
 * list with them. The category comes from the item_category dictionary through an options picker
 * that is built on first use. The range comes from a PickRangeDateDialog whose callback overwrites
 * startCalendar and endCalendar and redraws both date labels through setDate. Search is blocked
 * with a toast until a category is chosen. It then routes with both dates formatted by
 * DateUtils.DATE_FORMAT and the category code.
 */
package com.valdato.business.ui.lostfound

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.text.Html
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.valdato.business.databinding.ActivityLostFoundBinding
import com.valdato.business.ui.AppDict
import com.valdato.business.ui.DicModel
import com.valdato.business.viewmodel.LostFoundViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.StatusBarModeEnum
import com.valdato.libcommon.ktx.beforeDay
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.current
import com.valdato.libcommon.ktx.current
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.fillZero
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.utils.DateUtils
import com.valdato.libcommon.widget.pickcalendar.PickRangeDateDialog
import com.valdato.business.R
import callback.LoginNavigationCallback

@Route(path = "/home/mine/LostFoundActivity")
class LostFoundActivity : BaseActivity<ActivityLostFoundBinding>() {

    override val statusBarMode: StatusBarModeEnum = StatusBarModeEnum.TransparentStatusBar

    override val viewModel by lazy { ViewModelProvider(this).get(LostFoundViewModel::class.java) }

    private var isActionBar = false
    /**
     * Chosen category; it stays null until the picker callback sets it, and search refuses to
     * route while it is null.
     */
    private var selType: DicModel? = null

    /**
     * Loaded lazily, so the picker, its selection index and its callback all read this same list.
     */
    private val articleTypes by lazy { AppDict.dicInstance.getItems("item_category")}
    private var articleTypePicker: OptionsPickerView<DicModel>? = null

    override fun isSetStatusBar()= true

    override fun isActionBar() = isActionBar

    /**
     * Passed as the last argument to each PickRangeDateDialog opened from llDate, next to the
     * current range.
     */
    private var pickStartCalendar: Calendar = Calendar().beforeDay(60)
    var startCalendar: Calendar = Calendar().beforeDay(7) // 开始日期
    var endCalendar: Calendar = Calendar().current() // 结束日期

    /**
     * Builds HTML for Html.fromHtml: month and day, then the weekday name in smaller grey text.
     */
    private fun dateWeek(calendar: Calendar) =
        "${fillZero(calendar.month)}月${fillZero(calendar.day)}日" +
                "<font color='#595959'><small>${weekFormat(calendar.week)}</small></font>"

    /**
     * Runs once at the end of initView and again after every range pick, so the labels always show
     * the current calendars.
     */
    fun setDate(){
        binding.tvStartDate.text = Html.fromHtml(dateWeek(startCalendar))
        binding.tvEndDate.text = Html.fromHtml(dateWeek(endCalendar))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            val immersionBar: ImmersionBar = ImmersionBar.with(this@LostFoundActivity, false)
            immersionBar.titleBar(imageView)
            immersionBar.navigationBarColor(R.color.navigation_bar)
            immersionBar.navigationBarDarkIcon(true)
            immersionBar.fullScreen(false)
            immersionBar.init()


            imageView.setOnClickListener {
                finish()
            }
            tvFeedback.clickRepeatN{
                ARouter.getInstance().build("/home/mine/feedBack")
                    .withInt("from", 1).navigation(this@LostFoundActivity, LoginNavigationCallback())
            }
            tvItemType.clickRepeatN {
                // The picker is built once and reused on later clicks, so the preselected index is
                // only worked out on the first open.
                if (articleTypePicker == null) {
                    // On the first open selType is null, so indexOf gives -1 and the picker starts
                    // at 0.
                    val index = articleTypes.indexOf(selType)
                    articleTypePicker = OptionsPickerBuilder(this@LostFoundActivity) { options1, _, _, _ ->
                        if(articleTypes.isNotEmpty()){
                            selType =  articleTypes[options1]

                            tvItemType.text =  emptyValue(selType?.value, "")
                        }
                    }
                        .setSelectOptions(if (index < 0) 0 else index)
                        .build()

                    articleTypePicker?.setPicker(articleTypes)
                }

                articleTypePicker?.show()
            }
            llDate.clickRepeatN {
                // A new dialog is made on every click, seeded with the range that is currently
                // shown.
                val myDialogFragment = PickRangeDateDialog().newInstance(startCalendar, endCalendar,false, pickStartCalendar)

                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                myDialogFragment.setOnPickDateDialogListener(object : PickRangeDateDialog.PickDateListener {
                    override fun pickDate(newStartCalendar : Calendar, newEndCalendar: Calendar) {
                        startCalendar = newStartCalendar
                        endCalendar = newEndCalendar
                        setDate()
                    }
                })
                myDialogFragment.show(transaction, "PickRangeDateDialog")
            }
            tvSearch.clickRepeatN{
                // Without a category there is no lostType to send, so the user is prompted instead
                // of routed.
                if(selType == null){
                    toast("请选择遗失物品类别")
                    return@clickRepeatN
                }
                // Both dates are sent as strings formatted from timeInMillis, and the category is
                // sent by its code, not its display value.
                ARouter.getInstance().build("/home/LostFoundListActivity")
                    .withString("startDate", DateUtils.DATE_FORMAT.format(startCalendar.timeInMillis))
                    .withString("endDate", DateUtils.DATE_FORMAT.format(endCalendar.timeInMillis))
                    .withString("lostType", selType?.code).navigation()
            }

            setDate()
        }
    }

    /**
     * Maps 1 to 6 to Monday through Saturday; every other value, such as 0 or 7, falls to Sunday.
     */
    private fun weekFormat(week: Int): String {
        return when (week) {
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
