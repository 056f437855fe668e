package com.valdato.business.ui.fragment

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.valdato.business.R
import com.valdato.business.TestEnv
import com.valdato.business.ui.HomeActivity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.business.TestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarTest {

    @Test
    fun aCameraPhotoBecomesTheAvatar() {
        val user = TestEnv.signInNewAccount()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        host.binding.bnb.setCurrentItem(2)
        waitFor { host.supportFragmentManager.findFragmentByTag("/home/MineFragment")?.isResumed == true }
        val mine = host.supportFragmentManager.findFragmentByTag("/home/MineFragment") as MineFragment

        mine.binding.ivMineHead.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.pop_title)!!.performClick()
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.valdato.hyrealtimebus.file_provider", photo.authority)
        // the camera app writes the picture behind the uri (pictures/ = the app's external files)
        java.io.File(app.getExternalFilesDir(null), photo.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null)

        waitFor { userPreConf.avatar?.startsWith(TestEnv.server.url + "/files/upload_") == true }
        assertEquals(userPreConf.avatar, TestEnv.signIn(user.mobile!!).avatar)
    }
}
