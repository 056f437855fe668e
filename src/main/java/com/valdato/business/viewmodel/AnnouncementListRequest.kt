/*
 * Fetches the announcement list through the given service with both arguments fixed at "1" and
 * returns the wrapped response unchanged.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.NoticeModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

internal suspend fun announcementListRequest(apiServices: BusinessApiService): BaseResp<List<NoticeModel>> {
    return apiServices.announcementList("1", "1")
}
