/*
 * Shows a paged list of lost-and-found records, filtered by type and submission date range, and
 * opens a detail screen when a row is tapped. The route-injected fields supply the filters.
 * loadData sends them with pageNo and a fixed page size to the view model, and the observer set up
 * in registerObserve receives each result. pageNo is state shared by the refresh and load-more
 * listeners and the observer. It decides whether a result replaces the list or is appended to it,
 * and it moves forward only after a page that returned items.
 */
package com.valdato.business.ui.lostfound

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityLostFoundListBinding
import com.valdato.business.entity.LostFoundSearchModel
import com.valdato.business.viewmodel.LostFoundViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import amapview.EmptyViews
import java.io.Serializable
import kotlin.jvm.JvmField

@Route(path = "/home/mine/LostFoundSearchActivity")
class LostFoundSearchActivity : BaseActivity<ActivityLostFoundListBinding>() {

    override val viewModel by lazy { ViewModelProvider(this).get(LostFoundViewModel::class.java) }
    override fun isActionBar() = true

    override fun isSetStatusBar() = true

    private val adapter  by lazy { LostFoundSearchAdapter() }


    @Autowired(name = "lineName")
    @JvmField
    var lostTypeName: String = ""

    /**
     * Filled from the route key "lineId" when route injection runs, otherwise it stays empty. It
     * is sent as the type filter.
     */
    @Autowired(name = "lineId")
    @JvmField
    var lostType: String = ""

    @Autowired
    @JvmField
    var startSubmissionDate: String = ""

    @Autowired
    @JvmField
    var endSubmissionDate: String = ""

    /**
     * One-based page number. onSuccess reads it to choose between replacing and appending.
     */
    private var pageNo= 1

    private fun loadData(){
        // Page size is fixed at "20". For example, once page 1 returns items pageNo becomes 2, so
        // the next load-more asks for page 2.
        viewModel.queryLostFoundList(lostType,startSubmissionDate,endSubmissionDate,pageNo.toString(),"20")

    }


    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("遗失物品列表")
        // The first query starts before the adapter is attached. Its result only arrives later
        // through the observer, so the order is harmless.
        loadData()

        val lostRecyclerView = binding.recyclerView
        lostRecyclerView.adapter = adapter

        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next success replace the list instead of appending to it.
            pageNo = 1
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Load-more sends the current pageNo unchanged, because the previous success already
            // advanced it.
            loadData()
        }

        adapter.setEmptyView(EmptyViews.getNoDataView(this))

        // The tapped item is passed under the key the detail screen reads. The cast throws if the
        // model is not Serializable.
        adapter.setOnItemClickListener { adapter, _, position ->
            startActivity(
                Intent(this,LostFoundSearchDetailActivity::class.java).putExtra(
                    "lostFoundSearchModel",
                    adapter.data[position] as Serializable
                )
            )
        }
    }

    override fun registerObserve() {
        viewModel.queryLostFoundLiveData.observe(this, object : IStateObserver<List<LostFoundSearchModel>>(true) {

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                // Falls back to a generic message when the error has no message.
                toast(e?.message ?: "查询失败")
                // Both indicators are finished because either a refresh or a load-more may have
                // started the request.
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }

            override fun onLoading() {
                showLoading()
                super.onLoading()
            }

            override fun onSuccess(data: BaseResp<List<LostFoundSearchModel>>) {
                super.onSuccess(data)
                dismissLoading()
                if (data.result) {
                    if (pageNo == 1){
                        adapter.setList(data.data)
                    }else {
                        // A null page is appended as an empty list, so existing rows are kept.
                        adapter.addData(data.data ?: ArrayList())
                    }
                    // Only advance to the next page when this page returned items
                    if (!data.data.isNullOrEmpty()) {
                        // After an empty page 3, pageNo stays 3, so the next load-more asks for
                        // page 3 again.
                        pageNo++
                    }
                } else {
                    // The server reported failure. The list and pageNo are left unchanged.
                    toast(data.resultDesc ?: "查询失败")
                }
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        })

    }
}
