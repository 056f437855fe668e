/*
 * Robolectric tests that use the feedback screen as a signed-in user would, against the test
 * server in TestEnv. openFeedback opens the screen through its router path and waits for both
 * pages to load. addCameraPhoto then stands in for the camera app on that screen's form by writing
 * a picture where the capture request points. The tests fill the form, attach photos, submit, and
 * read the results back from the list page, toasts and started intents. State shared across tests
 * includes the server's seed data, the AppDict dictionary cache and the application shadow's queue
 * of started activities.
 */
package com.valdato.business.ui.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.valdato.business.R
import com.valdato.business.TestEnv
import com.valdato.business.ui.AppDict
import com.valdato.business.databinding.FragmentFeedbackBinding
import com.valdato.business.picture.PictureBrowserActivity
import com.valdato.business.ui.lostfound.LostFoundActivity
import com.valdato.business.ui.ServiceUse.pickOption
import com.valdato.business.TestEnv.signIn
import com.valdato.business.TestEnv.views
import com.valdato.business.TestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    /**
     * A getter, so each use reads the application Robolectric has set up for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs in, lets ARouter queue the start, and builds FeedBackActivity from that queued intent.
     */
    private fun openFeedback(): FeedBackActivity {
        signIn()
        ARouter.getInstance().build("/home/mine/feedBack").navigation()
        // nextStartedActivity removes the intent from the queue, so a start left over from an
        // earlier tap would be built here instead.
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The user waits until both tabs have loaded.
        val history = screen.page<FeedBackListFragment>().binding
        // The history page counts as loaded once its refresh layout is back at None and its
        // adapter holds more than one row.
        waitFor { history.refreshLayout.state == RefreshState.None && history.feedbackList.adapter!!.itemCount > 1 }
        return screen
    }

    /** The add tile asks for the picture permission, then offers camera or album; the camera's picture is added. */
    private fun addCameraPhoto(screen: FeedBackActivity, form: FragmentFeedbackBinding): File {
        // The permission is granted before the tap, so the add tile's permission check passes and
        // the camera/album popup opens without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(Looper.getMainLooper()).idle()
        // While fewer than three photos are attached, the add tile is the last grid cell. For
        // example, with no photos the count is 1 and the tile is at index 0.
        val add = form.imageGrid.adapter.count - 1
        form.imageGrid.performItemClick(form.imageGrid.getChildAt(add), add, 0)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.text_camera)!!.performClick()
        // The request's intent is kept because receiveResult below must be given the same intent
        // to reach the caller that started it.
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file written below only lands behind this uri if it belongs to the app's
        // FileProvider.
        assertEquals("com.valdato.hyrealtimebus.file_provider", output.authority)
        // The camera app writes its picture through the given address.
        val photo = File(app.getExternalFilesDir(null), output.lastPathSegment!!)
        // A real 40×30 PNG is written, so anything that decodes or uploads the photo gets a valid
        // image.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The capture result carries an empty Intent, so the screen has to use the file it named
        // in EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent())
        return photo
    }

    /**
     * single() throws when the activity holds no fragment of type F or more than one, so a
     * duplicated page fails the test at once.
     */
    private inline fun <reified F> FeedBackActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun feedbackWithAPhotoIsSentAndShownInMyFeedback() {
        val screen = openFeedback()
        val form = screen.page<FeedBackFragment>().binding
        // The default type comes from the dictionary, the receiving company from the mini-app lookup.
        waitFor { form.hintText.text.isNotEmpty() }
        // The default type is read before any choice is made.
        assertEquals("投诉", form.countText.text.toString())
        form.slItemType.performClick()
        // pickOption(1) picks the second entry of the type chooser that the tap opened.
        pickOption(1)
        assertEquals("建议", form.countText.text.toString())
        form.contentInput.setText("早高峰车内太挤，建议加开区间车")
        // The counter shows the note's length over the limit: the note has 15 characters, giving
        // "15/100".
        assertEquals("15/100", form.confirmText.text.toString())

        val photo = addCameraPhoto(screen, form)
        // Two cells: the one photo plus the add tile that still follows it.
        assertEquals(2, form.imageGrid.adapter.count)
        // A picked photo opens full screen.
        shadowOf(Looper.getMainLooper()).idle()
        form.imageGrid.performItemClick(form.imageGrid.getChildAt(0), 0, 0)
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PictureBrowserActivity::class.java.name, preview.component!!.className)
        // The browser receives the photo as a one-element list of absolute file paths under
        // "FILELISTURL".
        assertEquals(listOf(photo.absolutePath), preview.getStringArrayListExtra("FILELISTURL"))

        // Submitting uploads the photo, saves the feedback and turns to my feedback.
        form.textSubmint.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // Page 1 of the pager is the my-feedback list that a successful submit turns to.
        assertEquals(1, screen.binding.viewPager.currentItem)
        assertEquals("", form.contentInput.text.toString())
        val list = screen.page<FeedBackListFragment>().binding.feedbackList.adapter as FeedBackListAdapter
        // The list is refreshed from the server, so the test waits until its first entry is the
        // note just sent.
        waitFor { list.data.firstOrNull()?.feedbackNote == "早高峰车内太挤，建议加开区间车" }
        val sent = list.data.first()
        assertEquals("建议", sent.feedbackTypeModel?.value)
        // The attachment must point to the test server's /files/ path, which shows the photo was
        // uploaded before the feedback was saved.
        assertTrue(sent.attachmentServiceList!!.single().attachmentUrl!!.startsWith(TestEnv.server.url + "/files/"))
    }

    @Test
    fun theThirdPhotoOpensItsPreviewAndNoFourthIsOffered() {
        val screen = openFeedback()
        val form = screen.page<FeedBackFragment>().binding
        // With three photos the grid holds exactly three cells, so the add tile is gone.
        repeat(3) { addCameraPhoto(screen, form) }
        assertEquals(3, form.imageGrid.adapter.count)
        shadowOf(Looper.getMainLooper()).idle()
        form.imageGrid.performItemClick(form.imageGrid.getChildAt(2), 2, 0)
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PictureBrowserActivity::class.java.name, preview.component!!.className)
        // INDEX gives the browser's starting position, which is the tapped cell, 2.
        assertEquals(2, preview.getIntExtra("INDEX", -1))
    }

    @Test
    fun aPickedTypeIsSentWhenTheDictionaryNamesNoDefault() {
        // The seed entry with id 701 is the dictionary item whose isDefault flag is turned off
        // here.
        val complaint = TestEnv.server.seed.getAsJsonArray("dictionary").map { it.asJsonObject }.first { it["id"].asString == "701" }
        complaint.addProperty("isDefault", 0)
        // The cached dictionary is dropped, so the screen fetches the changed seed instead of
        // reusing the old data.
        AppDict.dicInstance.removeData()
        try {
            val form = openFeedback().page<FeedBackFragment>().binding
            waitFor { form.hintText.text.isNotEmpty() }
            form.slItemType.performClick()
            pickOption(1)
            form.contentInput.setText("站牌字太小")
            form.textSubmint.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        } finally {
            complaint.addProperty("isDefault", 1)
            AppDict.dicInstance.removeData()
        }
    }

    @Test
    fun blankFeedbackIsRefused() {
        val form = openFeedback().page<FeedBackFragment>().binding
        waitFor { form.hintText.text.isNotEmpty() }
        // The note holds only spaces, and it is refused before any request: the toast is read
        // right away, with no wait.
        form.contentInput.setText("   ")
        form.textSubmint.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackFromLostPropertyStartsAsASearchForAnItem() {
        signIn()
        ARouter.getInstance().build("/home/mine/LostFoundActivity").navigation()
        val lost = Robolectric.buildActivity(LostFoundActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Feedback opened from the lost-property screen must start with "寻物" already chosen as its
        // type.
        lost.binding.tvFeedback.performClick()
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("寻物", screen.page<FeedBackFragment>().binding.countText.text.toString())
    }

    @Test
    fun myFeedbackShowsTheOperatorsReply() {
        val screen = openFeedback()
        // The my-feedback page is opened by tapping its title in the indicator; single fails if no
        // title or more than one matches.
        views(screen.binding.magicIndicator).filterIsInstance<TextView>().single { it.text == "我的反馈" }.performClick()
        val page = screen.page<FeedBackListFragment>().binding.feedbackList
        val list = page.adapter as FeedBackListAdapter
        waitFor { list.data.any { it.acceptNote != null } }
        // The chosen row is the first one that has both a reply note and reply attachments.
        val answered = list.data.indexOfFirst { it.acceptNote != null && it.attachmentServiceList != null }
        page.scrollToPosition(answered)
        // RecyclerView only binds rows on screen, so the test scrolls first and waits until the
        // holder exists.
        waitFor { page.findViewHolderForAdapterPosition(answered) != null }
        val row = page.findViewHolderForAdapterPosition(answered)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.flFeedZR)!!.visibility)
        assertEquals(list.data[answered].acceptNote, row.findViewById<TextView>(R.id.tvFeedBackNote2)!!.text.toString())
        val replyPhotos = row.findViewById<RecyclerView>(R.id.rcAfter)!!
        assertEquals(View.VISIBLE, replyPhotos.visibility)
        // Tapping the first reply photo should show it in a dialog.
        replyPhotos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
