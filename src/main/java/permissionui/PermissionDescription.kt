package permissionui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import com.valdato.libcommon.R
import com.valdato.libcommon.databinding.PermissionDescriptionPopupBinding

/**
 * Tells the user why the permissions are asked, in a strip laid over the top of the page while the
 * system dialog is up.
 */
class PermissionDescription : OnPermissionDescription {
    private var popup: View? = null

    override fun onRequestPermissionStart(activity: Activity, requestList: List<IPermission>) {
        val decor = activity.window.decorView as ViewGroup
        val binding = PermissionDescriptionPopupBinding.inflate(activity.layoutInflater, decor, false)
        val names = PermissionNames.getNickNamesByPermissions(activity, requestList)
        binding.text.text = activity.getString(R.string.permission_description, names)
        decor.addView(binding.root)
        popup = binding.root
    }

    override fun onRequestPermissionEnd(activity: Activity, requestList: List<IPermission>) {
        popup?.let { (it.parent as? ViewGroup)?.removeView(it) }
        popup = null
    }
}
