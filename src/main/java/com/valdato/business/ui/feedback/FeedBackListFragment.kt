/*
 * Shows a paged list of feedback records inside a refresh layout, loading 20 per page through
 * FeedBackViewModel. A refresh resets pageNo to 1, while a load-more asks for the current pageNo.
 * The LiveData observer then replaces the adapter's list for page 1 or appends to it otherwise,
 * and advances pageNo only when a page comes back non-empty. refreshData lets other code start the
 * same refresh.
 */
package com.valdato.business.ui.feedback

import android.graphics.Color
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.valdato.business.R
import com.valdato.business.databinding.FragmentFeedbacklistBinding
import com.valdato.business.entity.FeedBackItem
import com.valdato.business.viewmodel.FeedBackViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.widget.SpaceVerticalDecoration

import amapview.EmptyViews

class FeedBackListFragment : BaseFragment<FragmentFeedbacklistBinding>() {
    private var mFeedBackListAdapter: FeedBackListAdapter? = null
    /**
     * Next page to request; only the refresh listener and the observer change it, never loadData.
     */
    private var pageNo = 1
    private var mFeedBackList: ArrayList<FeedBackItem>? = ArrayList()

    override val viewModel: FeedBackViewModel by lazy { ViewModelProvider(this).get(FeedBackViewModel::class.java) }

    private fun loadData() {
        val mParams = mutableMapOf<String, String>()
        // The page size is fixed here, and all values are sent as strings.
        mParams["pageSize"] = "20"
        mParams["pageNo"] = pageNo.toString()
        viewModel.getFeedbackList(mParams)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Starts a refresh, which goes through the refresh listener set below and so loads
            // page 1.
            refreshLayout.autoRefresh()
            feedbackList.layoutManager = LinearLayoutManager(activity)
            mFeedBackListAdapter = FeedBackListAdapter(R.layout.item_feedback_list, mFeedBackList).apply {
                setEmptyView(EmptyViews.getNoDataView(requireActivity()))
            }
            feedbackList.addItemDecoration(SpaceVerticalDecoration(activity, 1, AndroidUtils.dip2px(activity, 5f), Color.parseColor("#FaFaFa")))
            feedbackList.adapter = mFeedBackListAdapter
            refreshLayout.layout.bringChildToFront(feedbackList)
            refreshLayout.setOnRefreshListener {
                pageNo = 1
                loadData()
            }
            // Load-more leaves pageNo alone, so it asks for whatever page the last non-empty
            // response advanced it to.
            refreshLayout.setOnLoadMoreListener { loadData() }
        }
    }

    fun refreshData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun registerObserve() {
        viewModel.getFeedbackListLiveData().observe(this, object : IStateObserver<List<FeedBackItem>>(true) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                toast(e?.message ?: "查询失败")
                // Both finish calls run on error and on success, so whichever indicator is active
                // stops.
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(data: BaseResp<List<FeedBackItem>>) {
                super.onSuccess(data)
                dismissLoading()
                if (data.result) {
                    // pageNo still holds the requested page at this point because it changes only
                    // afterwards. For example, a first refresh with 20 items sets the list and
                    // moves pageNo to 2. A load-more that then returns an empty page appends
                    // nothing and leaves pageNo at 2, so the next load-more asks for page 2 again.
                    if (pageNo == 1) mFeedBackListAdapter?.setList(data.data)
                    else mFeedBackListAdapter?.addData(data.data ?: arrayListOf())

                    if (!data.data.isNullOrEmpty()) pageNo++
                } else {
                    // A response with result false keeps the current rows and pageNo unchanged.
                    toast(data.resultDesc ?: "查询失败")
                }
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        })
    }
}
