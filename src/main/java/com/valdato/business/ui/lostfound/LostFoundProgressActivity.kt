/*
 * Fills a report detail screen from a LostFoundRecordModel passed in the intent, then lists three
 * progress steps. initView writes the status, number, dates, category and place into the header
 * views. It then attaches ProgressAdapter to rvProgress and feeds it the list built by
 * progressSteps. Which steps count as reached depends only on rateOfProgress, and the adapter
 * styles each row by that flag.
 */
package com.valdato.business.ui.lostfound

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.valdato.business.R
import com.valdato.business.databinding.ActivityLostFoundProgressBinding
import com.valdato.business.databinding.LayoutLostFoundProgressItemBinding
import com.valdato.business.entity.LostArticle
import com.valdato.business.entity.LostFoundRecordModel
import com.valdato.libcommon.base.BaseActivity

/**
 * One lost-item report and how far it has got: submitted, processed (rateOfProgress 2), finished
 * (3). Opened from the report list with the "lostFoundRecordModel" extra.
 */
class LostFoundProgressActivity : BaseActivity<ActivityLostFoundProgressBinding>() {

    override fun isActionBar() = true

    override fun isSetStatusBar() = true

    /**
     * Created on first use in initView and reused for the activity's lifetime.
     */
    private val progressAdapter by lazy { ProgressAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("进度详情")
        // If the extra is absent or of another type, initView stops after setting the title, and
        // the views keep their layout defaults.
        val model = intent.getSerializableExtra("lostFoundRecordModel") as? LostFoundRecordModel ?: return
        binding.run {
            tvStatus.text = model.rateOfProgressValue
            // Only "3" and "2" pick their own icons; "1", null or any other value shows the
            // pending icon.
            ivStatus.setImageResource(
                when (model.rateOfProgress) {
                    "3" -> R.drawable.lost_status_finished
                    "2" -> R.drawable.lost_status_processed
                    else -> R.drawable.lost_status_pending
                }
            )
            tvTitle.text = "登记编号：${model.serialNumber ?: "- -"}"
            tvTime.text = "提交时间：${model.submissionDate ?: "- -"}"
            // The category name comes from the first LostArticle type whose id equals itemType.
            // With no match, the fixed fallback label is used instead.
            tvType.text = "物品类别：${LostArticle.getArticleTypes().find { it.id == model.itemType }?.name ?: "其他物品"}" +
                    "　物品内容：${contentNames(model.itemContent)}"
            tvContent.text = "遗失地点：${model.line ?: ""} ${model.lostPlace ?: "- -"}\n物品描述：${model.itemDetails ?: "- -"}"
            rvProgress.layoutManager = LinearLayoutManager(this@LostFoundProgressActivity)
            rvProgress.adapter = progressAdapter
        }
        // There are always three rows, whatever the progress.
        progressAdapter.setList(progressSteps(model))
    }

    /**
     * The three steps of a report, each with whether it has been reached.
     */
    private fun progressSteps(model: LostFoundRecordModel): List<Pair<String, Boolean>> {
        // Null or unparsable progress counts as 1. For example, "2" gives reached flags true,
        // true, false; "abc" gives true, false, false; "5" gives all three true.
        val progress = model.rateOfProgress?.toIntOrNull() ?: 1
        return listOf(
            "已提交　${model.submissionDate ?: ""}" to true,
            "已处理　${model.processingDate ?: ""}${model.handlers?.let { "　经办人：$it" } ?: ""}" to (progress >= 2),
            "已完结　${model.replyContent?.let { "回复：$it" } ?: ""}" to (progress >= 3)
        )
    }

    /**
     * Each row shows a step's text and marks it as reached or not reached.
     */
    private class ProgressAdapter :
        BaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(R.layout.layout_lost_found_progress_item) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, Boolean>) {
            val text = holder.getBinding(LayoutLostFoundProgressItemBinding::bind).progressText
            text.text = item.first
            // Both branches set the colour and the icon, so a recycled row never keeps the style
            // of the step it showed before.
            text.setTextColor(if (item.second) Color.parseColor("#333333") else Color.parseColor("#BBBBBB"))
            // Only the left drawable is set; the zeros leave top, right and bottom empty.
            text.setCompoundDrawablesWithIntrinsicBounds(
                if (item.second) R.drawable.lost_step_done else R.drawable.lost_step_todo, 0, 0, 0
            )
        }
    }
}
