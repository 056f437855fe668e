/*
 * Lists the user's submitted lost-and-found records through LostFoundViewModel, 20 per page, and
 * shows a loading indicator while each request runs. loadData sends pageSize and pageNo as a JSON
 * string. The observer replaces the adapter data on page 1 or appends it for later pages, and
 * advances pageNo only after a non-empty page. Refresh resets pageNo to 1, while load-more reuses
 * it. Tapping a record opens LostFoundProgressActivity with that record unless its status is the
 * "未知" value, which shows a toast instead.
 */
package com.valdato.business.ui.lostfound

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityLostFoundListBinding
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.business.viewmodel.LostFoundViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import amapview.EmptyViews

@Route(path = "/home/mine/LostFoundRecordActivity")
class LostFoundRecordActivity : BaseActivity<ActivityLostFoundListBinding>() {

    override val viewModel: LostFoundViewModel by lazy {
        ViewModelProvider(this).get(LostFoundViewModel::class.java)
    }

    override fun isActionBar() = true

    override fun isSetStatusBar() = true

    private val adapter: LostFoundRecordAdapter by lazy {
        LostFoundRecordAdapter()
    }

    private var pageNo = 1

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("提交记录")
        loadData()
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        adapter.setEmptyView(EmptyViews.getNoDataView(this))
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            // A record whose progress value is "未知" is not opened.
            if (model.rateOfProgressValue == "未知") {
                toast("数据状态异常")
                return@setOnItemClickListener
            }
            // A null rateOfProgress is set to "1" on the adapter's own model object before it is
            // passed on.
            if (model.rateOfProgress == null) {
                model.rateOfProgress = "1"
            }
            val intent = Intent(this, LostFoundProgressActivity::class.java)
                .putExtra("lostFoundRecordModel", model)
            startActivity(intent)
        }
    }

    private fun loadData() {
        // mutableMapOf keeps insertion order, so the JSON reads like
        // {"pageSize":"20","pageNo":"3"}.
        viewModel.queryLostRecordList(gson.toJson(mutableMapOf<String, String>().apply {
            put("pageSize", "20")
            put("pageNo", pageNo.toString())
        }))
    }

    override fun registerObserve() {
        viewModel.queryLostRecordLiveData
            .observe(this, object : IStateObserver<List<LostFoundRecordModel>>(true) {

                override fun onSuccess(data: BaseResp<List<LostFoundRecordModel>>) {
                    super.onSuccess(data)
                    dismissLoading()
                    // When result is false, the description is toasted and neither the list nor
                    // pageNo changes.
                    if (data.result) {
                        if (pageNo == 1) {
                            // Page 1 replaces all rows, so a refresh drops records loaded earlier.
                            adapter.setList(data.data)
                        } else {
                            adapter.addData(data.data ?: arrayListOf())
                        }
                        // For example, 20 records on page 2 move pageNo to 3, while an empty or
                        // null page leaves it at 2.
                        if (!data.data.isNullOrEmpty()) {
                            pageNo++
                        }
                    } else {
                        toast(data.resultDesc ?: "查询失败")
                    }
                    // Both spinners are stopped whatever the outcome, so whichever gesture started
                    // the request ends.
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                }

                override fun onLoading() {
                    super.onLoading()
                    showLoading()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                    // A failed request keeps the current rows and pageNo, so the next gesture
                    // repeats the same page.
                    toast(e?.message ?: "查询失败")
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                }
            })
    }
}
