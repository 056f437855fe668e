/*
 * Robolectric tests for the Mine tab of the home screen. They cover signed-out and signed-in
 * headers, each menu row's destination, the unread badge, version update, help, about,
 * customer-service dialling and sharing. mineTab switches the bottom bar to that tab and returns
 * the resumed fragment. tap finds a menu row by its title text, and item reads a row's model by
 * modelId. Expected values come from the test server, dialogs, toasts and the started-activity
 * queue read through TestEnv.started.
 */
package com.valdato.business.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.valdato.business.R
import com.valdato.business.TestEnv
import com.valdato.business.ui.AboutActivity
import com.valdato.business.ui.HomeTestKit.home
import com.valdato.business.TestEnv.open
import com.valdato.business.TestEnv.signIn
import com.valdato.business.TestEnv.signOut
import com.valdato.business.TestEnv.started
import com.valdato.business.TestEnv.texts
import com.valdato.business.TestEnv.waitFor
import com.valdato.business.ui.operational_help.OperationalHelpActivity
import com.valdato.business.ui.operational_help.QuestionDetailActivity
import com.valdato.libcommon.entity.userPreConf
import com.valdato.libcommon.ktx.gson
import com.valdato.libcommon.widget.share.ShareDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * Tab index 2 is Mine, and the fragment is found by its router tag only once it has resumed.
     */
    private fun mineTab(): MineFragment {
        val home = home()
        home.binding.bnb.setCurrentItem(2)
        waitFor("Mine tab") { home.supportFragmentManager.findFragmentByTag("/home/MineFragment")?.isResumed == true }
        return home.supportFragmentManager.findFragmentByTag("/home/MineFragment") as MineFragment
    }

    private fun MineFragment.tap(name: String) {
        val list = binding.recyclerView
        // Waiting until the last position has a holder means every row is bound. Otherwise the
        // lookup below could hit a null holder and throw.
        waitFor("menu rows") { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        // first throws when no row carries the name, so a renamed or missing entry fails here.
        val row = (0 until list.adapter!!.itemCount).first { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.minefeatures_first_text)!!.text == name }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /**
     * modelId identifies a row independently of its position; first throws if no row has the id.
     */
    private fun MineFragment.item(id: Int) = (binding.recyclerView.adapter as MineFeaturesAdapter).data.first { it.modelId == id }

    @Test
    fun signedOutMineTabSendsEachEntryToItsPage() {
        signOut()
        val mine = mineTab()
        assertEquals("登录/注册", mine.binding.mSectionFirstNameText.text.toString())
        assertFalse(mine.binding.ivEditname.isShown)
        mine.binding.llLoginorregister.performClick()
        // Login lives in another module, so its class is compared by name.
        assertEquals("com.valdato.module_login.login.LoginActivity", started().component!!.className)

        // While signed out, feedback and lost-property send the user to login instead of their own
        // pages.
        val pages = listOf(
            "操作帮助" to OperationalHelpActivity::class.java.name,
            "服务协议" to "com.valdato.business.ui.UserInfoIdeaActivity",
            "关于我们" to AboutActivity::class.java.name,
            "设置" to "com.valdato.business.ui.SettingActivity",
            "意见反馈" to "com.valdato.module_login.login.LoginActivity",
            "失物招领" to "com.valdato.module_login.login.LoginActivity"
        )
        for ((name, page) in pages) {
            mine.tap(name)
            // The row name is the assertion message, so a failure names the entry that went wrong.
            assertEquals(name, page, started().component!!.className)
        }
        mine.tap("隐私政策")
        // The privacy row reuses one page and is told apart by the "type" extra of 1.
        assertEquals(1, started().getIntExtra("type", -1))
    }

    @Test
    fun notificationsNeedASignedInUserAndShowTheUnreadCount() {
        signOut()
        mineTab().tap("通知服务")
        val login = started()
        // The login intent carries the Flutter page route and the isFlutter flag for the
        // notification page.
        assertEquals("/notificationServicePage", login.getStringExtra("path"))
        assertTrue(login.getBooleanExtra("isFlutter", false))

        signIn()
        val mine = mineTab()
        assertEquals("演示用户", mine.binding.mSectionFirstNameText.text.toString())
        assertTrue(mine.binding.ivEditname.isShown)
        // 4128 is the notification row's modelId, and its count stays null until the server
        // answers.
        waitFor("unread count") { mine.item(4128).notReadCount != null }
        // The expected count is asked from the server directly with the user's token. The badge
        // shows the number only when it is above zero, e.g. 3 gives "3" and 0 gives "".
        val unread = OkHttpClient().newCall(Request.Builder().url("${TestEnv.server.url}/yunba/outService/notify/selectNotReadCount")
            .header("Authorization", "${userPreConf.token_type} ${userPreConf.access_token}").build()).execute()
            .use { gson.fromJson(it.body!!.string(), JsonObject::class.java)["data"].asInt }
        // Position 0 is taken to be the notification row.
        val badge = mine.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.minefeatures_third_text)!!
        assertEquals(if (unread > 0) "$unread" else "", badge.text.toString())
        mine.tap("通知服务")
        val page = started()
        assertEquals("com.valdato.libcommon.base.FlutterNaviActivity", page.component!!.className)
        assertEquals("/notificationServicePage", page.getStringExtra("route"))
    }

    @Test
    fun newerVersionIsOfferedFromMineAndInstalled() {
        signOut()
        val mine = mineTab()
        // 4120 is the update row's modelId, and isNeedUpdate turns true once the server reports a
        // newer version.
        waitFor("update mark") { mine.item(4120).isNeedUpdate }
        // Position 9 is taken to be the update row, showing its title, the installed version and
        // the NEW mark.
        val row = mine.binding.recyclerView.findViewHolderForAdapterPosition(9)!!.itemView
        assertEquals(listOf("检查更新", "v1.0.0", "NEW"), texts(row))
        mine.tap("检查更新")
        waitFor("update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(texts(prompt.window!!.decorView).containsAll(listOf("发现新版本", "新版本：2.6.0", "立即更新")))
        prompt.findViewById<View>(R.id.updateButton)!!.performClick()
        val install = started()
        // The update button starts an installer intent typed as an Android package archive and
        // closes the prompt.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertFalse(prompt.isShowing)
    }

    @Test
    fun helpListsQuestionsAndShowsAnAnswer() {
        signOut()
        mineTab().tap("操作帮助")
        val help = open<OperationalHelpActivity>(started())
        // The help list is ready when all five seeded questions are listed. Position 1 is the
        // second question.
        waitFor("questions") { help.binding.list.adapter!!.itemCount == 5 }
        help.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val answer = open<QuestionDetailActivity>(started())
        assertEquals("如何设置到站提醒？", answer.binding.detailTitle.text.toString())
        assertEquals("在线路详情页点击目标站点，选择提前1-3站提醒即可。", answer.binding.detailContent.text.toString())
    }

    @Test
    fun aboutShowsNameVersionAndCopyright() {
        signOut()
        mineTab().tap("关于我们")
        val about = open<AboutActivity>(started())
        assertEquals("实时公交", about.binding.tvAppName.text.toString())
        assertEquals("版本:v1.0.0", about.binding.tvVersion.text.toString())
        assertEquals("Copyright © 2022-${Calendar.getInstance().get(Calendar.YEAR)} 示例企业", about.binding.tvCopyright.text.toString())
    }

    @Test
    fun customerServiceIsDialledAfterConfirming() {
        signOut()
        // CALL_PHONE is granted so that confirming leads straight to the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        mineTab().tap("客服电话")
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).containsAll(listOf("拨打客服电话", "0000-0000000")))
        confirm.findViewById<View>(R.id.tv_confirm_positive)!!.performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0000-0000000", dial.dataString)
        // Confirming closes the dialog as well as starting the dial.
        assertFalse(confirm.isShowing)
    }

    @Test
    fun appIsSharedToAnInstalledChannel() {
        signOut()
        val mine = mineTab()
        mine.tap("分享给好友")
        // The share sheet is a child fragment tagged "share" and is usable once resumed.
        waitFor("share sheet") { mine.childFragmentManager.findFragmentByTag("share")?.isResumed == true }
        val sheet = mine.childFragmentManager.findFragmentByTag("share") as ShareDialog
        val channels = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!
        assertEquals(listOf("朋友圈", "微信", "QQ", "空间"), texts(channels))
        // Channel position 1 is the second channel. Its package is not installed yet, so only a
        // toast appears.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        // Registering the package with the shadow package manager makes the same tap send an
        // ACTION_SEND to that package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val send = started()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.tencent.mm", send.`package`)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://download.example/app/download.html"))
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }
}
