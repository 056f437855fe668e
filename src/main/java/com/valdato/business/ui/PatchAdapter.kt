/*
 * Renders each PatchModel as a row holding a nested image grid and turns a tap on an image into
 * navigation. convert builds a PatchImageAdapter over the item's configLinks, sizes the grid to
 * fit one row, and forwards clicks to router. router picks a destination from the link's type and
 * URL.
 */
package com.valdato.business.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.LoginNavigationCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.business.R
import com.valdato.business.databinding.ItemPatchOneImageBinding
import com.valdato.libcommon.entity.AppConfigLinkAbs
import com.valdato.libcommon.entity.BaseAppConfigLink
import com.valdato.libcommon.entity.PatchModel
import com.valdato.libcommon.utils.AppFlutterEngine
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.brvah.getBinding

class PatchAdapter(list: MutableList<PatchModel>?) : BaseQuickAdapter<PatchModel, BaseViewHolder>(R.layout.item_patch_one_image, list) {

    /**
     * Link type "1" opens linkUrlAbs in the web route and passes LoginNavigationCallback when
     * isLoginAbs is set. Type "2" goes to the native real-time bus page or to a Flutter page named
     * by linkUrlAbs. Any other type does nothing.
     */
    private fun router(item: AppConfigLinkAbs) {
        if (item.linkTypeAbs == "1") {
            if (item.isLoginAbs) {
                ARouter.getInstance().build("/common/web").withString("url", item.linkUrlAbs).navigation(context, LoginNavigationCallback())
            } else {
                //h5
                ARouter.getInstance()
                        .build("/common/web")
                        .withString("url", item.linkUrlAbs)
                        .navigation(context)
            }
        } else if (item.linkTypeAbs == "2") {

            if (item.linkUrlAbs == "/realTimeBusPage") {
                //原生
                ARouter.getInstance()
                        .build("/home/realTimeBusPage")
                        .navigation()
            } else {
                //flutter
                AppFlutterEngine.getInstance()
                        .startActivity(
                                context, item.linkUrlAbs.orEmpty(),
                                mutableMapOf(
                                        "appTitle" to "module.name",
                                        "code" to item.linkUrlAbs,
                                        "id" to "module.id",
                                        "url" to "module.url"
                                )
                        )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PatchModel) {
        holder.getBinding(ItemPatchOneImageBinding::bind)

        val recyclerView: RecyclerView = holder.getView(R.id.rv_patch)
        val adapter = PatchImageAdapter(item.configLinks)
        // The column count equals the number of links, so all of them fit in one row. Zero or one
        // link falls back to a single column, because GridLayoutManager needs a span count of at
        // least 1. For example, three links give three columns.
        recyclerView.layoutManager =
                if (item.configLinks.size <= 1)
                    GridLayoutManager(context, 1)
                else GridLayoutManager(context, item.configLinks.size)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as BaseAppConfigLink
            router(item)
        }
    }

}
