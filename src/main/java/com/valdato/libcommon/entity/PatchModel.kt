/*
 * Splits one patch record's comma-separated link fields into parallel lists and pairs them by
 * index into links; the count of link types also picks the list item type.
 */
package com.valdato.libcommon.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdato.libcommon.ktx.cutUrlAndParam

data class PatchModel(
    var appId: Long? = null,
    var configId: Long? = null,
    var id: Long? = null,
    var isLogin: String? = null,
    var linkType: String? = null,
    var linkUrl: String? = null,
    var patchImage: String? = null,
    var patchName: String? = null,
    var patchType: Int? = null,
    var updateTime: String? = null,
) : MultiItemEntity {
    /**
     * Two or more link types give item type 2; one link type, or a null linkType, gives 1.
     */
    override val itemType: Int get() = if (linkTypeList.size > 1) 2 else 1

    val linkTypeList get() = linkType?.split(",") ?: listOf()
    val linkUrlList get() = linkUrl?.split(",") ?: listOf()
    val patchImageList get() = patchImage?.split(",") ?: listOf()
    val isLoginList get() = isLogin?.split(",") ?: listOf()

    /**
     * Shorter lists leave null or false at that index; for example, linkType "1,2" with linkUrl
     * "a" makes a second link with no URL.
     */
    val configLinks: MutableList<BaseAppConfigLink>
        get() = linkTypeList.mapIndexed { index, s ->
            BaseAppConfigLink(
                linkTypeAbs = s,
                linkUrlAbs = linkUrlList.getOrNull(index),
                isLoginAbs = isLoginList.getOrNull(index) == "1",
                linkDataAbs = linkUrlList.getOrNull(index)?.cutUrlAndParam(),
                linkImageAbs = patchImageList.getOrNull(index)
            )
        }.toMutableList()
}
