/*
 * Shows one lost-and-found record passed from the list screen and lets the user call a fixed
 * number. initView reads the serialized model, maps the type id and comma-separated content ids to
 * display names through LostArticle, and fills five text fields, using "- -" for missing values.
 * The call card asks for call-phone permission and shows a confirm dialog only when nothing was
 * denied.
 */
package com.valdato.business.ui.lostfound

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valdato.business.databinding.ActivityLostFoundSearchDetailBinding
import com.valdato.business.entity.LostArticle
import com.valdato.business.entity.LostFoundSearchModel
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.toast
import dialog.ConfirmDialog
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

class LostFoundSearchDetailActivity : BaseActivity<ActivityLostFoundSearchDetailBinding>() {
    override fun isActionBar() = true

    override fun isSetStatusBar() = true


    /**
     * Used both as the dialog text and in the tel: URI, so the two always match.
     */
    private val phone = "0123-4567890"


    private fun dialPhone() {
        XXPermissions.with(this)
            .permission(PermissionLists.getCallPhonePermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    // Reached only when the denied list is empty. Any denial shows a toast
                    // instead.
                    val dialog = ConfirmDialog(this).setContentText(phone)
                        .setDialogTitle("拨打客服电话")
                        .setPositiveListener("确定") {
                            it.dismiss()
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data: Uri = Uri.parse("tel:" + phone)
                            intent.data = data
                            startActivity(intent)
                        }.setNegativeListener("取消") {
                            it.dismiss()
                        }
                    dialog.show()
                } else {
                    toast("您拒绝了权限")
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("遗失物品详情")
        val detailBinding = binding
        // The safe cast gives null if the extra is missing or of another type. In that case the
        // fields keep their layout defaults.
        val detail =
            intent.getSerializableExtra("lostFoundSearchModel") as? LostFoundSearchModel
        detail?.let {
            detailBinding.boldTextFirst.text = detail.registerCode ?: "- -"
            detailBinding.boldTextThird.text = detail.foundDate ?: "- -"
            // A null or unmatched itemType shows "- -".
            detailBinding.boldTextFifth.text =
                LostArticle.getArticleTypes().find { it.id == detail.itemType }?.name ?: "- -"
            // For "1,3", the names for ids 1 and 3 are joined with a comma. Ids with no map entry
            // are dropped, so if none match the result is an empty string, not "- -".
            detailBinding.boldTextSecond.text =
                detail.itemContent?.let { content ->
                    content.split(",").map { id -> LostArticle.articleContentMap[id] }
                        .filterNotNull().joinToString(",") { it }
                } ?: "- -"
            detailBinding.boldTextFourth.text = detail.foundPlace ?: "- -"
        }
        detailBinding.cvCallNow.clickRepeatN {
            dialPhone()
        }

    }

}
