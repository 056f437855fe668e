/*
 * Lets the user pick a city from a searchable list and returns the pick to the caller. The list is
 * built once from copies of ApiPaths.ALL_PICK_CITY, and the entry matching the incoming
 * "currentCity" extra is pre-checked. Each edit in the search view swaps the adapter's data
 * between the full list and a filtered one. A tap moves the single checked flag onto the tapped
 * city, returns it under "currentCity" with result code 10087, and closes the screen.
 */
package com.valdato.business.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.constants.ApiPaths
import amapview.EmptyViews
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.ActivitySearchCityBinding
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.PickCityModel
import java.io.Serializable
import java.util.Locale

/**
 * 搜索城市
 */
@Route(path = "/home/searchCity")
class SearchCityActivity: BaseActivity<ActivitySearchCityBinding>() {

    /**
     * Each entry is copied, so toggling isChecked here changes only these copies and not the
     * objects held in ApiPaths.ALL_PICK_CITY.
     */
    private val cityList: List<PickCityModel> = ApiPaths.ALL_PICK_CITY.map {
        it.copy()
    }
    var currentCity: PickCityModel? = null

    private val adapter by lazy {
        object : BaseQuickAdapter<PickCityModel, BaseViewHolder>(R.layout.search_city_item) {
            override fun convert(holder: BaseViewHolder, item: PickCityModel) {
                holder.setText(R.id.cityName, item.chName)
                holder.setGone(R.id.checkedIcon, !item.isChecked)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("切换城市")
        val currentCityValue = intent.getSerializableExtra("currentCity")
        // A missing extra, or one of another type, leaves currentCity null.
        currentCity = if (currentCityValue is PickCityModel) currentCityValue else null
        // Only the first entry with the same areaCode is marked; if none matches, nothing starts
        // checked.
        cityList.firstOrNull {
            it.areaCode == currentCity?.areaCode
        }?.isChecked = true

        binding.recyclerView.adapter = adapter
        binding.searchView.setTextChangedHandler { text ->
            val words = text?.toString()?.lowercase(Locale.getDefault())
            if (words.isNullOrBlank()) {
                adapter.setList(cityList)
            } else {
                // A city is kept when the words occur in its chName, wholeSpell or simpleSpell.
                // The filtered list holds the same objects as cityList, so a later click still
                // changes the entries in cityList.
                adapter.setList(cityList.filter {
                    it.chName.contains(words) || it.wholeSpell.contains(words) || it.simpleSpell.contains(words)
                })
            }
        }
        adapter.setList(cityList)
        // The empty view shows whenever a filter leaves no matches.
        adapter.setEmptyView(EmptyViews.getNoDataView(this))
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position] as PickCityModel
            // Clearing every entry first keeps at most one city checked, even when the tapped row
            // comes from a filtered list.
            cityList.forEach {
                it.isChecked = false
            }
            model.isChecked = true
            adapter.notifyDataSetChanged()
            // The caller reads the picked city from the "currentCity" extra under result code
            // 10087.
            setResult(10087, Intent().putExtra("currentCity", model as Serializable))
            finish()
        }
    }

    override fun isActionBar() = true

    override fun isSetStatusBar() = true
}
