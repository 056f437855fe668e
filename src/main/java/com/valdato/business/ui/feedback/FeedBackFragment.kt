/*
 * Collects a feedback entry (a problem type, a text note and optional photos) and sends it through
 * FeedBackViewModel. initView reads the launching intent to choose a default type and target
 * company; the company comes from intent extras or from a view-model lookup. The picker, text
 * watcher and image grid then update the fragment's state. Photos enter mFileListUrls from the
 * camera or gallery through onActivityResult. On submit, photos are compressed and uploaded first,
 * and the upload observer in registerObserve passes the returned sources to submitData; without
 * photos, submitData is called directly.
 */
package com.valdato.business.ui.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.valdato.business.R
import com.valdato.business.databinding.FragmentFeedbackBinding
import com.valdato.business.entity.ImageSource
import com.valdato.business.picture.PictureBrowserActivity
import com.valdato.business.ui.AppDict
import com.valdato.business.ui.DicModel
import com.valdato.business.ui.simulation.StationCallBackListener
import com.valdato.business.viewmodel.FeedBackViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.AppDefaultCropModel
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toString
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.net.exception.IStateObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import top.zibin.luban.Luban
import java.io.File
import java.util.Locale

class FeedBackFragment : BaseFragment<FragmentFeedbackBinding>() {

    private var popupHead: PopupWindow? = null
    private var articleTypePicker: OptionsPickerView<DicModel>? = null
    /**
     * The same list object is handed to FeedBackImageAdapter, so adding to it or clearing it and
     * then calling notifyDataSetChanged is how the grid changes; the grid click handler treats
     * position equal to its size as the add-image cell.
     */
    private val mFileListUrls = ArrayList<String>() //文件路径
    /**
     * Set by callSystemCamera before the camera opens and read back in onActivityResult for
     * request code 1, so it must hold the path between those two calls.
     */
    private var mFilePath = "" //相机拍照文件路径
    private var backImageAdapter: FeedBackImageAdapter? = null
    private var content:String?=null
    private var listener: StationCallBackListener? = null
    /**
     * Supplies corpId and providerName to submitData; filled either from intent extras in initView
     * or by the lookup observer in registerObserve.
     */
    private var appDefaultCrop: AppDefaultCropModel? = null

    /**
     * 意见反馈-问题类型
     */
    private var dicDefault:DicModel?=null
    /**
     * Loaded once on first use; the result may be null, so every use goes through ?. or
     * isNullOrEmpty.
     */
    private val feedTypes by lazy {
        AppDict.dicInstance.getItems("feedback_type_2.5")
    }

    override val viewModel: FeedBackViewModel by lazy {
        ViewModelProvider(this).get(FeedBackViewModel::class.java)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // getIntExtra defaults to 0, and a missing activity gives null; both fall to the else
        // branch below.
        val type = activity?.intent?.getIntExtra("from",0)
        val corpId = activity?.intent?.getStringExtra("corpId")
        val corpName = activity?.intent?.getStringExtra("corpName")
        // With from=1 the item whose code is "5" is chosen; any other value takes the first item
        // with isDefault 1. If nothing matches, dicDefault stays null and submitting asks the user
        // to pick a type.
        dicDefault = if(type==1){ //反馈
            feedTypes?.firstOrNull { it.code == "5" }
        }else{
            feedTypes?.firstOrNull { it.isDefault == 1 }//使用默认反馈
        }
        // Both extras must be non-empty to skip the lookup; otherwise hintText is filled later,
        // when the lookup result arrives in the observer.
        if(!corpId.isNullOrEmpty() && !corpName.isNullOrEmpty()){
            appDefaultCrop = AppDefaultCropModel(corpId = corpId, corpName = corpName)
            binding.hintText.text = emptyValue(appDefaultCrop?.corpName, "")
        }else{
            viewModel.selectByMiniAppIdAndType("YOUR_MINI_APP_ID","1")
        }
        binding.countText.text = String.emptyValue(dicDefault?.value)
        // The tag holds the type code that submitData sends as feedbackType, while the text shows
        // its label.
        binding.countText.tag = String.emptyValue(dicDefault?.code)

        backImageAdapter = FeedBackImageAdapter(activity, mFileListUrls)
        binding.imageGrid.adapter = backImageAdapter
        binding.imageGrid.onItemClickListener =
            OnItemClickListener { parent, view, position, _ ->
                if (position == mFileListUrls.size) {
                    // API 33 and later ask for the read-media-images permission, older versions
                    // for external storage; either way the photo popup opens only when no
                    // permission was denied.
                    if(Build.VERSION.SDK_INT >= 33){
                        XXPermissions.with(this)
                            .permission(PermissionLists.getReadMediaImagesPermission())
                            .description(PermissionDescription()).request { _, deniedList ->
                                if (deniedList.isEmpty()) {
                                    LogUtils.d("所有申请的权限都已通过")
                                    showPopHead()
                                } else {
                                    toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                                }
                            }
                    }else{
                        XXPermissions.with(this)
                            .permission(PermissionLists.getReadExternalStoragePermission())
                            .description(PermissionDescription()).request { _, deniedList ->
                                if (deniedList.isEmpty()) {
                                    LogUtils.d("所有申请的权限都已通过")
                                    showPopHead()
                                } else {
                                    toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                                }
                            }
                    }
                } else {
                    val intent = Intent(activity, PictureBrowserActivity::class.java)
                    // The browser gets the whole shared list plus the tapped index, so it can open
                    // at the tapped image.
                    intent.putStringArrayListExtra("FILELISTURL", mFileListUrls) //将文件名称，传送过去
                    intent.putExtra("INDEX", position)
                    startActivity(intent)
                }
            }

        binding.contentInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Past 100 characters only a toast is shown: the text is not cut and the counter
                // keeps its last value, e.g. it stays at 100/100 while a 101st character is typed.
                if (s.length > 100) {
                    toast("最多输入100字")
                } else {
                    binding.confirmText.text = "" + s.length + "/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.textSubmint.clickRepeatN {
            // This trimmed copy is used only for the blank check; submitData reads the input again
            // itself.
            content = binding.contentInput.text.toString().trim { it <= ' ' }
            // Validation checks dicDefault; the type that is sent is read from countText.tag. The
            // picker sets both.
            if(dicDefault?.value.isNullOrBlank()){
                toast("请选择反馈的问题类型")
            }else if(content.isNullOrBlank()){
                toast("请输入反馈内容")
            }else{
               // With photos, submission is deferred: it happens in the upload success observer
               // once the server returns the image sources.
               if(mFileListUrls.isNotEmpty()){
                   uploadFile(mFileListUrls)
               }else{
                   submitData()
               }
            }
        }

        binding.slItemType.clickRepeatN {
            // Without loaded types, tapping does nothing.
            if(feedTypes.isNullOrEmpty()) return@clickRepeatN
            // The picker is built once and reused; its callback updates dicDefault, the tag and
            // the label together so validation and the sent code stay in step.
            if(articleTypePicker == null){
                articleTypePicker =
                    OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
                        val rs = feedTypes[options1]
                        dicDefault = rs
                        binding.countText.tag = rs.code
                        binding.countText.text = rs.value
                    }.build()
                articleTypePicker?.setPicker(feedTypes)
            }
            articleTypePicker?.show()
        }
    }

    private fun callSystemCamera() {
        val imageName = System.currentTimeMillis().toString(DateFormatEnum.YYYYMMDDHHMMSS)
        val imagePath = requireContext().getExternalFilesDir(null)
        // createTempFile adds its own unique part to the name, so two shots in the same second
        // still get separate files in the app's external files folder.
        val tempFile = File.createTempFile("JPEG_${imageName}_", ".jpg", imagePath)
        mFilePath = tempFile.absolutePath
        val compressFile = File(mFilePath)
        // The authority must match a FileProvider declared in the app manifest, otherwise
        // getUriForFile throws.
        val possibleCameraImageUri = FileProvider.getUriForFile(
                requireActivity(),
            "com.valdato.hyrealtimebus.file_provider",
                compressFile
            )
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            // Grants the camera app read access to the content URI it writes the photo to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, possibleCameraImageUri)
        // Request code 1 marks the camera and 2 the gallery; onActivityResult branches on these
        // values.
        startActivityForResult(intent, 1)
    }

    private fun callSystemPhoto() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 2
        )
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; cancelled or failed results add nothing.
        if (resultCode == -1)
            when (requestCode) {
                1 -> {
                    // The capture intent wrote to the URI given as EXTRA_OUTPUT, so the path comes
                    // from mFilePath instead of the returned data.
                    val outputFile = File(mFilePath)
                    val fUri= outputFile.absolutePath
                    mFileListUrls.add(fUri)
                    backImageAdapter?.notifyDataSetChanged()
                }
                2 -> if (data != null) {
                    val uri = data.data
                    // The picked URI is turned into a file path through the DATA column; a null
                    // cursor, a missing column or an empty result leaves the list unchanged.
                    if (uri != null && !TextUtils.isEmpty(uri.authority)) {
                        val cursor = activity?.contentResolver?.query(
                            uri,
                            arrayOf(MediaStore.Images.Media.DATA),
                            null,
                            null,
                            null
                        )
                        if (cursor != null) {
                            cursor.use {
                                val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
                                if (it.moveToFirst() && index >= 0) {
                                    val path = it.getString(index)
                                    mFileListUrls.add(path)
                                    backImageAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun registerObserve() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getUploadFileLiveData().observe(this, object : IStateObserver<List<ImageSource>>() {
            override fun onSuccess(data: List<ImageSource>?) {
                super.onSuccess(data)
                dismissLoading()
                // An empty list is treated like a failed upload, and no submission follows.
                if(data.isNullOrEmpty()){
                    toast("上传失败")
                }else{
                    submitData(data)
                }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                toast("上传失败")
                dismissLoading()
            }
            override fun onLoading() {
                super.onLoading()
                showLoading("上传中...")
            }
        })

        viewModel.getAddFeedBackLiveData().observe(this,object: IStateObserver<String>(true){
            override fun onSuccess(data: BaseResp<String>) {
                super.onSuccess(data)
                dismissLoading()
                // On success the note and photos are reset but the chosen type and company remain
                // for the next entry, and the listener, if set, gets callBack(0).
                if(data.result){
                    listener?.callBack(0)
                    binding.contentInput.setText("")
                    mFileListUrls.clear()
                    backImageAdapter?.notifyDataSetChanged()
                    toast("提交成功")
                    return
                }
                toast("提交失败")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                toast("提交失败")
                dismissLoading()
            }

            override fun onLoading() {
                super.onLoading()
                showLoading()
            }
        })

        // Only success with a non-null body changes state; errors from the lookup leave
        // appDefaultCrop as it was.
        viewModel.getSelectByMiniAppIdAndTypeLiveData().observe(this,object : IStateObserver<AppDefaultCropModel>(){
            override fun onSuccess(data: AppDefaultCropModel?) {
                super.onSuccess(data)
                if(data!=null){
                    appDefaultCrop = data
                    binding.hintText.text = emptyValue(appDefaultCrop?.corpName, "")
                }
            }
        })
    }


    fun setListener(listener: StationCallBackListener) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showPopHead() {
        // closePop sets popupHead to null, so after the camera, album or cancel buttons the popup
        // is rebuilt next time; dismissal by an outside touch keeps the same instance.
        if (popupHead == null) {
            val view: View = layoutInflater.inflate(R.layout.popup_select_image, null)
            // 点击控件事件
            view.findViewById<TextView>(R.id.text_camera)!!.setOnClickListener {
                callSystemCamera()
                closePop()
            }
            view.findViewById<TextView>(R.id.text_album)!!.setOnClickListener {
                callSystemPhoto()
                closePop()
            }
            view.findViewById<TextView>(R.id.text_cancel)!!.setOnClickListener {
                closePop()
            }
            val h = activity?.windowManager?.defaultDisplay?.height
            popupHead = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupHead?.apply {
                isFocusable = true
                isTouchable = true
                isOutsideTouchable = true
                // 不拦截触摸事件
                setTouchInterceptor { _, _ -> false }
                setBackgroundDrawable(BitmapDrawable())
            }
        }
        // The bottom offset lifts the popup above whatever covers the lower screen, such as the
        // keyboard: a decor height of 2400 with a visible bottom of 1500 gives an offset of 900.
        val location = Rect()
        activity?.window!!.decorView.getWindowVisibleDisplayFrame(location)
        val screenHeight = activity?.window!!.decorView.height
        popupHead?.showAtLocation(binding.contentContainer,  Gravity.BOTTOM,0,screenHeight - location.bottom)
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener and closePop both restore it to 1.
        val params: WindowManager.LayoutParams? = activity?.window?.attributes
        params?.alpha = 0.5f
        activity?.window?.attributes = params
        popupHead?.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams? = activity?.window?.attributes
        lp?.alpha = bgAlpha
        activity?.window?.attributes = lp
    }

    /**
     * Nulling the field makes the next showPopHead build a fresh popup.
     */
    private fun closePop() {
        popupHead?.dismiss()
        popupHead = null
        backgroundAlpha(1f)
    }

    private fun submitData(attachmentServiceList:List<ImageSource>? = null) {

        // Without photos attachmentServiceList maps to null; otherwise each ImageSource becomes a
        // map of its headerUrl as attachmentUrl plus type 1.
        val param: MutableMap<String, Any?> = mutableMapOf(
            "attachmentServiceList" to attachmentServiceList.let {
                it?.map { url->
                    mutableMapOf("attachmentUrl" to url.headerUrl , "type" to 1)
                }
            },
            "appConfigId" to "74",
            "appType" to "1",
            "corpId" to emptyValue(appDefaultCrop?.corpId, ""),//收单的目标公司id
            "providerName" to emptyValue(appDefaultCrop?.corpName, ""),//收单的目标公司名称
            "feedbackNote" to binding.contentInput.text.toString().trim(),
            "feedbackType" to binding.countText.tag.toString(),
            "miniAppId" to "YOUR_MINI_APP_ID",
            "mobilePhone" to userPreConf.mobile
        )
        // The map is serialized to JSON here and the view model sends the string; its result
        // arrives in the add-feedback observer.
        viewModel.addNewFeedBack(gson.toJson(param))
    }

    private fun uploadFile(photos:List<String>){
        // Compression runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            val mFileArr = ArrayList<File>()
            var compressFailed = false
            // Each path is compressed on the IO dispatcher into the external files folder under a
            // time-based name; Luban's get returns a list of files, which collect appends to
            // mFileArr in path order.
            photos.asFlow().map {
                Luban.with(requireActivity()).load(it).ignoreBy(100)
                    .setTargetDir(requireContext().getExternalFilesDir(null)?.absolutePath)
                    .setRenameListener {
                        System.currentTimeMillis().toString() + ".jpg"
                    }.filter { str ->
                        !TextUtils.isEmpty(str) && !str.lowercase(Locale.getDefault()).endsWith(".gif")
                    }.get()
            }.flowOn(Dispatchers.IO).catch {
                LogUtils.e("图片压缩异常")
                compressFailed = true
                toast("上传失败")
            }.onCompletion {
                // onCompletion also runs after catch has handled a compression error; the upload
                // is then skipped. If none were compressed, an empty list is sent.
                if (!compressFailed) {
                    viewModel.uploadFile(mFileArr.map { it.absolutePath }.toMutableList())
                }
            }.collect {
                // Runs on the launching context, so mFileArr is only touched there, after flowOn
                // has moved compression off it.
                mFileArr.addAll(it)
            }
        }
    }
}
