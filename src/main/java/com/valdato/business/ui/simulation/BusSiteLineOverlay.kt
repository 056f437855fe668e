/*
 * Draws one bus route on an AMap map: a single polyline through the route points, start and end
 * icons for the first and last stations, a station icon for every station, and a hidden name label
 * for each station. The constructor only stores the point and station lists, and nothing appears
 * until addToMap is called. Line colour and width must be set before that call, because they are
 * read when the polyline options are built. The created polylines and markers are kept in lists,
 * and zoomToSpan later fits the camera to the same stored data.
 */
package com.valdato.business.ui.simulation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.valdato.business.R
import com.valdato.business.entity.SimStationModel
import com.valdato.libcommon.utils.StringUtils

/**
 * mAMap may be null; every map call below goes through a safe call, so a null map means no map
 * objects are added and zoomToSpan does nothing.
 */
class BusSiteLineOverlay(private val context: Context, private val mAMap: AMap?, mLineList: List<LatLng>?, mSiteList: List<SimStationModel>?) {

    private val mBusLinePolylines = mutableListOf<Polyline?>()
    private val mBusStationMarks = mutableListOf<Marker?>()
    private var mLineList: List<LatLng>? = ArrayList()
    private var mSiteList: List<SimStationModel>? = ArrayList()
    private var busColor: Int = Color.parseColor("#007EFD")
    private var buslineWidth = 18F
    private var mContext: Context? = null
    private var busBit: BitmapDescriptor? = null
    private var startBit: BitmapDescriptor? = null
    private var endBit: BitmapDescriptor? = null
    /**
     * Public so callers can show or hide the station name labels, which addToMap creates
     * invisible; it holds one entry per station in list order, and an entry is null when the map
     * was null.
     */
    var mBusStationNameMarks = mutableListOf<Marker?>()

    init {
        this.mLineList = mLineList
        this.mSiteList = mSiteList
        this.mContext = context
    }

    /**
     * Returns null for a null model; zIndex 10 keeps the end icon above the zIndex 5 station icon
     * that addToMap also places at the same spot.
     */
    private fun getEndMarkerOptions(model: SimStationModel?): MarkerOptions? = model?.let {
        MarkerOptions()
            .setGps(true)
            .position(LatLng(it.latitude, it.longitude))
            .title(it.siteName)
            .anchor(0.5f, 0.5f)
            .icon(getEndBitmapDescriptor())
            .zIndex(10f)
    }

    /**
     * Same as the end marker but with the start icon; a null model gives null.
     */
    private fun getStartMarkerOptions(model: SimStationModel?): MarkerOptions? = model?.let {
        MarkerOptions()
            .setGps(true)
            .position(LatLng(it.latitude, it.longitude))
            .title(it.siteName)
            .anchor(0.5f, 0.5f)
            .icon(getStartBitmapDescriptor())
            .zIndex(10f)
    }

    /**
     * Stations with a non-empty sitePurpose take the station drawable directly, and the others go
     * through getBusBitmapDescriptor with their bigSiteFlag.
     */
    private fun getMarkerOptions(model: SimStationModel?): MarkerOptions? = model?.let {
        if (!StringUtils.isEmpty(it.sitePurpose)) {
            MarkerOptions()
                .setGps(true)
                .position(LatLng(it.latitude, it.longitude))
                .title(it.siteName)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_station))
                .zIndex(5f)
        } else {
            MarkerOptions()
                .setGps(true)
                .position(LatLng(it.latitude, it.longitude))
                .title(it.siteName)
                .anchor(0.5f, 0.5f)
                .icon(getBusBitmapDescriptor(it.bigSiteFlag))
                .zIndex(5f)
        }
    }

    /**
     * Stores the created descriptor in busBit as well as returning it, so busBit holds the one
     * from the latest call.
     */
    private fun getBusBitmapDescriptor(bigSiteFlag: Int): BitmapDescriptor? {
        busBit = if (bigSiteFlag == 1) {
            BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_station)
        } else {
            BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_station)
        }
        return busBit
    }

    private fun getStartBitmapDescriptor(): BitmapDescriptor? {
        startBit = BitmapDescriptorFactory.fromResource(R.drawable.ic_start_station)
        return startBit
    }

    private fun getEndBitmapDescriptor(): BitmapDescriptor? {
        endBit = BitmapDescriptorFactory.fromResource(R.drawable.ic_end_station)
        return endBit
    }

    /**
     * 添加所有的线段到地图
     */
    fun addToMap() {
        // Skipped for a null or empty point list, so a route with stations only still gets its
        // markers.
        if (!mLineList.isNullOrEmpty()) {
            val polylineOptions = PolylineOptions()
                .color(busColor)
                .width(buslineWidth)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            polylineOptions.setPoints(mLineList)
            mBusLinePolylines.add(mAMap?.addPolyline(polylineOptions))
        }
        if (!mSiteList.isNullOrEmpty()) {
            // The first and last stations get their own markers here and again in the loop below,
            // so each end has two markers at the same point; with a single station, both end
            // markers land on it.
            val startMarker = mAMap?.addMarker(getStartMarkerOptions(mSiteList?.firstOrNull()))
            startMarker?.`object` = mSiteList?.firstOrNull()
            // Markers are made unclickable, but the station model is still attached through object
            // for code that reads it back.
            startMarker?.isClickable = false
            mBusStationMarks.add(startMarker)

            val endMarker = mAMap?.addMarker(getEndMarkerOptions(mSiteList?.lastOrNull()))
            endMarker?.`object` = mSiteList?.lastOrNull()
            endMarker?.isClickable = false
            mBusStationMarks.add(endMarker)
            for (temp in mSiteList.orEmpty()) {
                val stationMarker = mAMap?.addMarker(getMarkerOptions(temp))
                stationMarker?.`object` = temp
                stationMarker?.isClickable = false
                mBusStationMarks.add(stationMarker)

                // The label view is drawn once into a bitmap; anchor (0.5, 1) puts its bottom
                // centre on the station so the label sits above it, and it starts hidden with no
                // info window.
                val siteNameMark = mAMap?.addMarker(
                    MarkerOptions()
                        .setGps(true)
                        .position(LatLng(temp.latitude, temp.longitude))
                        .icon(BitmapDescriptorFactory.fromView(initMarker(temp)))
                        .title(temp.siteName)
                        .anchor(0.5f, 1f)
                        .visible(false)
                        .zIndex(5f)
                        .infoWindowEnable(false)
                )
                mBusStationNameMarks.add(siteNameMark)
            }
        }
    }


    //自定义线路颜色
    fun setLineColor(color: Int) {
        // Only polylines added by later addToMap calls use this colour; an already added polyline
        // keeps its colour.
        busColor = color
    }

    //自定义线路宽度
    fun setLineWidth(width: Float) {
        // Like the colour, the width is read only when addToMap builds the polyline options.
        buslineWidth = width
    }

    /**
     * Inflates the name-label layout without a parent; the !! calls throw if the layout lacks
     * tv_site_name or ll_start_site.
     */
    private fun initMarker(stationModel: SimStationModel): View {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_station_name_marker, null)
        val findViewById = inflate.findViewById<TextView>(R.id.tv_site_name)!!
        val llStartSite = inflate.findViewById<LinearLayout>(R.id.ll_start_site)!!
        findViewById.text = stationModel.siteName
        // Example: a station with sort 3 when mixSiteSort is 3 gets white text on the selected
        // background, and any other value gets dark text on the normal background.
        if (stationModel.sort == stationModel.mixSiteSort) {  //当前选中的站点
            findViewById.setTextColor(Color.parseColor("#ffffff"))
            llStartSite.setBackgroundResource(R.drawable.bg_site_name_selected)
        } else {
            findViewById.setTextColor(Color.parseColor("#ff333333"))
            llStartSite.setBackgroundResource(R.drawable.bg_site_name_normal)
        }
        return inflate
    }

    /**
     * A null list returns the bounds of a builder with no points included.
     */
    private fun getLatLngBounds(points: List<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        if (points === null) return builder.build()
        for (point in points) {
            builder.include(point)
        }
        return builder.build()

    }

    /**
     * 移动镜头到当前的视角。
     * 设置可以看到所有站点和线路的视窗
     */
    fun zoomToSpan() {
        // Returns without touching the camera when there is no map.
        val aMap = mAMap ?: return
        try {
            val latlngList = ArrayList<LatLng>()
            if (!mSiteList.isNullOrEmpty()) {
                for (item in mSiteList.orEmpty()) {
                    latlngList.add(LatLng(item.latitude, item.longitude))
                }
            }
            // The route line takes priority, and station coordinates decide the view only when the
            // line list is null or empty; 100 is the padding passed to newLatLngBounds.
            if (!mLineList.isNullOrEmpty()) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(mLineList), 100))
            } else if (latlngList.isNotEmpty()) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(latlngList), 100))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
