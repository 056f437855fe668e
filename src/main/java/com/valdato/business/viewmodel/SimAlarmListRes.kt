/*
 * Requests the alarm clock list for the given userId, cId, lineId and upOrDown from the API
 * service and returns the wrapped response.
 */
package com.valdato.business.viewmodel

import com.valdato.business.entity.SimAlarmClockModel
import com.valdato.business.repository.BusinessApiService
import com.valdato.libcommon.entity.BaseResp

internal suspend fun simAlarmListRes(apiServices: BusinessApiService,
                                     userId: String, cId: String, lineId: String, upOrDown: String
): BaseResp<List<SimAlarmClockModel>> {
    return apiServices.getAlarmClock(userId, cId, lineId, upOrDown)
}
