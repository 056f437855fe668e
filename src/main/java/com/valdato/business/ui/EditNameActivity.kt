/*
 * Lets the user change their nickname. The field starts with the saved nickname, and the title
 * bar's right button sends the typed text as a JSON body through HomeViewModel.editName. The
 * answer comes back on editNameFileLiveData: loading shows a spinner, an error hides it and toasts
 * the message, and a successful result stores the typed text in userPreConf and closes the screen.
 */
package com.valdato.business.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.R
import com.valdato.business.databinding.ActivityEditnameBinding
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.StringUtils

@Route(path = "/home/mine/editName")
class EditNameActivity :
    BaseActivity<ActivityEditnameBinding>() {
    override val viewModel by lazy {
        ViewModelProvider(
            this
        ).get(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            setTitleText("更改昵称")
            setRightText("完成", R.color.wb) {
                // Spaces are removed only for this check, so input of only spaces is refused, but
                // text such as " a b" is sent with its spaces.
                if (StringUtils.isEmpty(etEditName.text.toString().replace(" ", ""))) {
                    this@EditNameActivity.toast("请输入昵称")
                    return@setRightText
                }

                val map = mutableMapOf<String, String>()
                map["nickname"] = etEditName.text.toString()
                // The body is a one-key JSON object, for example {"nickname":"Tom"}.
                viewModel.editName(gson.toJson(map))
            }

            // All spaces are removed before the name is shown, so a saved "A B" appears as "AB".
            if (!StringUtils.isEmpty(userPreConf.nickname?.replace(" ", ""))) {
                etEditName.setText(userPreConf.nickname?.replace(" ", ""))
                // cursor goes to the end of the shown (space-free) nickname
                etEditName.setSelection(userPreConf.nickname?.replace(" ", "")?.length ?: 0);
            }
        }

    }

    override fun registerObserve() {
        viewModel.editNameFileLiveData.observe(this, object : IStateObserver<String>(true) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                this@EditNameActivity.toast(e?.message ?: "")
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }

            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                // When result is false, the loading is hidden, nothing is saved and the screen
                // stays open.
                if (data.result) {
                    // The nickname is read again from the field when the answer arrives, not taken
                    // from the request or the response.
                    userPreConf.nickname = binding.etEditName.text.toString()
                    userPreConf.saveConf()
                    this@EditNameActivity.toast(data.resultDesc ?: "")
                    finish()
                }
            }
        })
    }
}
