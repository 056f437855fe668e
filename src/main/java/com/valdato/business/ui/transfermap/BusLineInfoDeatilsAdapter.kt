/*
 * Lays out the steps of one public-transit plan as a multi-type list, binding walk rows and bus
 * rows from each SchemeBusStep. For a bus step, the AMap RouteBusLineItem objects in busLines are
 * copied into BusLineItem beans, the first is marked chosen, and they feed a nested horizontal
 * BusLineAdapter. The chosen bean fills the header (stations, duration, stop count, direction), is
 * stored as the header view's tag, and supplies the collapsible list of pass-station labels.
 * Tapping another line in the strip moves the chosen flag and rewrites the header and station
 * list. Tapping the header hands the tagged bean to the listener registered through
 * setOnBusLineInfoDeatilsListener.
 */
package com.valdato.business.ui.transfermap

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.route.RouteBusLineItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.entity.BusLineItem
import com.valdato.business.entity.SchemeBusStep
import com.valdato.libcommon.utils.StringUtils
import java.text.DecimalFormat
import kotlin.math.roundToInt

class BusLineInfoDeatilsAdapter(list: MutableList<SchemeBusStep>?) : BaseMultiItemQuickAdapter<SchemeBusStep, BaseViewHolder>(list) {

    init {
        //步行
        addItemType(SchemeBusStep.WALK, R.layout.item_bus_step_walk)
        //公交信息
        addItemType(SchemeBusStep.BUSLINE, R.layout.item_bus_step_line)
        // Railway and taxi steps reuse the walk layout, but convert only binds WALK and BUSLINE,
        // so these rows show the layout as inflated.
        addItemType(SchemeBusStep.RAILWAY, R.layout.item_bus_step_walk)
        addItemType(SchemeBusStep.TAXI, R.layout.item_bus_step_walk)
    }


    /**
     * Builds one grey label per station name; padding is in pixels while textSize is in sp.
     */
    private fun addStationView(str :String):View{
        val view=TextView(context)
        view.setTextColor(Color.parseColor("#9eadc2"))
        view.text=str
        view.setPadding(15,1,10,1)
        view.textSize=12f
        return view
    }

    override fun convert(holder: BaseViewHolder, item: SchemeBusStep) {
        // itemViewType is the type constant registered in init, so it picks which fields of the
        // step are read.
        when(holder.itemViewType) {
            SchemeBusStep.WALK -> {
                // Duration is in seconds; the distance is truncated to whole meters before
                // formatting.
                holder.setText(R.id.tvWalkTime, getFriendlyTime((item.walk.duration)))
                holder.setText(R.id.tvWalkDistance, "步行" + getFriendlyLength(item.walk.distance.toInt()))
                val navi=holder.getView<ImageView>(R.id.ivWalkNavi)
                navi.setOnClickListener {
                }
            }
            SchemeBusStep.BUSLINE -> {
                val rvRecyclerView = holder.getView<RecyclerView>(R.id.rvBusLines)
                // A fresh layout manager and inner adapter are attached on every bind, so a
                // recycled holder never shows another step's lines.
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                rvRecyclerView.layoutManager=manager
                val lItem = ArrayList<BusLineItem>()
                //接受数据
                if (!item.busLines.isNullOrEmpty()) {
                    for (i in item.busLines.indices) {
                        // Only index 0 is marked chosen, so the first line starts preselected and
                        // at most one bean is chosen.
                        val childBean = BusLineItem()
                        //判断默认选择那条公交
                        childBean.isChoose=(i == 0)
                        //全程
                        childBean.busLineName=(item.busLines[i] as RouteBusLineItem).busLineName
                        //上车站
                        childBean.startSite=((item.busLines[i] as RouteBusLineItem).departureBusStation.busStationName)
                        //下车站
                        childBean.endSite=((item.busLines[i] as RouteBusLineItem).arrivalBusStation.busStationName)
                        //持续时间
                        childBean.duration=((item.busLines[i] as RouteBusLineItem).duration.toLong())
                        //经过站数
                        childBean.passNum=((item.busLines[i] as RouteBusLineItem).passStationNum)
                        //全部站点信息
                        if (!(item.busLines[i] as RouteBusLineItem).passStations.isNullOrEmpty()){
                            for (passStation in (item.busLines[i] as RouteBusLineItem).passStations) {
                                childBean.passSiteList.add(passStation.busStationName)
                            }
                        }
                        lItem.add(childBean)
                    }
                }
                // The click handler below indexes lItem by adapter position, so this list and the
                // adapter's items must stay in the same order.
                val adapter = BusLineAdapter(R.layout.item_bus_line, lItem)
                rvRecyclerView.adapter=(adapter)
                val rlLine = holder.getView<LinearLayout>(R.id.llPassStations)
                // Clears stations and collapses the panel left over from a previous bind of this
                // recycled holder before the new ones are added.
                rlLine.removeAllViews()
                rlLine.visibility=View.GONE
                val ivOpenStop = holder.getView<ImageView>(R.id.ivOpenStop)
                ivOpenStop.setImageResource(R.drawable.ic_stations_collapsed)
                // This needs at least one bus line. If busLines is null or empty, lItem is empty
                // and the header is cleared instead.
                val startBean = lItem.firstOrNull { it.isChoose }
                if (startBean == null) {
                    holder.setText(R.id.tvStartSite, "")
                    holder.setText(R.id.tvEndSite, "")
                    holder.setText(R.id.tvDuration, "")
                    holder.setText(R.id.tvPassNum, "")
                    holder.setText(R.id.tvDirection, "")
                    // A null tag means a header tap reports null to the listener.
                    holder.getView<LinearLayout>(R.id.llBusLineInfo).tag = null
                    ivOpenStop.visibility = View.INVISIBLE
                    // Returning here skips the listener setup below, so the strip's new adapter
                    // has no item click handler.
                    return
                }
                //上车站
                holder.setText(R.id.tvStartSite,startBean.startSite)
                //下车站
                holder.setText(R.id.tvEndSite,startBean.endSite)
                //持续时间
                holder.setText(R.id.tvDuration,getFriendlyTime(startBean.duration))
                val llNavi = holder.getView<LinearLayout>(R.id.llBusLineInfo)
                // The tag holds the bean that the header click passes on; the item click handler
                // replaces it.
                llNavi.tag=startBean
                //经过站点
                holder.setText(R.id.tvPassNum,(startBean.passNum+1).toString()+"站")
                // 取线路名括号内 "--" 之后的部分作为方向
                val regex = Regex("\\(.*?\\)")
                // Each non-greedy parenthesised group is matched; "(A--B)" splits into "(A" and
                // "B)", and the last part without ")" gives "B 方向". With several groups, the last
                // one wins.
                for (result in regex.findAll(startBean.busLineName)) {
                    if (!StringUtils.isEmpty(result.value)) {
                        val arr = result.value.split("--")
                        holder.setText(R.id.tvDirection,arr[arr.size - 1].replace(")", "") + " 方向")
                    } else {
                        holder.setText(R.id.tvDirection,result.value + " 方向")
                    }
                }
                //站点信息
                if (!startBean.passSiteList.isNullOrEmpty()) {
                    // The toggle icon appears only when there are station labels; they are added
                    // while rlLine is still GONE, so the panel starts collapsed.
                    ivOpenStop.visibility=View.VISIBLE
                    for (stri in startBean.passSiteList) {
                        rlLine.addView(addStationView(stri))
                    }
                    //注册点击事件
                    ivOpenStop.setOnClickListener{
                        // isShown is false while rlLine is GONE, so each tap flips the panel and
                        // keeps the icon in step with it.
                        if (rlLine.isShown) {
                            rlLine.visibility=View.GONE
                            ivOpenStop.setImageResource(R.drawable.ic_stations_collapsed)
                        } else {
                            rlLine.visibility=View.VISIBLE
                            ivOpenStop.setImageResource(R.drawable.ic_stations_expanded)
                        }
                    }
                } else {
                    ivOpenStop.visibility=View.INVISIBLE
                }

                // Captures this holder's views and lItem, then repeats the header binding for the
                // tapped line, moves the chosen flag, and rebuilds the station panel collapsed.
                adapter.setOnItemClickListener { adapters, _, position ->
                    val updateBean = adapters.getItem(position) as BusLineItem
                    //上车站
                    holder.setText(R.id.tvStartSite,updateBean.startSite)
                    //下车站
                    holder.setText(R.id.tvEndSite,updateBean.endSite)
                    //持续时间
                    holder.setText(R.id.tvDuration,getFriendlyTime(updateBean.duration))

                    // 经过站点
                    holder.setText(R.id.tvPassNum,(updateBean.passNum + 1).toString() + "站")
                    // Updating the tag keeps a header tap in step with the line now shown.
                    val lineName = holder.getView<LinearLayout>(R.id.llBusLineInfo)
                    lineName.tag= updateBean

                    // 取线路名括号内 "--" 之后的部分作为方向
                    val regex = Regex("\\(.*?\\)")
                    for (result in regex.findAll(updateBean.busLineName)) {
                        if (!StringUtils.isEmpty(result.value)) {
                            val arr = result.value.split("--")
                            holder.setText(R.id.tvDirection,
                                arr[arr.size - 1].replace(")", "") + " 方向")
                        } else {
                            holder.setText(R.id.tvDirection,result.value + " 方向")
                        }
                    }
                    // All flags are cleared before the tapped one is set, so exactly one bean
                    // stays chosen.
                    for (d in lItem) {
                        d.isChoose=false
                    }
                    lItem[position].isChoose=true
                    // Rebinding every row makes BusLineAdapter repaint the chosen and normal
                    // backgrounds.
                    adapters.notifyDataSetChanged()
                    //站点信息
                    rlLine.visibility=View.GONE
                    // The old line's station labels must go before the tapped line's are added.
                    rlLine.removeAllViews()
                    //重置
                    ivOpenStop.setImageResource(R.drawable.ic_stations_collapsed)
                    // first cannot throw here because the tapped item's flag was just set.
                    val bean = lItem.first{ it.isChoose }
                    if (!bean.passSiteList.isNullOrEmpty()) {
                        ivOpenStop.visibility=View.VISIBLE
                        for (stri in bean.passSiteList) {
                            rlLine.addView(addStationView(stri))
                        }
                        //注册点击事件
                        ivOpenStop.setOnClickListener{
                            if (rlLine.isShown) {
                                rlLine.visibility=View.GONE
                                ivOpenStop.setImageResource(R.drawable.ic_stations_collapsed)

                            } else {
                                rlLine.visibility=View.VISIBLE
                                ivOpenStop.setImageResource(R.drawable.ic_stations_expanded)
                            }
                        }

                    } else {
                        // INVISIBLE keeps the icon's space, so the header layout does not shift
                        // between lines.
                        ivOpenStop.visibility=View.INVISIBLE
                    }

                }
                //点击事件
                holder.getView<LinearLayout>(R.id.llBusLineInfo).setOnClickListener { v->
                    val selBusLineItem = v?.tag as BusLineItem?
                    mOnBusLineInfoDeatilsListener?.onBusLineInfoBack(selBusLineItem)
                }
            }
        }
    }

    /**
     * Uses strict greater-than thresholds: 12345 gives "12公里", 1500 gives "1.5公里", and exactly
     * 10000 falls to the second branch as "10.0公里".
     */
    private fun getFriendlyLength(lenMeter: Int): String {
        if (lenMeter > 10000)
        //10 km
        {
            val dis = lenMeter / 1000f
            return dis.roundToInt().toString() + "公里"
        }

        if (lenMeter > 1000) {
            val dis = lenMeter / 1000f
            val fnum = DecimalFormat("##0.0")
            return fnum.format(dis) + "公里"
        }

        if (lenMeter > 100) {
            // Dividing by 50 and multiplying back leaves the value as it was, so 237 gives "237米".
            val dis = lenMeter / 50f * 50f
            return dis.roundToInt().toString() + "米"
        }

        // Zero becomes "10米"; other values up to 100 pass through, e.g. 45 gives "45米".
        var dis = lenMeter / 10f * 10f
        if (dis == 0f) {
            dis = 10f
        }

        return dis.roundToInt().toString() + "米"
    }

    /**
     * Seconds above 3600 give hours plus rounded minutes: 3725 gives hour 1 and 125/60 ≈ 2.08, so
     * "1小时2分钟". Exactly 3600 falls to the minutes branch as "60分钟".
     */
    private fun getFriendlyTime(second: Long): String {
        if (second > 3600) {
            val hour = second / 3600
            val miniate = second % 3600f / 60f
            return hour.toString() + "小时" +
                    miniate.roundToInt() + "分钟"
        }
        if (second >= 60) {
            // roundToInt rounds halves up, so 90 seconds gives "2分钟".
            val miniate = second / 60f
            return miniate.roundToInt().toString() + "分钟"
        }
        // Under 60 seconds the raw count is shown, e.g. "45秒".
        return second.toString() + "秒"
    }
    /**
     * 选择公交点击返回事件
     */
    private var mOnBusLineInfoDeatilsListener: OnBusLineInfoDeatilsListener? = null

    /**
     * 设置点击监听
     *
     * @param lis
     */
    fun setOnBusLineInfoDeatilsListener(lis: OnBusLineInfoDeatilsListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mOnBusLineInfoDeatilsListener = lis
    }

    /**
     * Receives the bean stored in the header tag, or null when the step had no bus lines.
     */
    interface OnBusLineInfoDeatilsListener {
        fun onBusLineInfoBack(busLineItem: BusLineItem?)
    }
}
