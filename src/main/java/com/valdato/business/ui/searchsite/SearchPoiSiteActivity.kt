/*
 * Lets the user pick a place from saved history, from keyword POI search results or from the
 * device's current fix, and returns it to the caller through setResult with RESULTCODE. Typing
 * runs poiSearch, whose asynchronous callback turns the results into LocationSiteModel objects and
 * passes them to callSearchTheSiteList. Clearing the text reloads history from LitePal, newest
 * first. mLocSiteList backs the adapter: it is either refilled in place or reassigned and then
 * pushed with setList. At start-up a permission request leads to a location fix that gives the
 * adapter its reference point before history is shown.
 */
package com.valdato.business.ui.searchsite

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import amapview.EmptyViews
import app.navigation.AmapLocationHelper
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.apkfuns.logutils.LogUtils
import com.valdato.business.R
import com.valdato.business.databinding.ActivitySearchsiteBinding
import com.valdato.business.entity.LocationSiteModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.utils.StringUtils
import com.valdato.libcommon.widget.divider.RecycleViewBottomDivider
import com.hjq.permissions.XXPermissions
import org.litepal.LitePal
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

/**
搜索的地址
 */
class SearchPoiSiteActivity : BaseActivity<ActivitySearchsiteBinding>() {
    /**
     * Set only by a successful start-up fix; it stays null if the fix fails or permission is
     * denied.
     */
    private var mLatlng: LatLng? = null
    /**
     * Comes from the caller's "type" extra and is echoed back as TYPE_CODE; values 1, 2 and 3
     * block the my-location option.
     */
    private var selectType: Int = 0
    private var isActionBar: Boolean = false

    private var mSearchAdapter: SearchSiteAdapter? = null
    private var mLocSiteList: MutableList<LocationSiteModel>? = mutableListOf()
    /**
     * Keyword of the newest search; callbacks for any other keyword are ignored.
     */
    private var mLastKeyWord: String? = null

    companion object {
        /**
         * The same code is used for both exits, a list item and my location.
         */
        const val RESULTCODE = 4132
    }

    override fun isActionBar(): Boolean {
        return isActionBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mBinding = binding

        selectType = intent.getIntExtra("type", 0)

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mSearchAdapter =
            SearchSiteAdapter(R.layout.item_search_site, mLocSiteList)
        mBinding.recyclerView.adapter = mSearchAdapter
        mBinding.recyclerView.addItemDecoration(
            RecycleViewBottomDivider(
                this,
                1f,
                Color.parseColor("#F2F3F5")
            )
        )
        mSearchAdapter?.setEmptyView(EmptyViews.getNoDataView(this))

        // Non-empty text starts a search limited to currentPickCity; empty text switches back to
        // saved history.
        mBinding.searchView.setTextChangedHandler {
            if (!StringUtils.isEmpty(it.toString())) {
                mBinding.tvSearchTitle.text = "搜索结果"
                //常用清除按钮新消失
                mBinding.tvClearHistory.visibility = View.GONE
                poiSearch(it.toString(), "", currentPickCity.cityName)
            } else {
                // Clearing the keyword makes any search still in flight return early, so late
                // results cannot overwrite the history list.
                mLastKeyWord = null
                mLocSiteList?.clear()
                mBinding.tvSearchTitle.text = "搜索历史"
                mBinding.tvClearHistory.visibility = View.VISIBLE
                // Reassigns the list object rather than refilling it, ordered by savedbtime
                // descending.
                mLocSiteList = LitePal.order("savedbtime desc")
                    .find(LocationSiteModel::class.java)
                if (mLocSiteList != null && mLocSiteList!!.isNotEmpty()) {
                    mBinding.llSearchList.visibility = View.VISIBLE
                } else {
                    mBinding.llSearchList.visibility = View.GONE
                }
                mSearchAdapter?.setList(mLocSiteList)
            }
        }

        // Before returning, a picked item is stored as history, with at most one new record per
        // name.
        mSearchAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LocationSiteModel

            //获取重名的实体地址
            var repeatModelList =
                LitePal.findAll(LocationSiteModel::class.java)?.filter { e -> e.name == item.name }
            //如果有重复的，找出第一个相同名称的实体，然后更新其保存时间
            if (repeatModelList != null && repeatModelList.isNotEmpty()) {
                // Picks the first same-name record in findAll order; only that record's time is
                // refreshed, and other duplicates are left as they are.
                var repeatModel =
                    repeatModelList.first { locationSiteModel ->
                        locationSiteModel.name == item.name
                    }
                repeatModel?.saveDbTime = System.currentTimeMillis()
                repeatModel?.update(repeatModel!!.id)
            }
            //如果没有名称相同的，直接保存新的实体
            else {
                // A new name is saved; search results already carry a saveDbTime set when they
                // were converted.
                item.save()
            }

            val resultIntent = Intent()
            resultIntent.putExtra("RESULTDATA", item)
            resultIntent.putExtra("TYPE_CODE", selectType)
            setResult(RESULTCODE, resultIntent)
            finish()
        }

        // Request type 1 leads to startLocation once both permissions are granted.
        initPermission(1)

        //使用我的位置
        mBinding.llMyLocation.setOnClickListener {
            if (selectType == 1 || selectType == 2 || selectType == 3) {
                toast("常用位置不能选择我的位置")
            } else {
                initPermission(2)
            }
        }

        //清除历史记录
        mBinding.tvClearHistory.setOnClickListener {
            mBinding.llSearchList.visibility = View.GONE
            // Removes every stored history record, not only the ones shown.
            LitePal.deleteAll(LocationSiteModel::class.java)
            mLocSiteList?.clear()
            mSearchAdapter?.setList(mLocSiteList)
        }
    }

    /**
     * 权限申请
     */
    private fun initPermission(type: Int) {
        // Both fine and coarse location must be granted; type 1 runs startLocation and any other
        // value runs myLocation, while any denial only shows a toast.
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList -> //回调，已经授权的权限，未授权的权限
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    if (type == 1) {
                        startLocation()
                    } else {
                        myLocation()
                    }
                } else {
                    toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                }
            }
    }

    /**
     * 我的位置
     */
    private fun myLocation() {
        AmapLocationHelper(this).registerListener(mCallMyLocationListener).start()
    }

    /**
     * 开始进行poi搜索
     */
    fun poiSearch(keyWord: String?, region: String? = null, city: String?) {
        // Recorded before the query is built, so the callback's keyword check always compares
        // against the newest input.
        mLastKeyWord = keyWord
        //构造 PoiSearch 对象，并设置监听
        try {
            // City-limited, distance-sorted, single page of up to 100 results; later pages are
            // never requested.
            val seatchTab =
                PoiSearchV2.Query(keyWord, region, city)
            //设置搜索属性
            //指定搜索是否强制限制在当前城市
            seatchTab.cityLimit = true;
            //设置是否按照距离排序
            seatchTab.setDistanceSort(true);
            //设置每页多少条数据
            seatchTab.pageSize = 100;
            //设置请求第几页
            seatchTab.pageNum = 0;

            val poiSearch = PoiSearchV2(this, seatchTab)
            //设置搜索监听
            poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                /**
                 * POI查询结果回调
                 * @param result 通过关键字、城市code，查询结果
                 * @param rcode 返回结果的响应码，成功返回1000
                 */
                override fun onPoiSearched(result: PoiResultV2?, rcode: Int) {
                    // Example: typing "a" then "ab" sends two queries; when the "a" callback
                    // arrives, mLastKeyWord is "ab", so it returns.
                    if (keyWord != mLastKeyWord) return
                    // Any other response code is ignored silently, and the current list stays
                    // shown.
                    if (rcode == 1000) { //搜索成功
                        if (result != null && (result.query != null)) {
                            if (result.pois != null && result.pois!!.isNotEmpty()) {
                                val locationSiteList: MutableList<LocationSiteModel> =
                                    mutableListOf()
                                //将搜索到的poiitems转换为地址实体
                                for (item in result.pois) {
                                    val locSite = LocationSiteModel()
                                    locSite.city = item.cityName
                                    locSite.isStart = false
                                    locSite.name = item.title
                                    locSite.latitude = item.latLonPoint.latitude
                                    locSite.longitude = item.latLonPoint.longitude
                                    locSite.type = 0
                                    locSite.saveDbTime = System.currentTimeMillis()
                                    // Concatenates province, city, district and snippet with no
                                    // separators.
                                    locSite.address =
                                        item.provinceName + item.cityName + item.adName + item.snippet

                                    locationSiteList.add(locSite)
                                }
                                callSearchTheSiteList(locationSiteList)
                            } else {
                                // A successful search with no POIs clears the list and hides the
                                // container.
                                callSearchTheSiteList(mutableListOf())
                            }
                        } else {
                            // A missing result or query only shows a toast; the list is left
                            // unchanged.
                            toast("数据为空")
                        }
                    }
                }

                override fun onPoiItemSearched(id: PoiItemV2?, rcode: Int) {
                }

            })
            //异步搜索
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            // A failure while building or starting the search is only printed; the list stays as
            // it was.
            e.printStackTrace()
        }
    }

    /**
     * 程序刚启动的时候，需要先进行定位操作，要不然不好对地址进行位置排序
     */
    private fun startLocation() {
        AmapLocationHelper(this).registerListener(mListener).start()
    }

    /**
     * Runs on failure too: history is then not loaded, so whatever list is current is shown again
     * without distances.
     */
    private val mListener = AMapLocationListener { location ->
        if (location != null && location?.errorCode == 0) {
            mLatlng = LatLng(location.latitude, location.longitude)
            LogUtils.e(mLatlng.toString())
            // Set before setList so that the rows bound next can compute their distances.
            mSearchAdapter?.setMyLocationLatLng(mLatlng)
            mLocSiteList = LitePal.order("savedbtime desc")
                .find(LocationSiteModel::class.java)
        }
        if (mLocSiteList != null && mLocSiteList!!.isNotEmpty()) {
            binding.llSearchList.visibility = View.VISIBLE
        } else {
            binding.llSearchList.visibility = View.GONE
        }
        mSearchAdapter?.setList(mLocSiteList)
    }

    //我的位置定位的回调
    private val mCallMyLocationListener = AMapLocationListener { location ->
        if (location != null && location.errorCode == 0) {
            val mLocationLatLng = LatLng(location.latitude, location.longitude)
            val mLocSite = LocationSiteModel()
            mLocSite.name = "我的位置"
            mLocSite.latitude = mLocationLatLng.latitude
            mLocSite.longitude = mLocationLatLng.longitude
            mLocSite.city = location.city

            val resultIntent = Intent()
            resultIntent.putExtra("RESULTDATA", mLocSite)
            resultIntent.putExtra("TYPE_CODE", selectType)
            setResult(RESULTCODE, resultIntent)
            finish()
        } else {
            toast("定位失败")
        }
    }

    /**
     * Copies the results into the shared list in place, and hides the container when there are
     * none.
     */
    fun callSearchTheSiteList(mLocationSiteList: List<LocationSiteModel>) {
        if (mLocationSiteList.isNotEmpty()) {
            binding.llSearchList.visibility = View.VISIBLE
            mLocSiteList?.clear()
            mLocSiteList?.addAll(mLocationSiteList)
            mSearchAdapter?.setList(mLocSiteList)
        } else {
            binding.llSearchList.visibility = View.GONE
            mLocSiteList?.clear()
            mSearchAdapter?.setList(mLocSiteList)
        }
    }
}
