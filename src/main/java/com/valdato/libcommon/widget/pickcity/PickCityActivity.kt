/*
 * Sets up a city-picking screen: the back row finishes the activity, and the side index bar is
 * wired to an overlay text view and an index listener.
 */
package com.valdato.libcommon.widget.pickcity

import android.os.Bundle
import com.valdato.libcommon.base.BaseActivity
import com.valdato.libcommon.databinding.ActivityPickerCityBinding
import com.zaaach.citypicker.view.SideIndexBar

class PickCityActivity : BaseActivity<ActivityPickerCityBinding>() {
    private var showActionBar = false

    override fun initView(inState: Bundle?) = with(binding) {
        llBack.setOnClickListener { finish() }
        viewIndexBar.setOverlayTextView(tvSlide)
            .setOnIndexChangedListener(IndexChangeListener())
    }

    /**
     * Returns false, since showActionBar is only assigned at its declaration.
     */
    override fun isActionBar(): Boolean = showActionBar

    private class IndexChangeListener : SideIndexBar.OnIndexChangedListener {
        override fun onIndexChanged(index: String?, position: Int) {
        }
    }
}
