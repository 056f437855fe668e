/*
 * Detail screen for one lost-and-found item that ARouter injects under the name lostFoundItem. It
 * fills four labels from the item, and any missing field shows a placeholder. Tapping call asks
 * for the call-phone permission first. Only when nothing is denied does a confirmation dialog
 * appear, and that dialog opens the dialer.
 */
package com.valdato.business.ui.lostfound

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dialog.ConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.business.databinding.ActivityLostFoundGoodDetailBinding
import com.valdato.business.entity.LostFoundItem
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.ktx.clickRepeatN
import com.valdato.libcommon.ktx.toast
import kotlin.jvm.JvmField
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import permissionui.PermissionDescription

@Route(path = "/home/LostFoundDetailActivity")
class LostFoundDetailActivity : BaseActivity<ActivityLostFoundGoodDetailBinding>() {

    @JvmField
    @Autowired(name = "lostFoundItem")
    var lostFoundItem: LostFoundItem? = null

    /**
     * The dialog and the dialer intent are only reached from the permission callback, and only
     * when deniedList is empty; any denial shows a toast instead.
     */
    private fun dialPhone(phone: String) {
        XXPermissions.with(this)
            .permission(PermissionLists.getCallPhonePermission())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
            if (deniedList.isEmpty()) {
                ConfirmDialog(this)
                    .setContentText(phone)
                    .setDialogTitle("拨打客服电话")
                    .setPositiveListener("确定") { dialog ->
                        dialog.dismiss()
                        // The DIAL action opens the dialer with the number filled in; an empty
                        // phone yields the bare URI "tel:".
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse("tel:$phone")
                        startActivity(intent)
                    }
                    .setNegativeListener("取消") { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                toast("您拒绝了权限")
            }
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            setTitleText("遗失物品详情")

            // With no injected item every field falls back to its placeholder, and the category
            // falls back to the other-items label.
            tvRegisterCode.text = lostFoundItem?.registerCode ?: "- -"
            tvItemType.text = lostFoundItem?.lostTypeModel?.value ?: "其他物品"
            tvPickupTime.text = lostFoundItem?.pickupTimeM ?: "- -"
            tvPickupPlace.text = lostFoundItem?.pickupPlace ?: "- -"
            tvCall.clickRepeatN{
                // A missing keepPhone becomes an empty string, so the permission request and
                // dialog still run, but with no number.
                dialPhone(lostFoundItem?.keepPhone  ?: "")
            }

        }
    }
}
