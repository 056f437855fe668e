/*
 * Shows the signed-in user's profile screen with a fixed menu of features, and lets the user
 * replace their avatar from the camera or the gallery. Menu rows are built by menuList, and clicks
 * are routed by modelId to pages, a share dialog, an update check or a dial prompt. Avatar changes
 * run in four stages: a popup first asks for permission, then the photo is compressed in
 * uploadFile and sent by the view model. The upload observer then asks for a profile edit, and the
 * edit observer saves the new URL to userPreConf. Badges on the menu, such as unread notices and
 * pending updates, are set by mutating adapter items when view model results arrive.
 */
package com.valdato.business.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valdato.business.R
import com.valdato.business.databinding.FragmentMineBinding
import com.valdato.business.databinding.LayoutPopPickBinding
import com.valdato.business.entity.ImageSource
import com.valdato.business.entity.MineFeaturesModel
import com.valdato.business.entity.VersionInfo
import com.valdato.business.viewmodel.HomeViewModel
import com.valdato.libcommon.base.BaseFragment
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.DateFormatEnum
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.emptyValue
import com.valdato.libcommon.ktx.gone
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.ktx.toast
import com.valdato.libcommon.ktx.toString
import com.valdato.libcommon.ktx.visible
import com.valdato.libcommon.net.exception.IStateObserver
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.utils.AppFlutterEngine
import com.valdato.libcommon.utils.StringUtils
import com.valdato.libcommon.utils.uriToFile
import com.valdato.libcommon.widget.share.ShareDialog
import dialog.ConfirmDialog
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import callback.LoginNavigationCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription
import permissionui.PermissionInterceptor
import permissionui.PermissionNames
import com.alibaba.android.arouter.launcher.ARouter
import top.zibin.luban.Luban
import com.xuexiang.xupdate.XUpdate
import com.valdato.libcommon.net.ServerAddress

@Route(path = "/home/MineFragment")
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Holds the live menu items; observers find rows in its data by modelId and change them in
     * place, so the adapter's list, not menuList, is what must be edited.
     */
    private val mineFeaturesAdapter: MineFeaturesAdapter by lazy { MineFeaturesAdapter() }
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * Dims or restores the whole activity window by setting its alpha, e.g. 0.5f while the avatar
     * popup is open and 1f once it closes; does nothing when the fragment is detached.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity?.window?.attributes
        lp?.alpha = bgAlpha
        activity?.window?.attributes = lp
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restores the pending photo path after the fragment is rebuilt; with no saved state the
        // field keeps its empty default, which the camera callback reads as nothing to upload.
        savedInstanceState?.getString("currentImagePath")?.let { currentImagePath = it }
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.mine_bar)
            .navigationBarColor(R.color.mine_bar)
            .titleBarMarginTop(binding.mSectionSecond)
            .init()
        // Returning false stops the list from scrolling vertically by itself; together with
        // isFocusable = false below, the list only lays out its fixed set of rows.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Logged-in users go to the name editor; others go to the login page with no return
        // target.
        binding.llLoginorregister.clickRepeatN {
            if (userPreConf.isLogin) {
                ARouter.getInstance().build("/home/mine/editName").navigation(requireContext(), LoginNavigationCallback())
            } else
                ARouter.getInstance().build("/user/login").navigation(requireContext())
        }
        binding.recyclerView.isFocusable = false
        binding.recyclerView.adapter = mineFeaturesAdapter
        // Loaded once here; onResume and the observers only update these same item objects
        // afterwards.
        mineFeaturesAdapter.setList(menuList)
        // Each branch matches a modelId assigned in menuList; an id with no branch does nothing.
        mineFeaturesAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MineFeaturesModel
            when (item.modelId) {
                // Logged-out users are sent to login with the notice page's path and a Flutter
                // flag. The return below then keeps the Flutter page from opening at once.
                4128 -> {
                    if (!userPreConf.isLogin) {
                        val path = "/notificationServicePage"
                        ARouter.getInstance().build("/user/login")
                            .withString("path", path)
                            .withBoolean("isFlutter", true)
                            .navigation()
                        return@setOnItemClickListener
                    }
                    AppFlutterEngine.getInstance().startActivity(
                        requireContext(),
                        "/notificationServicePage",
                        mutableMapOf("code" to "/notificationServicePage")
                    )
                }
                4112 -> {
                    ARouter.getInstance().build("/home/mine/operationalHelp").navigation()
                }

                4121 -> {
                    ARouter.getInstance().build("/home/mine/setting").navigation()
                }

                4114 -> {
                    ARouter.getInstance().build("/home/mine/LostFoundActivity").navigation(requireActivity(), LoginNavigationCallback())
                }

                // The same page is opened for two menu rows, told apart only by the type extra: 1
                // here and 0 for 4117.
                4118 -> {
                    ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type", 1).navigation()
                }

                4117 -> {
                    ARouter.getInstance().build("/home/mine/userInfoIdea").withInt("type", 0).navigation()
                }

                4119 -> {
                    ARouter.getInstance().build("/home/mine/about").navigation()
                }
                4115 -> {
                    //分享
                    val dialog = ShareDialog()
                    // The dialog is shown through a child transaction so that it can use a fade
                    // transition; the chosen share target comes back as an int to showShare.
                    val beginTransaction = childFragmentManager.beginTransaction()
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    dialog.setOnCallShareListener(object : ShareDialog.ShareCallback {
                        override fun callBackShareListener(type: Int) {
                            showShare(type)
                        }
                    })
                    dialog.show(beginTransaction, "share")
                }
                4113 -> {
                    //意见反馈
                    ARouter.getInstance().build("/home/mine/feedBack").navigation(activity, LoginNavigationCallback())
                }
                // Runs an update check against the server's version endpoint, with background
                // download allowed and a prompt sized to 90% of the screen's width and height.
                4120 -> {
                    //检测版本更新
                    XUpdate.newBuild(requireContext())
                        .updateUrl(ServerAddress.of("https://api.example/ope/version/find"))
                        .supportBackgroundUpdate(true)
                        .promptWidthRatio(0.9f)
                        .promptHeightRatio(0.9f)
                        .update()
                }
                4116 -> {
                    dialPhone()
                }
            }
        }
        // The avatar picker opens only for logged-in users; a tap while logged out is ignored.
        binding.ivMineHead.clickRepeatN {
            if (userPreConf.isLogin) {
                val frame = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(frame)
                // Offsets the bottom-anchored popup by the area below the visible frame, e.g.
                // decor height 2400 and frame bottom 2274 give y = 126, so the popup sits just
                // above that area.
                val height = activity?.window?.decorView?.height ?: 0
                popupWindow.showAtLocation(
                    binding.mSectionSecond,
                    Gravity.BOTTOM, 0,
                    height - frame.bottom
                )
                backgroundAlpha(0.5f)
                // A background drawable is set so the popup can be dismissed from outside, and the
                // dismiss listener undoes the 0.5f dimming.
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.setOnDismissListener { backgroundAlpha(1f) }
            }
        }
        // Runs once per view creation; the result is handled by the versionLiveData observer,
        // which may flag the update row.
        viewModel.checkVersion()
    }

    /**
     * Runs on every return to the screen, so the name, avatar and unread badge follow a login or
     * logout done on other pages.
     */
    override fun onResume() {
        super.onResume()
        if (!userPreConf.isLogin) {
            binding.mSectionFirstNameText.text = "登录/注册"
            binding.ivEditname.gone()
            binding.ivMineHead.setImageResource(R.drawable.defaul_header)
            // Clears any unread count left over from a previous session; nothing is redrawn if the
            // row is missing.
            mineFeaturesAdapter.data.firstOrNull { it.modelId == 4128 }?.let {
                it.notReadCount = ""
                mineFeaturesAdapter.notifyDataSetChanged()
            }
        } else {
            setLoginStatus()
        }
    }

    /**
     * Resolved only on the first camera launch. Resolving it creates the file and sets
     * currentImagePath, and every later camera launch in this fragment instance writes over that
     * same file and URI.
     */
    internal val fileUri: Uri by lazy {
        FileProvider.getUriForFile(
            requireActivity(),
            "com.valdato.hyrealtimebus.file_provider",
            createImageFile()
        )
    }

    /** Kept in the saved state, as the camera may answer a fragment that was rebuilt meanwhile. */
    private var currentImagePath: String = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the path so that a camera result delivered to a rebuilt fragment can still find
        // the photo.
        outState.putString("currentImagePath", currentImagePath)
    }

    /**
     * TakePicture reports true only when the camera saved an image to the given URI; on false or
     * cancel nothing is uploaded.
     */
    private val cameraRegister = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            LogUtils.e(it.toString())
            // currentImagePath is set as a side effect of resolving fileUri, and that happens in
            // launch(fileUri) before the camera opens; a rebuilt fragment restores it in initView.
            if (currentImagePath.isNotBlank()) {
                uploadFile(mutableListOf(currentImagePath))
            }
        }
    }

    /**
     * A custom contract opens the system picker for any image type and returns the picked item's
     * URI.
     */
    private val pickPhotoRegister = registerForActivityResult(object : ActivityResultContract<Unit?, Uri?>() {
        override fun createIntent(context: Context, input: Unit?): Intent {
            return Intent(Intent.ACTION_PICK).setType("image/*")
        }

        // Returns null on cancel or when no intent comes back, and the callback below ignores
        // null.
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }
    }) { uri ->
        if (uri != null) {
            // Copies or resolves the content URI to a local file; if that yields null, the pick is
            // dropped without notice.
            val file = uriToFile(requireActivity(), uri)
            if (file != null) {
                uploadFile(mutableListOf(file.absolutePath))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLoginStatus() {
        // Chooses the display name. An empty nickname, or one made only of spaces such as "  ",
        // falls back to the prefix plus userId; otherwise spaces are removed, e.g. "Li Ming" shows
        // as "LiMing".
        if (StringUtils.isEmpty(userPreConf.nickname)) {
            binding.mSectionFirstNameText.text = "yyx${userPreConf.userId}"
        } else {
            if (StringUtils.isEmpty(userPreConf.nickname?.replace(" ", "")))
                binding.mSectionFirstNameText.text = "yyx${userPreConf.userId}"
            else binding.mSectionFirstNameText.text = String.emptyValue(userPreConf.nickname?.replace(" ", ""))
        }
        binding.ivEditname.visible()
        // A logged-in user without an avatar gets the app logo rather than the default header used
        // when logged out.
        if (StringUtils.isEmpty(userPreConf.avatar)) {
            binding.ivMineHead.setImageResource(R.drawable.logo)
        } else {
            showCircleImage()
        }
        // Asks for the unread count on each resume while logged in; the result sets the badge on
        // row 4128.
        viewModel.selectNotReadCount()
    }

    /**
     * Loads the saved avatar URL, with the default header both as placeholder and on failure.
     */
    private fun showCircleImage() {
        val placeHolder = R.drawable.defaul_header
        Glide.with(this)
            .asBitmap()
            .error(placeHolder)
            .placeholder(placeHolder)
            .load(userPreConf.avatar)
            .into(binding.ivMineHead)
    }

    private fun createImageFile(): File {
        // The timestamp only forms part of the name. createTempFile adds its own unique part, so
        // two photos taken in the same second do not clash.
        val timestamp: String = System.currentTimeMillis().toString(DateFormatEnum.YYYYMMDDHHMMSS).orEmpty()
        val storageDir: File? = requireContext().getExternalFilesDir(null)
        // Uses the app's external files directory. If that is null, createTempFile falls back to
        // the default temp directory.
        val imageFile = File.createTempFile("JPEG_${timestamp}_", ".jpg", storageDir)
        // Side effect the camera callback relies on, since the result only reports success and not
        // the path.
        currentImagePath = imageFile.absolutePath
        LogUtils.e(currentImagePath)
        return imageFile
    }

    /**
     * Built on the first avatar tap and reused after; no thread-safety mode is needed, as it is
     * only touched from UI callbacks.
     */
    private val popupWindow: PopupWindow by lazy(LazyThreadSafetyMode.NONE) {
        val popupBinding = LayoutPopPickBinding.inflate(layoutInflater)
        popupBinding.tvCamara.clickRepeatN {
            // 相机权限申请
            XXPermissions.with(this@MineFragment)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(PermissionInterceptor())
                .description(PermissionDescription())
                .request { _, deniedList ->
                    if (deniedList.isEmpty()) {
                        LogUtils.d("所有申请的权限都已通过")
                        // The popup is closed before the camera opens; the first launch also
                        // creates the target file through fileUri.
                        popupWindow.dismiss()
                        cameraRegister.launch(fileUri)
                    } else {
                        toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                    }
                }
        }
        // Gallery picks go through a permission request chosen by API level, then dismiss the
        // popup and open the picker.
        popupBinding.tvBendi.clickRepeatN {
            // From API 33 the image-specific media permission is requested. Older versions request
            // the read-storage permission, which the pick intent needs.
            val a =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    XXPermissions.with(this@MineFragment)
                        .permission(PermissionLists.getReadMediaImagesPermission())
                        .description(PermissionDescription())
                } else {
                    XXPermissions.with(this@MineFragment)
                        .permission(PermissionLists.getReadExternalStoragePermission())
                        .description(PermissionDescription())
                }
            // Any denied permission shows a toast and keeps the popup open.
            a.request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    popupWindow.dismiss()
                    pickPhotoRegister.launch(null)
                } else {
                    toast("您拒绝了应用所需的权限，您将无法正常使用应用")
                }
            }
        }
        // The third option only closes the popup, which resets the dimming through the dismiss
        // listener.
        popupBinding.mThirdText.setOnClickListener {
            popupWindow.dismiss()
        }
        // Fills the width and wraps its height. Focusable true lets the popup take input, such as
        // the back key, ahead of the fragment.
        PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }

    /**
     * 拨打客服电话
     */
    private fun dialPhone() {
        // Asks for the call permission first; only when nothing is denied does the confirm dialog
        // appear.
        XXPermissions.with(this@MineFragment)
            .permission(PermissionLists.getCallPhonePermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    LogUtils.d("所有申请的权限都已通过")
                    ConfirmDialog(activity)
                        .setContentText("0000-0000000")
                        .setDialogTitle("拨打客服电话")
                        .setPositiveListener("确定") {
                            it.dismiss()
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:0000-0000000")
                            startActivity(intent)
                        }.setNegativeListener("取消") {
                            it.dismiss()
                        }.show()
                } else {
                    PermissionNames.getNickNamesByPermissions(requireContext(), grantedList)
                }
            }
    }

    /**
     * Reports the outcome of every share to the user; start events are ignored.
     */
    private val shareListener = object : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
            toast("取消分享")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            toast("分享失败")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            toast("分享成功")
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    /**
     * 分享
     */
    internal fun showShare(type: Int) {
        // Builds one web card (link, title, logo thumbnail, description) shared on every platform.
        val share_logo = UMImage(activity, R.drawable.share_logo)
        val web =
            UMWeb("https://download.example/app/download.html")
        web.title = "示例APP-实时公交"
        web.setThumb(share_logo)
        web.description =
            "覆盖公交信息，通过示例APP查看实时公交信息；换乘服务输入起点、终点，为乘客匹配最优出行方案。"
        // Types 0 to 3 come from ShareDialog and map to WeChat moments, WeChat chat, QQ and QZone;
        // any other value shares nothing.
        when (type) {
            0 -> {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share()
            }
            1 -> {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share()
            }
            2 -> {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share()
            }
            3 -> {
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share()
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(photos: MutableList<String>) {
        // Tied to the fragment's lifecycle, so leaving the screen cancels compression and the
        // upload request.
        lifecycleScope.launch {
            // Each path is compressed on the IO dispatcher, because Luban's get() blocks. Its
            // result list is then collected on the main thread and sent to the view model, so one
            // path leads to one upload call.
            photos
                .asFlow()
                .map {
                    // Files under 100 KB are kept as they are, GIFs and empty paths skip
                    // compression, and outputs are named by the current millis in the app's files
                    // directory.
                    Luban.with(requireActivity())
                        .load(it)
                        .ignoreBy(100)
                        .setTargetDir(requireContext().getExternalFilesDir(null)?.absolutePath)
                        .setRenameListener { "${System.currentTimeMillis()}.jpg" }
                        .filter { path -> !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
                        .get()
                }.flowOn(Dispatchers.IO)
                .catch {
                    // 压缩图片的时候，这里会回调压缩异常的回调
                    LogUtils.e("图片压缩异常")
                }
                .collect { result ->
                    // 压缩完成，我们开始上传
                    viewModel.uploadFile(result.map { it.absolutePath }.toMutableList())
                }
        }
    }

    /**
     * Chains the avatar change: upload result, then profile edit, then the local save. The version
     * and unread observers update menu rows in place.
     */
    override fun registerObserve() {
        viewModel.uploadFileLiveData.observe(
            this,
            object : IStateObserver<List<ImageSource>>(true) {
                override fun onSuccess(data: BaseResp<List<ImageSource>>) {
                    super.onSuccess(data)
                    dismissLoading()
                    // Only the first returned image is used; its URL is sent as an avatar edit and
                    // kept in the view's tag until the edit succeeds.
                    if (data.result) {
                        val bean = data.data?.firstOrNull()
                        val headerUrl = bean?.headerUrl
                        val json = gson.toJson(mutableMapOf("avatar" to headerUrl))
                        viewModel.editName(json)
                        // The tag carries the URL from this observer to the edit observer below,
                        // which reads it when the edit reports success.
                        binding.ivMineHead.tag = headerUrl
                    } else {
                        toast(data.resultDesc ?: "上传失败")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    toast(e?.message ?: "上传失败")
                    dismissLoading()
                }

                override fun onLoading() {
                    super.onLoading()
                    showLoading("上传中...")
                }
            })

        viewModel.editNameFileLiveData.observe(
            this,
            object : IStateObserver<String>(true) {
                // The new avatar is saved and shown only when the upload set a tag; with no tag a
                // success does nothing, not even a toast.
                override fun onSuccess(data: BaseResp<String>) {
                    super.onSuccess(data)
                    dismissLoading()
                    if (data.result) {
                        binding.ivMineHead.tag?.let {
                            userPreConf.avatar = it.toString()
                            userPreConf.saveConf()
                            showCircleImage()
                            toast(data.resultDesc ?: "操作成功")
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                    toast(e?.message ?: "修改头像失败")
                }

                override fun onLoading() {
                    super.onLoading()
                    showLoading()
                }
            })

        viewModel.versionLiveData.observe(
            this,
            object : IStateObserver<VersionInfo>(loading = this@MineFragment) {
                override fun onSuccess(data: VersionInfo?) {
                    super.onSuccess(data)
                    data?.let {
                        // Versions are compared as floats, e.g. server "25" > local "24" flags the
                        // row. An unparsable value counts as 0, so a local value that cannot be
                        // parsed flags any positive server version.
                        val newVersion = it.versionNo?.toFloatOrNull() ?: 0f
                        val versionCode = AndroidUtils.getVersionCode(requireContext())?.toFloatOrNull() ?: 0f
                        if (newVersion > versionCode) {
                            mineFeaturesAdapter.data.firstOrNull { items -> items.modelId == 4120 }
                                ?.let { item ->
                                    item.isNeedUpdate = true
                                    mineFeaturesAdapter.notifyDataSetChanged()
                                }
                        }
                    }
                }
            })

        viewModel.selectNotReadCountLiveData.observe(this, object : IStateObserver<Int>(true) {
            override fun onSuccess(data: BaseResp<Int>) {
                super.onSuccess(data)
                if (data.result) {
                    mineFeaturesAdapter.data.firstOrNull { items -> items.modelId == 4128 }
                        ?.let { item ->
                            val count = data.data ?: 0
                            // Zero, negative or missing counts clear the badge; e.g. 3 shows "3".
                            item.notReadCount = if (count <= 0) "" else count.toString()
                            mineFeaturesAdapter.notifyDataSetChanged()
                        }
                }
            }
        })
    }

    /**
     * 菜单列表
     */
    private val menuList: List<MineFeaturesModel>
        get() {
            // Builds new items on each read, in display order; the modelIds here are the keys the
            // click handler and observers match on.
            val mutableListOf = mutableListOf<MineFeaturesModel>()
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4128
                    this.resId = R.drawable.h_client
                    this.featuresName = "通知服务"
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4112
                    this.resId = R.drawable.h_login_help
                    this.featuresName = getString(R.string.help)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4113
                    this.resId = R.drawable.h_feed_back
                    this.featuresName = getString(R.string.feed_back)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4114
                    this.resId = R.drawable.h_lost_found
                    this.featuresName = getString(R.string.lost_found)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4115
                    this.resId = R.drawable.h_share
                    this.featuresName = getString(R.string.share)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4116
                    this.resId = R.drawable.h_phone
                    this.featuresName = getString(R.string.phone)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4117
                    this.resId = R.drawable.h_explain
                    this.featuresName = getString(R.string.explain)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4118
                    this.resId = R.drawable.h_idea
                    this.featuresName = getString(R.string.idea)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4119
                    this.resId = R.drawable.h_about
                    this.featuresName = getString(R.string.about)
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    // The update row starts unflagged; the version observer sets the flag when the
                    // server reports a newer version.
                    this.modelId = 4120
                    this.resId = R.drawable.h_check_version
                    this.featuresName = getString(R.string.check)
                    this.isNeedUpdate = false
                }
            )
            mutableListOf.add(
                MineFeaturesModel().apply {
                    this.modelId = 4121
                    this.resId = R.drawable.h_setting
                    this.featuresName = getString(R.string.setting)
                }
            )
            return mutableListOf
        }
}
