/*
 * Carries one lost-item query record, with every field a nullable string. Two getters turn raw
 * fields into display text: the progress code becomes a status label, and the submission timestamp
 * is cut to its leading part.
 */
package com.valdato.business.entity

import java.io.Serializable

/**
 * 失物查询记录
 *
 * @property rateOfProgressValue 进度
 * @property submissionDateFormat 提交时间
 */
data class LostFoundRecordModel(
        var corpId: String? = null, //单位
        var handlers: String? = null, //经办人
        var id: String? = null,
        var itemContent: String? = null, //物品名称
        var itemDetails: String? = null, //物品内容
        var itemType: String? = null, //物品类型
        var line: String? = null, //线路
        var lineId: String? = null, //线路ID
        var lostPlace: String? = null, //失物地点
        var mobilePhone: String? = null, //手机号码
        var passengersName: String? = null, //人员姓名

        var processingDate: String? = null, //处理日期
        var rateOfProgress: String? = null, //处理进度：1-待受理 2-已处理 3-已完结
        var replyContent: String? = null, //回复内容
        var serialNumber: String? = null,
        var sex: String? = null, //性别

        var submissionDate: String? = null, //提交时间

        var userId: String? = null //人员id
) : Serializable {

    //处理进度：1-待受理 2-已处理 3-已完结，为空时视为待受理
    val rateOfProgressValue: String
        get() {
            // A null code falls to the elvis default below, while any other non-null code outside
            // 1 to 3, for example "4", gives 未知.
            return rateOfProgress?.let {
                when (it) {
                    "1" -> {
                        "待受理"
                    }
                    "2" -> {
                        "已处理"
                    }
                    "3" -> {
                        "已完结"
                    }
                    else -> {
                        "未知"
                    }
                }
            } ?: "待受理"
        }

    /**
     * Shortens the submission timestamp to the text before its first space.
     */
    val submissionDateFormat: String?
        get() {
            try {
                // Null, empty and whitespace-only values are returned as they are, so a
                // whitespace-only value keeps its spaces.
                return if (submissionDate.isNullOrBlank()) submissionDate else {
                    // For "A B" the result is "A". A value with no space comes back whole, because
                    // split then yields a single element.
                    this.submissionDate?.split(" ")?.get(0)
                }
            } catch (e: Exception) {
                return this.submissionDate
            }
        }
}
