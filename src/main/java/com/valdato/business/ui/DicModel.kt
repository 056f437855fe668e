/*
 * Holds one record made only of nullable fields, with parent links and long code, sequence and
 * value fields.
 */
package com.valdato.business.ui

data class DicModel(
    var appId: String? = null,
    var code: String? = null,
    var id: String? = null,
    var isDefault: Int? = null,
    var longCode: String? = null,
    var longSeq: String? = null,
    var longValue: String? = null,
    var parentCode: String? = null,
    var parentId: String? = null,
    var parentValue: String? = null,
    var remark: String? = null,
    var seqCode: String? = null,
    var status: String? = null,
    var type: String? = null,
    var typeValue: String? = null,
    var value: String? = null,
) {
    /**
     * Only value is used as the text form, and a null value gives an empty string, not "null".
     */
    override fun toString(): String {
        return value ?: ""
    }
}
