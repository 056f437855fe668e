package permissionui

import android.Manifest
import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import com.valdato.libcommon.R

/**
 * Names of permissions as the user knows them.
 */
object PermissionNames {
    private val nameIds = mapOf(
        Manifest.permission.ACCESS_FINE_LOCATION to R.string.permission_name_location,
        Manifest.permission.ACCESS_COARSE_LOCATION to R.string.permission_name_location,
        Manifest.permission.CALL_PHONE to R.string.permission_name_phone,
        Manifest.permission.CAMERA to R.string.permission_name_camera,
        Manifest.permission.READ_MEDIA_IMAGES to R.string.permission_name_photos,
        Manifest.permission.READ_EXTERNAL_STORAGE to R.string.permission_name_storage
    )

    /**
     * The names joined with "、", each once; a permission without a name shows its manifest name.
     */
    fun getNickNamesByPermissions(context: Context, permissions: List<IPermission>): String =
        permissions.map { permission ->
            nameIds[permission.permissionName]?.let { context.getString(it) } ?: permission.permissionName
        }.distinct().joinToString("、")
}
