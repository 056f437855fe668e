/*
 * Pairs question content with reply text, both nullable and null by default.
 */
package com.valdato.business.entity

data class QuestionModel(
		var replyContent: String? = null,
		var content: String? = null)
