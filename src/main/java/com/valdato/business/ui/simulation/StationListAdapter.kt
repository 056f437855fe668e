/*
 * Shows each reminder choice string in the single text view of layout_stationlist; the list passed
 * in becomes the adapter's data.
 */
package com.valdato.business.ui.simulation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.valdato.business.R
import com.valdato.business.databinding.LayoutStationlistBinding

/**
 * The choices of the arrival-reminder sheet ("提前1站" …), one text row each.
 */
class StationListAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_stationlist, list) {

    /**
     * Called for each row; nothing else in the row changes, so rows differ only by this text.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getBinding(LayoutStationlistBinding::bind).textView.text = item
    }
}
