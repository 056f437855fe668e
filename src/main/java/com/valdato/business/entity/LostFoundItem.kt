/*
 * Holds one found item's registration data as a serializable value and derives display values from
 * it on each read. The category becomes a dictionary entry, and the pickup time is reformatted
 * into a date-only view and a minute-precision view.
 */
package com.valdato.business.entity

import com.valdato.business.ui.AppDict
import com.valdato.business.ui.DicModel
import com.valdato.libcommon.utils.DateUtils
import java.io.Serializable

/**
 * 失物信息
 *
 * @property registerCode 登记码
 * @property lostType 物品分类
 * @property pickupTime 拾获时间
 * @property pickupPlace 拾获地点
 * @property keepPhone 保管人电话
 */
data class LostFoundItem(
        var registerCode: String? = null, //登记码
        var lostType: String? = null,//失物类别
        var pickupTime: String? = null,//拾获时间
        var pickupPlace: String? = null,//拾获地点
        var keepPhone: String? = null//保管人电话
) : Serializable {

    /**
     * 物品类型
     */
    val lostTypeModel: DicModel?
        get() {
            // The lookup uses the fixed dictionary key item_category with the raw lostType code
            // and is repeated on every access, so nothing is cached here.
            return AppDict.dicInstance.getDicModel("item_category", lostType)
        }

    /**
     * 拾获日期，解析失败时返回原值
     */
    val pickupDate: String?
        get() {
            return if (this.pickupTime == null) null else {
                try {
                    // Parses with the full date-time pattern and re-formats with the date-only
                    // pattern, dropping the time of day.
                    DateUtils.DATE_FORMAT.format(DateUtils.FULL_DATE_TIME_FORMAT.parse(this.pickupTime))
                } catch (e: Exception) {
                    // Any Exception is caught, so a value in another pattern is shown unchanged
                    // instead of being thrown out of the getter.
                    this.pickupTime
                }
            }
        }

    /**
     * 拾获时间（精确到分钟），解析失败时返回原值
     */
    val pickupTimeM: String?
        get() {
            return if (this.pickupTime == null) null else {
                try {
                    // Same parse as pickupDate, but the output keeps hours and minutes.
                    DateUtils.DATE_MINUTE_FORMAT.format(DateUtils.FULL_DATE_TIME_FORMAT.parse(this.pickupTime))
                } catch (e: Exception) {
                    this.pickupTime
                }
            }
        }
}
