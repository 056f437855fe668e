/*
 * Shows a bottom sheet with four share channels in a four-column grid and reports the tapped
 * channel's id to a registered ShareCallback. onCreate applies the dialog theme, onCreateView
 * inflates the binding, onViewCreated builds the adapter and listeners, and onStart anchors the
 * window full-width at the bottom. A tap first asks UMShareAPI whether the target app is
 * installed: ids 0 and 1 are checked against the WeChat circle target, and ids 2 and 3 against QQ.
 * Only when that check passes is the dialog dismissed and the callback invoked with the id.
 */
package com.valdato.libcommon.widget.share

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.channel.ChannelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valdato.libcommon.databinding.LayoutShareDialogBinding
import com.valdato.libcommon.utils.AndroidUtils
import com.valdato.libcommon.R

class ShareDialog : DialogFragment() {


    private lateinit var binding: LayoutShareDialogBinding
    private var adapter: ShareAdapter? = null
    /**
     * The channelId values 0 to 3 are what onShareItemClick switches on, so renumbering them
     * changes which install check runs.
     */
    private var channels: MutableList<ChannelItem> = arrayListOf(
        ChannelItem(0, "朋友圈", R.drawable.share_moments),
        ChannelItem(1, "微信", R.drawable.share_wechat),
        ChannelItem(2, "QQ", R.drawable.share_qq),
        ChannelItem(3, "空间", R.drawable.share_qzone)

    )
    /**
     * Stays null until setOnCallShareListener is called; a successful tap then only dismisses the
     * dialog.
     */
    private var shareListener: ShareCallback? = null

    private var window: Window? = null
    /**
     * Overwritten from the dialog window in onStart and onConfigurationChanged.
     */
    private var screenSize: Array<Int> = arrayOf(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background opaque white instead of whatever the theme supplies.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding = LayoutShareDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onStart runs each time the dialog becomes visible, so gravity, animation and full-width
     * layout are reapplied every time.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        window = dialog?.window
        screenSize = AndroidUtils.getWidthAndHeight(window)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialogAnimation)
        val params = WindowManager.LayoutParams.WRAP_CONTENT

        window?.setLayout(MATCH_PARENT, params)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).navigationBarColor(R.color.navigation_bar).init()

        binding.apply {
            text.setOnClickListener { onCloseClick(it) }
            // With four columns and four channels, all entries fit on a single row.
            recyclerView.layoutManager = GridLayoutManager(activity, 4)
            adapter = ShareAdapter(R.layout.layout_share_dialog_item, channels)
            recyclerView.adapter = adapter
        }
        // Registered after the apply block, where the adapter has just been assigned, so the safe
        // call finds it set.
        adapter?.setOnItemClickListener { adapter, view, position -> onShareItemClick(adapter, view, position) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Rotation can reset the window size, so the full-width, content-height layout is applied
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        screenSize = AndroidUtils.getWidthAndHeight(window)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }


    private fun onShareItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ChannelItem
        // An id outside 0 to 3 matches no branch and goes straight to dismiss and the callback.
        when (item.channelId) {
            0, 1 -> {
                if (!isShareAppInstalled(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
                    return
                }

            }
            2, 3 -> {
                if (!isShareAppInstalled(SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show()
                    return
                }

            }
        }
        // The dialog is dismissed before the listener runs, so the listener sees it closing.
        dismiss()
        shareListener?.callBackShareListener(item.channelId)
    }

    /**
     * Uses the hosting activity for both the API lookup and the install query.
     */
    private fun isShareAppInstalled(shareMedia: SHARE_MEDIA?): Boolean = UMShareAPI.get(activity).isInstall(activity, shareMedia)

    /**
     * 设置分享点击事件回调
     */
    fun setOnCallShareListener(onCallShareListener: ShareCallback) {
        shareListener = onCallShareListener
    }

    /**
     * 分享点击回调
     */
    interface ShareCallback {
        fun callBackShareListener(channelId: Int)
    }
}
