/*
 * Shows mixed search results as sections, each with a header title and its own nested list
 * adapter. A section is picked by its itemSectionType: Site sections bind SiteAdapter, Poi
 * sections bind PoiAdapter, and Line sections bind LineAdapter. A tap on a nested row records the
 * item in a LitePal history, then navigates. History is scoped to currentPickCity.areaCode and
 * trimmed to about ten rows per kind by deleting the row with the oldest savedbtime.
 */
package com.valdato.business.ui.search

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valdato.business.databinding.LayoutSearchHeaderItemBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.LocationStation
import com.valdato.business.entity.ModelSection
import com.valdato.business.entity.PoiModel
import com.valdato.business.entity.SectionEnum
import com.valdato.business.entity.SiteModel
import com.valdato.business.ui.routeplanning.RoutePlanningActivity
import com.valdato.libcommon.entity.currentPickCity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.litepal.LitePal
import org.litepal.extension.saveAll

/**
 * The three delegates test for different section types, so each section is claimed by exactly one
 * of them.
 */
class SearchSiteLinePoiAdapter(context: Context) : ListDelegationAdapter<List<ISiteLinePoiItem>>(
    siteAdapterDelegate(context),
    lineAdapterDelegate(context),
    poiAdapterDelegate(context)
)

/**
 * Despite its name, this delegate claims SectionEnum.Site sections and shows them with
 * SiteAdapter.
 */
fun lineAdapterDelegate(context: Context) =
    adapterDelegateViewBinding<ModelSection<List<ISiteLinePoiItem>>, ISiteLinePoiItem, LayoutSearchHeaderItemBinding>(//泛型<T /*子类*/, W /*父类*/, VB>
        { layoutInflater, root -> LayoutSearchHeaderItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ ->
            item.itemSectionType == SectionEnum.Site
        }
    ) {
        bind {
            binding.textView.text = item.itemSectionType.sectionTitle
            // An unchecked cast, which relies on Site sections carrying SiteModel items in model.
            val liveModels: MutableList<SiteModel> = item.model as MutableList<SiteModel>
            // Every bind creates a fresh nested adapter and click listener for the section.
            val siteAdapter = SiteAdapter()
            binding.listView.adapter = siteAdapter
            siteAdapter.setList(liveModels)
            siteAdapter.setOnItemClickListener { adapter, _, position ->
                val lineModel = adapter.getItem(position) as SiteModel
                //附近站点
                ARouter.getInstance().build("/home/nearsite").withObject("NEARSITE", mutableListOf(lineModel)).navigation()

                //这里可以直接插入, 但是需要判断,现存的数据有没有10条或者超过10条, 超过则需要删除最后一条之后再进行插入
                GlobalScope.launch {
                    delay(1000)

                    //查询当前城市站点表内的缓存数量
                    val findAll = LitePal.where("areadbcode=?", currentPickCity.areaCode).order("savedbtime desc").find(
                        SiteModel::class.java)
                    if (findAll?.isNullOrEmpty() == false && findAll.size >= 10) {
                        val findFirst = findAll.last()//由于一个城市是限制10条数据,所以这里需要进行对比处理,超出10条则需要删除最后一条数据,再把数据插入进去
                        val delete = LitePal.delete(SiteModel::class.java, findFirst.id)
                        LogUtils.e("delete count is $delete")
                    }
                    // If this site is already stored for the city, only its saveDbTime is
                    // refreshed. Otherwise the site and its lines are inserted.
                    val findFirst = LitePal.where("siteid = ? and areadbcode = ?", lineModel.siteId, currentPickCity.areaCode).findFirst(
                        SiteModel::class.java)
                    findFirst?.apply {
                        saveDbTime = System.currentTimeMillis()
                        val update = update(id)
                        LogUtils.e("update $update")
                    } ?: run {
                        val lineResps = lineModel.lineResps
                        if (lineResps.isNullOrEmpty().not()) {
                            // map changes each line in place and returns the same objects. It tags
                            // them with siteLineRelation 1 and the owning siteId, which keeps them
                            // apart from lines picked directly (relation 0).
                            lineModel.lineResps?.map {
                                it.siteLineRelation = 1
                                it.areaDbCode = currentPickCity.areaCode
                                it.siteDbId = lineModel.siteId
                                it
                            }?.saveAll()
                        }

                        lineModel.areaDbCode = currentPickCity.areaCode
                        lineModel.saveDbTime = System.currentTimeMillis()
                        val success = lineModel.save()
                        LogUtils.e("save $success")
                    }
                }
            }
        }
    }

fun poiAdapterDelegate(context: Context) =
    adapterDelegateViewBinding<ModelSection<List<ISiteLinePoiItem>>, ISiteLinePoiItem, LayoutSearchHeaderItemBinding>(//泛型<T /*子类*/, W /*父类*/, VB>
        { layoutInflater, root -> LayoutSearchHeaderItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ ->
            item.itemSectionType == SectionEnum.Poi
        }
    ) {
        // The user's current latLng goes to PoiAdapter along with the rows.
        bind {
            binding.textView.text = item.itemSectionType.sectionTitle
            val latLng = item.latLng
            val poiModels: MutableList<PoiModel> = item.model as MutableList<PoiModel>
            val poiAdapter = PoiAdapter(latLng)
            binding.listView.adapter = poiAdapter
            poiAdapter.setList(poiModels)
            poiAdapter.setOnItemClickListener { adapter, _, position ->
                // 将兴趣点数据存在本地数据库
                val poiModel = adapter.getItem(position) as PoiModel

                // Same cap as for sites: newest first, and at ten rows the oldest is deleted. This
                // runs on the click's own thread.
                val poiModels = LitePal.where("areadbcode=?", currentPickCity.areaCode).order("savedbtime desc").find(PoiModel::class.java)
                if (poiModels?.isNullOrEmpty() == false && poiModels.size >= 10) {
                    poiModels.lastOrNull()?.delete()
                }

                poiModel.areaDbCode = currentPickCity.areaCode
                poiModel.saveDbTime = System.currentTimeMillis()
                // Matching on poiid updates an existing row for this POI instead of adding a
                // duplicate.
                poiModel.saveOrUpdate("poiid = ?", poiModel.poiId)

                val endPointModel = LocationStation().apply {
                    stationName = poiModel.name
                    latitude = poiModel.latitude
                    longitude = poiModel.longitude
                    city = poiModel.city
                }
                val intent = Intent(context, RoutePlanningActivity::class.java)
                // Only the end point is filled from the POI. The start point is an empty
                // LocationStation, and poiRouteType is 0.
                intent.putExtra("startPoint", LocationStation())
                intent.putExtra("endPoint", endPointModel)
                intent.putExtra("poiRouteType", 0)
                context.startActivity(intent)
            }
        }
    }

/**
 * Despite its name, this delegate claims SectionEnum.Line sections and shows them with
 * LineAdapter.
 */
fun siteAdapterDelegate(context: Context) =
    adapterDelegateViewBinding<ModelSection<List<ISiteLinePoiItem>>, ISiteLinePoiItem, LayoutSearchHeaderItemBinding>(//泛型<T /*子类*/, W /*父类*/, VB>
        { layoutInflater, root -> LayoutSearchHeaderItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ ->
            item.itemSectionType == SectionEnum.Line
        }
    ) {
        bind {
            binding.textView.text = item.itemSectionType.sectionTitle
            val circleModels: MutableList<LineModel>? =
                item.model as MutableList<LineModel>
            val adapter = LineAdapter()
            binding.listView.adapter = adapter
            adapter.setList(circleModels)
            adapter.setOnItemClickListener { adapter, _, position ->
                //线路详情
                //将线路数据存在本地数据库
                val nearLineSite = adapter.getItem(position) as LineModel

                // Only rows with siteLineRelation 0 are counted, so lines stored under a site
                // (relation 1) do not use up this ten-row cap.
                val nearLineSiteModels =
                    LitePal.where("sitelinerelation = ? and areadbcode=?", "0", currentPickCity.areaCode).order("savedbtime desc")
                        .find(LineModel::class.java)
                if (nearLineSiteModels?.isNullOrEmpty() == false && nearLineSiteModels.size >= 10) {
                    nearLineSiteModels.lastOrNull()?.delete()
                }

                nearLineSite.siteLineRelation = 0
                nearLineSite.saveDbTime = System.currentTimeMillis()
                nearLineSite.areaDbCode = currentPickCity.areaCode
                // The match also requires relation 0, so a copy of the same line saved under a
                // site is left untouched.
                nearLineSite.saveOrUpdate("lineid = ? and sitelinerelation = ?", nearLineSite.lineId, "0")

                // The simulation map receives the line as "nearLine", with isAbleSwitch set to
                // "up".
                ARouter.getInstance().build("/home/simulationmap").withSerializable("nearLine", nearLineSite).withString("isAbleSwitch", "up").navigation()
            }
        }
    }
