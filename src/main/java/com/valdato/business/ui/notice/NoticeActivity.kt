/*
 * Shows a paged, searchable list of announcements from HomeViewModel and opens the detail screen
 * for a tapped item. Refresh, load-more, search changes and the first load all call
 * announcementList with pageNo and a page size of 15. A single observer of noticeLiveData merges
 * each result into noticeList, which the adapter shares. pageNo is the shared state: setting it
 * back to 1 starts a fresh list, and onSuccess advances it only after a non-empty page.
 */
package com.valdato.business.ui.notice

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.business.databinding.ActivityNoticeBinding
import com.valdato.business.entity.NoticeModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.net.exception.IStateObserver

@Route(path = "/home/NoticeActivity")
class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Number of the next page to request; it starts at 1 and onSuccess raises it.
     */
    private var pageNo = 1

    /**
     * The adapter is given this same list instance, so clearing and appending here change the data
     * that setList later shows.
     */
    private val noticeList = mutableListOf<NoticeModel>()
    private val noticeAdapter by lazy {
        NoticeAdapter(noticeList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("通知公告")
        binding.recyclerView.adapter = noticeAdapter
        with(binding.refreshLayout) {
            setOnRefreshListener {
                pageNo = 1
                viewModel.announcementList(pageNo.toString(), "15", binding.searchView.searchKeyWord)
            }
            setOnLoadMoreListener {
                viewModel.announcementList(pageNo.toString(), "15", binding.searchView.searchKeyWord)
            }
        }
        // Any text change restarts from page 1, and an empty text falls back to the search view's
        // current searchKeyWord.
        binding.searchView.textChangedHandler = { text ->
            pageNo = 1
            if (text.isNullOrEmpty()) {
                viewModel.announcementList(pageNo.toString(), "15", binding.searchView.searchKeyWord)
            } else {
                viewModel.announcementList(pageNo.toString(), "15", text.toString())
            }
        }
        noticeAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItem(position) as NoticeModel
            ARouter.getInstance().build("/home/NoticeDetailActivity")
                .withString("id",model.id)
                .navigation()
        }
        // The first load sends no keyword.
        viewModel.announcementList(pageNo.toString(), "15")
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.apply {
            noticeLiveData.observe(this@NoticeActivity, object : IStateObserver<List<NoticeModel>>() {
                override fun onLoading() {
                    super.onLoading()
                    showLoading()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                    // Tells the refresh layout which gesture to end, and any state that is not
                    // refreshing is treated as a load-more.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onSuccess(data: List<NoticeModel>?) {
                    super.onSuccess(data)
                    dismissLoading()
                    // This runs before the increment below, so only a page-1 response replaces the
                    // list. Example: page 1 returns 15 items, so pageNo becomes 2 and load-more
                    // asks for "2". An empty page leaves pageNo at 2, so the next load-more asks
                    // for page 2 again.
                    if (pageNo == 1) noticeList.clear()
                    if (!data.isNullOrEmpty()) pageNo++
                    noticeList.addAll(data ?: mutableListOf())
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    noticeAdapter.setList(noticeList)
                }
            })
        }
    }
}
