/*
 * Holds one notice record with nullable, mutable fields and renders it as an HTML page that is
 * rebuilt on each read of htmlContent. The content is inserted as raw markup, and a null title,
 * time or content becomes an empty string.
 */
package com.valdato.business.entity

import kotlin.text.trimIndent

/**
 * desc   : 公告数据模型
 */
data class NoticeModel(

	/**
	 * 终端类型
	 */
	var appType: String? = null,

	/**
	 *内容
	 */
	var content: String? = null,

	/**
	 *租户id
	 */
	var corpId: String? = null,

	/**
	 *创建时间
	 */
	var createTime: String? = null,

	/**
	 *创建者
	 */
	var creator: String? = null,

	/**
	 *创建者标签
	 */
	var creatorName: String? = null,

	/**
	 *主键
	 */
	var id: String? = null,

	/**
	 *小程序账号
	 */
	var miniAppId: String? = null,

	/**
	 *修改者
	 */
	var modifier: String? = null,

	/**
	 * 修改者标签
	 */
	var modifierName: String? = null,

	/**
	 * 状态
	 */
	var status: Int? = null,

	/**
	 * 标题
	 */
	var tittle: String? = null,

	/**
	 * 修改时间
	 */
	var updateTime: String? = null,

	/**
	 * 查看次数
	 */
	var viewNum: String? = null,

	/**
	 * 查看用户人数
	 */
	var viewUserNum: String? = null
) {
	/**
	 * 标题、修改时间和内容拼成的 HTML 页面
	 */
	val htmlContent: String
		get() {
			val html = StringBuffer()
			// trimIndent removes the common leading whitespace and the blank first and last lines
			// of the literal, so the page starts directly with the html tag.
			html.append("""
            <html>
                <body> 
                    <p style="font-size: 16px;">${tittle ?: ""}</p>
                    <p style="font-size: 14px;">${updateTime ?: ""}</p>
                    ${content ?: ""}
                </body>
            </html>
        """.trimIndent())

			return html.toString()
		}
}
