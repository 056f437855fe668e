/*
 * Lets the user search bus lines within a chosen city and hand one back to the caller. Typing in
 * the search view triggers HomeViewModel.searchSiteOrLine with the current city's areaCode, and
 * registerObserve feeds the response's lineResps into the adapter. SearchCityActivity is launched
 * to change city, and its result replaces currentCity. Tapping a row finishes this screen with
 * result code 100088 and the chosen LineModel under "lineModel".
 */
package com.valdato.business.ui.search

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLineSearchBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.SiteOrLineModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.PickCityModel
import com.valdato.libcommon.entity.currentPickCity
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import amapview.EmptyViews
import java.io.Serializable

@Route(path = "/home/LineSearchActivity")
class LineSearchActivity : BaseActivity<ActivityLineSearchBinding>() {

    private val adapter by lazy { SearchLineAdapter() }

    override fun isActionBar() = true

    override val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Starts from the shared currentPickCity. Both the search and the city label read this field,
     * so a city change affects only later searches.
     */
    var currentCity: PickCityModel = currentPickCity

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("线路")

        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                binding.searchView.setSearchKeyWord("")
                // The keyword is cleared on every return from the city picker, but the city
                // changes only on result code 10087. A missing or wrongly typed extra falls back
                // to currentPickCity.
                if (result.resultCode == 10087) {
                    val data = result.data
                    currentCity = (data?.getSerializableExtra("currentCity") as? PickCityModel)
                        ?: currentPickCity
                    binding.textView.text = currentCity.cityName
                }
            }


        binding.apply {
            binding.textView.text = currentCity.cityName
            recyclerView.adapter = adapter
            searchView.setTextChangedHandler {
                // A blank query empties the list locally without calling the view model.
                if (it.isNullOrBlank()) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    viewModel.searchSiteOrLine(it.toString(), currentCity.areaCode)
                }
            }
        }

        setRightText("切换城市", R.color.rightTextColor) {
            launcher.launch(
                Intent(
                    this,
                    SearchCityActivity::class.java
                ).putExtra("currentCity", currentCity as Serializable)
            )

        }
        adapter.apply {
            setEmptyView(EmptyViews.getNoDataView(this@LineSearchActivity).apply {
                this.setBackgroundColor(Color.WHITE)
            })
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.data[position] as LineModel
            setResult(100088, Intent().putExtra("lineModel", item))
            finish()
        }


    }

    override fun registerObserve() {
        viewModel.searchSiteOrLineLiveData.observe(this, object :
            IStateObserver<SiteOrLineModel>(true) {


            override fun onError(e: Throwable?) {
                super.onError(e)
                toast(e?.message ?: "获取线路失败")
            }

            override fun onSuccess(data: BaseResp<SiteOrLineModel>) {
                super.onSuccess(data)
                // A false result only adds a toast; the list is still set from whatever lineResps
                // the response holds.
                if (data.result.not()) {
                    toast(data.resultDesc ?: "获取线路失败")
                }
                adapter.setList(data.data?.lineResps)
            }
        })
    }
}
