/*
 * Fetches one configuration detail through the given service using the fixed argument "74" and
 * returns the wrapped response unchanged.
 */
package com.valdato.business.viewmodel

import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp
import com.valdato.libcommon.entity.ConfDetailModel

internal suspend fun configDetailRequest(apiServices: BusinessApiService): BaseResp<ConfDetailModel> {
    return apiServices.configDetail("74")
}
