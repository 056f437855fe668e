/*
 * Shows a paged list of lost-and-found items, filtered by the lostType, startDate and endDate
 * route arguments and fetched through HomeViewModel. getData asks for the current pageNo, and the
 * observer in registerObserve passes each result to showLostFoundList. That method clears the list
 * on page 1, appends the new rows, and advances pageNo only when a page is non-empty.
 * Pull-to-refresh resets pageNo to 1, while load-more requests whatever page is current, and
 * tapping a row opens the detail screen with that item.
 */
package com.valdato.business.ui.lostfound

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLostFoundListBinding
import com.valdato.business.entity.LostFoundItem
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.net.exception.IStateObserver
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

@Route(path = "/home/LostFoundListActivity")
class LostFoundListActivity : BaseActivity<ActivityLostFoundListBinding>() {

    @Autowired(name = "lostType")
    @JvmField
    var lostType: String? = null

    @Autowired(name = "endDate")
    @JvmField
    var endDate: String? = null

    @Autowired(name = "startDate")
    @JvmField
    var startDate: String? = null

    /**
     * Lazy, so mLostList is read on first use in initView; mLostList is declared below, so eager
     * creation would see it still null.
     */
    private val mLostListAdapter by lazy {
        LostListAdapter(
            R.layout.item_lost_list,
            mLostList
        )
    }
    private var mLostList: ArrayList<LostFoundItem>? = arrayListOf()

    private var notDataView: View? = null

    /**
     * Next page to request; it starts at 1 and grows by one only after a non-empty page arrives.
     */
    private var pageNo = 1

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private fun getData(){
        // Only the three filters and pageNo vary; the other arguments are fixed literals.
        viewModel.getLostFoundList(lostType, startDate, endDate, "0", "1643830611", "15", pageNo.toString())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("遗失物品列表")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        notDataView = layoutInflater.inflate(R.layout.layout_no_data, null)
        val msg: TextView? = notDataView?.findViewById(R.id.tv_no_data)
        msg?.text = "暂无数据"
        // inflate returns a view here, so the assertion holds.
        mLostListAdapter.setEmptyView(notDataView!!)

        binding.recyclerView.adapter = mLostListAdapter

        // Moves the list in front of its sibling views inside the refresh layout.
        binding.refreshLayout.layout.bringChildToFront(binding.recyclerView)

        mLostListAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/home/LostFoundDetailActivity")
                .withSerializable("lostFoundItem", mLostListAdapter.data[position] as Serializable)
                .navigation()
        }

        pageNo = 1
        getData()

        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // pageNo is not changed here: after an empty page it was not advanced, so the same
            // page is requested again.
            getData()
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.lostFoundListLiveData
            .observe(this, object : IStateObserver<List<LostFoundItem>>() {
                override fun onSuccess(data: List<LostFoundItem>?) {
                    super.onSuccess(data)
                    showLostFoundList(data ?: arrayListOf())
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // An error only stops the spinners; pageNo and the list are unchanged, so a
                    // retry asks for the same page.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    fun showLostFoundList(result: List<LostFoundItem>) {
        // For example, a refresh sets pageNo to 1, the list is cleared, 15 rows are added and
        // pageNo becomes 2 for the next load-more.
        if (pageNo == 1) {
            mLostList?.clear()
        }
        if (result.isNotEmpty()) {
            pageNo++
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        mLostList?.addAll(result)
        // Passes the same list instance again, so the adapter shows the accumulated rows.
        mLostListAdapter.setList(mLostList)
    }
}
