/*
 * Collects a lost-item report form, checks its fields in a fixed order and submits them as one
 * JSON map through the view model. The line comes back from a separate search activity and is kept
 * as the text and tag of thirdText. Sex and item type come from option pickers that are built on
 * first use. Item contents come from a multi-choice grid whose state is mirrored into each
 * article's isChecked flag. The save result is observed in registerObserve; on success the form is
 * cleared by reSetData.
 */
package com.valdato.business.ui.lostfound

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.R
import com.valdato.business.databinding.FragmentLostSignBinding
import com.valdato.business.entity.LineModel
import com.valdato.business.entity.LostArticle
import com.valdato.business.ui.search.LineSearchActivity
import com.valdato.business.viewmodel.LostFoundViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver

@Route(path = "/home/mine/LostSignFragment")
class LostSignFragment : BaseFragment<FragmentLostSignBinding>() {

    override val viewModel: LostFoundViewModel by lazy {
        ViewModelProvider(this)[LostFoundViewModel::class.java]
    }

    /**
     * Shared by the grid adapter, the click listener, submit and reSetData, so the isChecked flags
     * and the grid's checked positions must change together.
     */
    private val articles = LostArticle.getArticleContents()
    private val articleTypes = LostArticle.getArticleTypes()
    private val sex = mutableListOf("男", "女")
    private var articleTypePicker: OptionsPickerView<LostArticle>? = null
    private var sexPicker: OptionsPickerView<String>? = null

    /**
     * 重置数据
     */
    private fun reSetData() {
        with(binding) {
            secondEdit.setText("")
            thirdEdit.setText("")
            fifthText.setText("")
            // The tag holds the line id, and submit checks the tag rather than the text, so
            // clearing the tag is what makes the line required again.
            thirdText.tag = null
            thirdText.setText("")
            edtPlace.setText("")
            // The tag holds the item type id that submit sends as itemType.
            secondText.tag = null
            secondText.setText("")
            // Clears both the model flag and the grid's checked state, so that neither the grid
            // nor submit still counts an old selection.
            articles.forEachIndexed { index, lostArticle ->
                lostArticle.isChecked = false
                gridView.setItemChecked(index, false)
            }
            edtItemDetails.setText("")
        }
    }

    /**
     * 设置计数提示
     * @param word max: 字符总数
     */
    @SuppressLint("SetTextI18n")
    private fun setTextCountHint(text: EditText, view: TextView, word: Int) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the length of the whole current text against the limit, e.g. 12 characters
                // with word 50 gives "12/50". The limit is only displayed here, and the hint
                // changes only after an edit.
                view.text = "${text.text.toString().length}/$word"
            }
        })
    }

    /**
     * 提交表单
     */
    private fun submit() {
        // Each check shows one toast and returns, so only the first missing or bad field is
        // reported.
        val userName = binding.secondEdit.text?.trim()?.toString()
        if (userName.isNullOrBlank()) {
            toast("请输入姓名")
            return
        }

        val phone = binding.thirdEdit.text?.trim()?.toString()
        if (phone.isNullOrBlank()) {
            toast("请输入手机号码")
            return
        }
        // Accepts a number that starts with 1 and has at least 11 characters, e.g. "13800000000";
        // "1380000000" has 10 and fails.
        if (!phone.startsWith("1") || phone.length < 11) {
            toast("手机号格式不正确")
            return
        }

        if (binding.fifthText.text?.trim()?.toString().isNullOrBlank()) {
            toast("请选择性别")
            return
        }
        // The tag is set only by the line search result, so typed or stale text cannot pass this
        // check.
        if (binding.thirdText.tag == null) {
            toast("请选择线路")
            return
        }

        if (binding.edtPlace.text?.trim()?.toString().isNullOrBlank()) {
            toast("请简述具体遗失地点")
            return
        }

        // Checks the shown name; the picker sets name and id together, so the tag is present
        // whenever the text is.
        if (binding.secondText.text?.trim()?.toString().isNullOrBlank()) {
            toast("请选择物品类别")
            return
        }

        // Reads the isChecked flags kept in step by the grid click listener, not the grid
        // positions.
        val itemContent = articles.filter { it.isChecked }
        if (itemContent.isEmpty()) {
            toast("请选择物品内容")
            return
        }

        if (binding.edtItemDetails.text?.trim()?.toString().isNullOrBlank()) {
            toast("请详细描述遗失物品信息")
            return
        }

        // Contents are sent as comma-joined ids, e.g. "3,7". line is the displayed name,
        // untrimmed, and lineId is the tag.
        val param = mapOf(
            "itemContent" to itemContent.joinToString(",") { it.id },
            "itemDetails" to binding.edtItemDetails.text?.trim()?.toString(),
            "itemType" to binding.secondText.tag?.toString(),
            "line" to binding.thirdText.text?.toString(),
            "lineId" to binding.thirdText.tag?.toString(),
            "lostPlace" to binding.edtPlace.text?.trim()?.toString(),
            "mobilePhone" to phone,
            "passengersName" to binding.secondEdit.text?.trim()?.toString(),
            "sex" to binding.fifthText.text?.trim()?.toString(),
            "userId" to userPreConf.userId
        )
        // The response is not returned here; it arrives through saveLostLiveData in
        // registerObserve.
        viewModel.saveLost(gson.toJson(param))
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Registered during view setup; only result code 100088 with a LineModel extra updates
            // the line, and any other result leaves it unchanged.
            val launchLine = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 100088) {
                    val lineModel =
                        result.data?.getSerializableExtra("lineModel") as? LineModel
                    lineModel?.let {
                        thirdText.text = it.lineName
                        thirdText.tag = it.lineId
                    }
                }
            }
            gridView.adapter = ArrayAdapter(requireActivity(), R.layout.item_lost_article, articles)
            gridView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            // By the time this runs the grid has already toggled position i, so its checked state
            // is copied into the article's flag.
            gridView.setOnItemClickListener { _, _, i, _ ->
                articles[i].isChecked = gridView.checkedItemPositions[i]
            }

            llSelectLine.clickRepeatN { launchLine.launch(Intent(context, LineSearchActivity::class.java)) }
            cvSubmit.clickRepeatN { submit() }
            llSex.clickRepeatN {
                // Built on the first tap and kept, so later taps reuse the same picker.
                if (sexPicker == null) {
                    sexPicker = OptionsPickerBuilder(requireActivity()) { options1, _, _, _ ->
                        fifthText.text = sex[options1]
                    }.build()
                    sexPicker?.setPicker(sex)
                }
                sexPicker?.show()
            }
            llItemType.clickRepeatN {
                if (articleTypePicker == null) {
                    // options1 is the index into articleTypes, e.g. 0 selects the first type's id
                    // and name.
                    articleTypePicker = OptionsPickerBuilder(requireActivity()) { options1, _, _, _ ->
                        articleTypes[options1].let {
                            secondText.tag = it.id
                            secondText.text = it.name
                        }
                    }.build()
                    articleTypePicker?.setPicker(articleTypes.toMutableList())
                }
                articleTypePicker?.show()
            }

            // Place allows 50 characters in the hint and details 100.
            setTextCountHint(edtPlace, tvPlaceCountHint, 50)
            setTextCountHint(edtItemDetails, tvItemDetailsCountHint, 100)
        }
    }

    override fun registerObserve() {
        viewModel.saveLostLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                this@LostSignFragment.toast(e?.message ?: "提交失败")
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                // A response can come back with result false; then resultDesc, or a default
                // message, is shown and the form keeps its input.
                if (data.result) {
                    this@LostSignFragment.toast("提交成功")
                    // The form is cleared only after a successful save, so a failed submit can be
                    // retried without typing everything again.
                    reSetData()
                } else {
                    this@LostSignFragment.toast(data.resultDesc ?: "提交失败")
                }
            }

        })
    }
}
