package com.valdato.business.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AvatarTest {

    /** Signs a new account in and taps the Mine tab's avatar; returns the home screen with the camera/album choice open. */
    private fun tapAvatar(): ActivityController<HomeActivity> {
        TestEnv.signInNewAccount()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val host = screen.get()
        host.binding.bnb.setCurrentItem(2)
        waitFor { host.supportFragmentManager.findFragmentByTag("/home/MineFragment")?.isResumed == true }
        (host.supportFragmentManager.findFragmentByTag("/home/MineFragment") as MineFragment).binding.ivMineHead.performClick()
        return screen
    }

    /** Waits for the new avatar's upload; the server then gives it to the user. */
    private fun uploaded() {
        waitFor { userPreConf.avatar?.startsWith(TestEnv.server.url + "/files/upload_") == true }
        assertEquals(userPreConf.avatar, TestEnv.signIn(userPreConf.mobile!!).avatar)
    }

    private fun picture(file: java.io.File) = file.outputStream().use {
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** Takes a photo from the avatar's camera choice; returns the home screen and the camera request, its picture written. */
    private fun photoTaken(): Pair<ActivityController<HomeActivity>, Intent> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = tapAvatar()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.pop_title)!!.performClick()
        val camera = shadowOf(screen.get()).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.valdato.hyrealtimebus.file_provider", photo.authority)
        // the camera app writes the picture behind the uri (pictures/ = the app's external files)
        picture(java.io.File(app.getExternalFilesDir(null), photo.lastPathSegment!!))
        return screen to camera
    }

    @Test
    fun aCameraPhotoBecomesTheAvatar() {
        val (screen, camera) = photoTaken()
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null)
        uploaded()
    }

    @Test
    fun aCameraPhotoIsKeptWhenTheScreenIsRebuiltMeanwhile() {
        val (screen, camera) = photoTaken()
        // the system rebuilds the screen and its fragments while the camera app is open
        screen.recreate()
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null)
        uploaded()
    }

    @Test
    fun aPictureFromTheGalleryBecomesTheAvatar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val host = tapAvatar().get()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.pop_confirm)!!.performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // the gallery answers with a content uri that a provider serves
        val file = java.io.File(app.getExternalFilesDir(null), "gallery.jpg").also { picture(it) }
        val uri = FileProvider.getUriForFile(app, "com.valdato.hyrealtimebus.file_provider", file)
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        uploaded()
    }
}
