/*
 * Shows a search screen for transit lines, stations and map points of interest (POIs) in the
 * currently picked city. A blank search box shows saved history from LitePal, and typed text
 * triggers a backend line and site search through HomeViewModel. That search is then followed by
 * an AMap POI search. All paths rebuild the shared modelSectionList and hand it to
 * SearchSiteLinePoiAdapter, with LoadSir switching between the loading, empty and content states.
 * On start, the screen asks for location permission and tries to get a position fix before the
 * first history load, so that POI sections carry the user's coordinates.
 */
package com.valdato.business.ui.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.apkfuns.logutils.LogUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.valdato.business.databinding.ActivitySearchBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.ModelSection
import com.valdato.business.entity.PoiModel
import com.valdato.business.entity.SectionEnum
import com.valdato.business.entity.SiteModel
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.widget.divider.RecycleViewBottomDivider
import com.valdato.libcommon.widget.loadsir.statecallback.EmptyCallback
import com.valdato.libcommon.widget.loadsir.statecallback.LoadingCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.navigation.AmapLocationHelper
import org.litepal.LitePal
import permissionui.PermissionDescription

@Route(path = "/home/search")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Registered on the RecyclerView in initView; every state change below goes through it, so it
     * must not be touched before initView runs.
     */
    private lateinit var loadService: LoadService<Any>
    /**
     * Read once in initView, while the search and clear-history paths read
     * currentPickCity.areaCode again at call time.
     */
    private var areaCode: String? = null
    /**
     * Private and never reassigned here, so isActionBar always returns false.
     */
    private var showActionBar = false
    /**
     * These stay 0.0 until a location callback reports errorCode 0, and they are passed as the
     * LatLng origin of every Poi section.
     */
    var startLatitude = 0.0
    var startLongitude = 0.0
    private val adapter by lazy { SearchSiteLinePoiAdapter(this) }
    override val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    /**
     * Shared by the history, backend and POI paths; each path clears it and re-adds sections in
     * the order Line, Site, Poi.
     */
    val modelSectionList = mutableListOf<ModelSection<List<ISiteLinePoiItem>>>()

    override fun isActionBar(): Boolean = showActionBar

    override fun initView(savedInstanceState: Bundle?) {

        areaCode = currentPickCity.areaCode

        // The returned LoadService replaces the RecyclerView's place in the layout, so state
        // callbacks cover only the list area.
        loadService = LoadSir.getDefault().register(binding.rvSiteOrLinePoi)


        binding.ivBack.setOnClickListener {
            finish()
        }

        // A null, empty or whitespace-only query falls back to history, and any other text starts
        // the remote search whose result arrives in registerObserve.
        binding.searchBar.setTextChangedHandler {
            if (it.isNullOrBlank()) {
                queryDbData(areaCode)
            } else {
                viewModel.searchSiteOrLine(it.toString(), currentPickCity.areaCode)
            }
        }

        binding.rvSiteOrLinePoi.addItemDecoration(RecycleViewBottomDivider(this, 10f, 0))
        adapter.setItems(modelSectionList)
        binding.rvSiteOrLinePoi.adapter = adapter


        // Deletes only rows whose areadbcode matches the current city, then empties the list and
        // hides the history header and clear button.
        binding.tvClearhistory.clickRepeatN {
            LitePal.deleteAll(LineModel::class.java, "areadbcode=?", currentPickCity.areaCode)
            LitePal.deleteAll(SiteModel::class.java, "areadbcode=?", currentPickCity.areaCode)
            LitePal.deleteAll(PoiModel::class.java, "areadbcode=?", currentPickCity.areaCode)
            modelSectionList.clear()
            adapter.setItems(modelSectionList)
            binding.rvSiteOrLinePoi.adapter = adapter
            gone(binding.tvHistory)
            gone(binding.tvClearhistory)
            loadService.showCallback(EmptyCallback::class.java)
        }
        // Runs last, so the list and LoadService exist before any location or history callback
        // uses them.
        initPermission()
    }

    private fun initPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .description(PermissionDescription())
                .request { granted, denied ->
                    if (denied.isEmpty()) {
                        LogUtils.d("所有申请的权限都已通过")
                        // Only reached when no permission was denied; the location callback then
                        // loads history itself.
                        startLocation()

                    } else {
                        toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                        // History loads without a fix, so Poi sections get the default 0.0, 0.0
                        // origin.
                        queryDbData(areaCode)
                    }
                }
    }


    override fun registerObserve() {
        super.registerObserve()
        viewModel.searchSiteOrLineLiveData.observe(this, object : IStateObserver<SiteOrLineModel>() {

            // Backend sections are dropped on error, but the POI search still runs, so POIs can
            // appear on their own.
            override fun onError(e: Throwable?) {
                super.onError(e)
                modelSectionList.clear()
                poiSearch(binding.searchBar.searchKeyWord.orEmpty(), "", currentPickCity.chName)
            }

            override fun onLoading() {
                super.onLoading()
                loadService.showCallback(LoadingCallback::class.java)
            }

            // A null model or empty lists add no sections, and the POI search runs either way to
            // append its section after Line and Site.
            override fun onSuccess(model: SiteOrLineModel?) {
                super.onSuccess(model)
                modelSectionList.clear()
                if (null != model) {
                    if (!model.lineResps.isNullOrEmpty()) {
                        modelSectionList.add(ModelSection(model.lineResps, SectionEnum.Line))
                    }
                    if (!model.siteResps.isNullOrEmpty()) {
                        modelSectionList.add(ModelSection(model.siteResps, SectionEnum.Site))
                    }
                }
                // An empty type string searches all POI types, limited to the picked city by its
                // Chinese name.
                poiSearch(binding.searchBar.searchKeyWord.orEmpty(), "", currentPickCity.chName)
            }
        })
    }


    /**
     * Restricts results to cityName and sorts them by distance; the listener fires asynchronously,
     * and an AMapException is only printed, leaving the load state as it was.
     */
    private fun poiSearch(keyword: String, poiType: String? = null, cityName: String) {
        try {
            val query = PoiSearchV2.Query(keyword, poiType, cityName)
            query.setCityLimit(true)
            query.setDistanceSort(true)
            val poiSearch = PoiSearchV2(this, query)
            poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(poiResult: PoiResultV2?, resultCode: Int) {
                    // Only result code 1000 goes into the POI-handling branch; every other code
                    // shows just the backend sections.
                    if (resultCode == 1000) {
                        if (poiResult?.query == null) { //搜索POI的结果
                            loadService.showCallback(EmptyCallback::class.java)
                            toast("")
                        } else {
                            val poiItems = poiResult.pois
                            // With no POIs, the empty page is shown and the list is not re-bound,
                            // even if backend sections were added.
                            if (poiItems.isNullOrEmpty()) {
                                loadService.showCallback(EmptyCallback::class.java)
                            } else {
                                val poiChatList = mutableListOf<PoiModel>()
                                lifecycleScope.launch {
                                    poiResult.pois?.asFlow()?.map {
                                        // Each PoiItemV2 becomes an unsaved PoiModel with type 0;
                                        // the address joins the parts with no separator, so
                                        // province "A", city "B", district "C" and snippet "D"
                                        // give "ABCD".
                                        val poiModel = PoiModel()
                                        poiModel.poiId = it.poiId
                                        poiModel.city = it.cityName
                                        poiModel.isStart = false
                                        poiModel.name = it.title
                                        poiModel.latitude = it.latLonPoint.latitude
                                        poiModel.longitude = it.latLonPoint.longitude
                                        poiModel.type = 0
                                        poiModel.address = it.provinceName + it.cityName + it.adName + it.snippet
                                        return@map poiModel
                                    }?.flowOn(Dispatchers.IO)?.onCompletion {
                                        if (poiChatList.isNotEmpty()) {
                                            modelSectionList.add(ModelSection(
                                                    poiChatList,
                                                    SectionEnum.Poi,
                                                    LatLng(startLatitude, startLongitude)))
                                        }

                                        // Both branches show the results header and hide the clear
                                        // button, since results cannot be cleared like history.
                                        if (modelSectionList.isNotEmpty()) {
                                            binding.tvHistory.text = "搜索结果"
                                            visible(binding.tvHistory)
                                            gone(binding.tvClearhistory)
                                            loadService.showSuccess()
                                        } else {
                                            binding.tvHistory.text = "搜索结果"
                                            visible(binding.tvHistory)
                                            gone(binding.tvClearhistory)
                                            loadService.showCallback(EmptyCallback::class.java)
                                        }
                                        // The adapter is given the list and re-attached after each
                                        // rebuild.
                                        adapter.setItems(modelSectionList)
                                        binding.rvSiteOrLinePoi.adapter = adapter
                                    }?.flowOn(Dispatchers.Main)?.collect {
                                        poiChatList.add(it)
                                    }
                                }
                            }
                        }

                    } else {
                        // Backend sections still show here; the header is hidden when there is
                        // nothing to show.
                        if (modelSectionList.isNotEmpty()) {
                            binding.tvHistory.text = "搜索结果"
                            visible(binding.tvHistory)
                            gone(binding.tvClearhistory)
                            loadService.showSuccess()
                        } else {
                            binding.tvHistory.text = "搜索结果"
                            gone(binding.tvHistory)
                            gone(binding.tvClearhistory)
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                        adapter.setItems(modelSectionList)
                        binding.rvSiteOrLinePoi.adapter = adapter
                    }
                }

                // Single-item lookups are not issued here, so this callback does nothing.
                override fun onPoiItemSearched(poiItem: PoiItemV2?, resultCode: Int) {}
            })
            // Returns at once, and the result arrives in onPoiSearched.
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the saved history for one area code and rebuilds the list from it.
     */
    private fun queryDbData(areaCode: String? = null) {
        lifecycleScope.launch {
            flow {
                // The three queries run concurrently; lines are limited to rows whose
                // sitelinerelation is "0", and sites load eagerly (find with true) so their
                // associated records come with them.
                val lineDeferred = async {
                    LitePal.where("sitelinerelation = ? and areadbcode=?", "0", areaCode)
                            .order("savedbtime desc")
                            .find(LineModel::class.java)
                }
                val siteDeferred = async {
                    LitePal.where("areadbcode=?", areaCode)
                            .order("savedbtime desc")
                            .find(SiteModel::class.java, true)
                }
                val poiDeferred = async {
                    LitePal.where("areadbcode=?", areaCode)
                            .order("savedbtime desc")
                            .find(PoiModel::class.java)
                }
                // All three results are awaited before the list is cleared, so a failed query
                // leaves the earlier sections in place and ends in catch.
                val lineDaoModel = lineDeferred.await()
                val siteDaoModel = siteDeferred.await()
                val poiModel = poiDeferred.await()

                // The list is changed on the IO dispatcher, and the same instance is emitted to
                // the collector.
                modelSectionList.clear()
                if (!lineDaoModel.isNullOrEmpty()) {
                    modelSectionList.add(ModelSection(lineDaoModel, SectionEnum.Line))
                }
                if (!siteDaoModel.isNullOrEmpty()) {
                    modelSectionList.add(ModelSection(siteDaoModel, SectionEnum.Site))
                }
                if (!poiModel.isNullOrEmpty()) {
                    modelSectionList.add(ModelSection(poiModel, SectionEnum.Poi, LatLng(startLatitude, startLongitude)))
                }
                emit(modelSectionList)
            }.flowOn(Dispatchers.IO).onStart {
                loadService.showCallback(LoadingCallback::class.java)
            }.catch {
                loadService.showCallback(EmptyCallback::class.java)
            }.collect {
                // A non-empty history shows the history header and the clear button; an empty one
                // hides both behind the empty page.
                if (it.isNotEmpty()) {
                    loadService.showSuccess()
                    binding.tvHistory.text = "搜索历史"
                    visible(binding.tvHistory)
                    visible(binding.tvClearhistory)
                } else {
                    loadService.showCallback(EmptyCallback::class.java)
                    binding.tvHistory.text = "搜索历史"
                    gone(binding.tvHistory)
                    gone(binding.tvClearhistory)
                }
                adapter.setItems(it)
                binding.rvSiteOrLinePoi.adapter = adapter
            }

        }
    }


    /**
     * Builds a new AmapLocationHelper on each call and keeps no reference to it.
     */
    private fun startLocation() {
        val locationHelper = AmapLocationHelper(this)
        locationHelper.registerListener { location ->
            if (null != location) {
                when (location.errorCode) {
                    0 -> {
                        val address = location.address
                        LogUtils.e(address)
                        // The coordinates change only on errorCode 0, and other codes keep the
                        // previous values.
                        startLatitude = location.latitude
                        startLongitude = location.longitude
                    }
                    else -> {
                    }
                }
            }
            // Runs on every callback, including null or failed locations, so history appears even
            // without a fix, and it comes after the coordinate update so Poi sections use it.
            queryDbData(areaCode)
        }.start()
    }


}
