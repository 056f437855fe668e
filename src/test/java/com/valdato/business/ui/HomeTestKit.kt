package com.valdato.business.ui

import com.valdato.business.TestEnv.texts
import com.valdato.business.TestEnv.waitFor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the home and Mine tab tests. */
object HomeTestKit {

    /** The home screen after its start, which offers the newer version of the server stand-in; the prompt is closed. */
    fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("update prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "发现新版本" in texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().dismiss()
        return home
    }
}
