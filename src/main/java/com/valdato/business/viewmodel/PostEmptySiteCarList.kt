/*
 * Posts a result that has no station model and two empty lists.
 */
package com.valdato.business.viewmodel

/** 投递空的站点+车辆+闹钟结果。 */
internal fun postEmptySiteCarList(viewModel: HomeViewModel) {
    viewModel.siteCarListLiveData.postValue(Triple(null, ArrayList(), ArrayList()))
}
