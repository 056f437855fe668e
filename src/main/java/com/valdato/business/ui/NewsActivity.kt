/*
 * Shows a paged, searchable list of news items and opens a tapped item in the web page route.
 * Every request asks HomeViewModel.newsList for 15 items of page pageNo, optionally with a
 * keyword. The result arrives through newsListLiveData, whose observer appends to newsList,
 * advances pageNo and closes the refresh or load-more indicator. Search and pull-to-refresh reset
 * pageNo to 1 so the observer replaces the list instead of appending.
 */
package com.valdato.business.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityNewsListBinding
import com.valdato.business.entity.NewsModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.net.exception.IStateObserver
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/NewsActivity")
class NewsActivity : BaseActivity<ActivityNewsListBinding>() {

    /**
     * Holds every page loaded since the last reset and is handed to the adapter after each
     * success.
     */
    private val newsList: MutableList<NewsModel> = mutableListOf()
    private val newsAdapter by lazy { NewsAdapter(mutableListOf()) }

    override val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Next page to request; it starts at 1 and only grows after a non-empty page arrives.
     */
    var pageNo: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("公交业务介绍")
        binding.apply {
            recyclerView.adapter = newsAdapter
            searchView.setTextChangedHandler {
                pageNo =1
                // Empty search text requests the first page without a keyword argument.
                if (it.isNullOrEmpty()){
                    this@NewsActivity.viewModel.newsList("${pageNo}", "15")
                }else{
                    this@NewsActivity.viewModel.newsList("${pageNo}", "15", it.toString())
                }
            }
            refreshLayout.setOnRefreshListener {
                pageNo =1
                this@NewsActivity.viewModel.newsList("${pageNo}", "15",searchView.searchKeyWord)
            }
            refreshLayout.setOnLoadMoreListener {
                this@NewsActivity.viewModel.newsList("${pageNo}", "15",searchView.searchKeyWord)
            }
        }
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            val newsModel:NewsModel = adapter.getItem(position) as NewsModel
            ARouter.getInstance()
                .build("/common/web")
                .withString("url", newsModel.newsSourceUrl)
                .withString("title", newsModel.tittle)
                .withString("content", newsModel.content)
                .navigation()
        }

        viewModel.newsList("${pageNo}", "15")
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.newsListLiveData.observe(this, object : IStateObserver<List<NewsModel>>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                if(binding.refreshLayout.isRefreshing){
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onSuccess(data: List<NewsModel>?) {
                super.onSuccess(data)
                dismissLoading()
                // This check runs before pageNo is incremented, so a reply to page 1 replaces the
                // list. For example, a refresh sets pageNo to 1; the reply clears the old items
                // and appends the new 15, and pageNo becomes 2 for the next load-more.
                if (pageNo == 1) {
                    newsList.clear()
                }

                // An empty page leaves pageNo unchanged, so the next load-more asks for the same
                // page again.
                if (!data.isNullOrEmpty()){
                    pageNo ++
                }
                if(binding.refreshLayout.isRefreshing){
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
                newsList.addAll(data.orEmpty())
                newsAdapter.setList(newsList)
            }
        })
    }

}
