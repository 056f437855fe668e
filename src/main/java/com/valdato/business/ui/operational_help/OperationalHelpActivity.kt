/*
 * Shows a list of help questions loaded through HomeViewModel and opens a detail screen for the
 * tapped one. initView attaches the adapter to the backing list, adds a divider, routes taps to
 * the detail path with the tapped item, and then asks for the list. registerObserve copies a
 * non-empty result into that same list and hands it to the adapter again.
 */
package com.valdato.business.ui.operational_help

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityOperationalhelpBinding
import com.valdato.business.entity.QuestionModel
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.widget.divider.RecycleViewBottomDivider
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/mine/operationalHelp")
class OperationalHelpActivity : BaseActivity<ActivityOperationalhelpBinding>() {

    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * The only list given to the adapter; a success refills it in place instead of replacing it.
     */
    private var questionList = mutableListOf<QuestionModel>()

    private val questionAdapter by lazy {
        QuestionAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("操作帮助")
        binding.apply {
            list.adapter = questionAdapter
            list.addItemDecoration(RecycleViewBottomDivider(this@OperationalHelpActivity, 1.0f, 0))

            // 为适配器设置数据
            questionAdapter.setList(questionList)

            // 添加问题点击事件监听器
            questionAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as QuestionModel
                // The key "question" must match the Autowired name read by QuestionDetailActivity.
                ARouter.getInstance().build("/home/mine/operationalHelpDetail")
                    .withObject("question", item).navigation()
            }
        }
        // The result comes back through questionLiveData, which registerObserve handles.
        viewModel.getQuestionList()
    }

    override fun registerObserve() {
        viewModel.questionLiveData.observe(this, object : IStateObserver<List<QuestionModel>>() {
            override fun onSuccess(data: List<QuestionModel>?) {
                super.onSuccess(data)
                // A null or empty result keeps the rows already shown rather than clearing them.
                if (!data.isNullOrEmpty()) {
                    questionList.apply {
                        clear()
                        addAll(data)
                    }
                    // 重新设置数据
                    questionAdapter.setList(questionList)
                }
            }
        })
    }

    /**
     * Returns the lazy instance, so initView and registerObserve share one HomeViewModel owned by
     * this activity.
     */
    override val viewModel: HomeViewModel
        get() = viewModelLazy
}
