/*
 * Holds the feedback screens' network state as four StateLiveData streams: attachment upload, new
 * feedback submission, the feedback list and a lookup by mini-program id and type. Each trigger
 * method launches a coroutine in viewModelScope and hands the matching private live data to a
 * FeedBackRepository call, while the get methods expose the same instances for observing.
 */
package com.valdato.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdato.business.entity.FeedBackItem
import com.valdato.business.entity.ImageSource
import com.valdato.business.repository.FeedBackRepository
import com.valdato.libcommon.entity.AppDefaultCropModel
import com.valdato.libcommon.net.StateLiveData
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedBackViewModel : ViewModel() {

    /**
     * Created on first use, then shared by all four request methods.
     */
    val feedBackRepository: FeedBackRepository by lazy { FeedBackRepository() }

    //  上传附件
    private val uploadFileLiveData = StateLiveData<List<ImageSource>>()
    fun getUploadFileLiveData(): StateLiveData<List<ImageSource>> {
        return uploadFileLiveData
    }

    /**
     * Each path becomes one multipart part named "file", typed image/png whatever the real
     * extension, and all parts go in a single repository call; an empty list still makes the call
     * with no parts.
     */
    fun uploadFile(fileList : MutableList<String>){
        val parts = mutableListOf<MultipartBody.Part>()
        fileList.forEach{
            val file = File(it)
            val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            parts.add(part)
        }
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            uploadFileLiveData.let { feedBackRepository.uploadFile(parts,it) }
        }
    }

    //  投诉建议新增
    private val addFeedBackLiveData = StateLiveData<String>()
    fun getAddFeedBackLiveData(): StateLiveData<String> {
        return addFeedBackLiveData
    }

    /**
     * The params string is passed to the repository unchanged.
     */
    fun addNewFeedBack(params : String){
        viewModelScope.launch {
            feedBackRepository.addNewFeedback(params,getAddFeedBackLiveData())
        }
    }

    //  反馈列表
    private val feedbackListLiveData = StateLiveData<List<FeedBackItem>>()
    fun getFeedbackListLiveData(): StateLiveData<List<FeedBackItem>> {
        return feedbackListLiveData
    }

    fun getFeedbackList(params : Map<String,String>){
        viewModelScope.launch {
            feedBackRepository.getFeedbackList(params,getFeedbackListLiveData())
        }
    }

    //  根据小程序id和类型查询
    private val selectByMiniAppIdAndTypeLiveData = StateLiveData<AppDefaultCropModel>()
    fun getSelectByMiniAppIdAndTypeLiveData(): StateLiveData<AppDefaultCropModel> {
        return selectByMiniAppIdAndTypeLiveData
    }

    fun selectByMiniAppIdAndType(miniAppId : String,appType : String){
        viewModelScope.launch {
            feedBackRepository.selectByMiniAppIdAndType(miniAppId,appType,getSelectByMiniAppIdAndTypeLiveData())
        }
    }


}
