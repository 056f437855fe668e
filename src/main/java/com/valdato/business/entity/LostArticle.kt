/*
 * Supplies fixed id-and-label lists for article categories, article contents and feedback types;
 * articleContentMap turns the content list into an id-to-label lookup.
 */
package com.valdato.business.entity

/**
 * isChecked is a var, so callers can mark selections on the entries returned below.
 */
data class LostArticle(
    var id: String = "",

    var name: String = "",

    var isChecked: Boolean = false
) {

    /**
     * Any display relying on toString shows only the label, not the id.
     */
    override fun toString() = name

    companion object {

        /**
         * Builds a new array per call, so isChecked changes on one result never reach another.
         */
        fun getArticleTypes(): Array<LostArticle> {
            val articleTypes = arrayOf(
                LostArticle("1", "生活用品"),
                LostArticle("2", "通讯家电"),
                LostArticle("3", "现金饰品"),
                LostArticle("4", "食品烟酒"),
                LostArticle("5", "证件卡类"),
                LostArticle("6", "其他物品")
            )
            return articleTypes
        }

        /**
         * Sixteen entries, ids 1 to 16, also the source for articleContentMap.
         */
        fun getArticleContents(): Array<LostArticle> {

            val articleContents = arrayOf(
                LostArticle("1", "衣服鞋帽"),
                LostArticle("2", "钟表首饰"),
                LostArticle("3", "珠宝文玩"),
                LostArticle("4", "证件卡类"),
                LostArticle("5", "现金"),
                LostArticle("6", "美妆护肤"),
                LostArticle("7", "体育用具"),
                LostArticle("8", "烟酒茶类"),
                LostArticle("9", "手机电脑"),
                LostArticle("10", "数码娱乐"),
                LostArticle("11", "儿童玩具"),
                LostArticle("12", "医护用品"),
                LostArticle("13", "图书音像"),
                LostArticle("14", "随身用品"),
                LostArticle("15", "纸质单据"),
                LostArticle("16", "其他物品")
            )
            return articleContents
        }


        /**
         * Ids skip 6, so array index does not equal id minus one here.
         */
        fun getFeedTypes(): Array<LostArticle> {

            val feedTypes = arrayOf(
                LostArticle("1", "投诉"),
                LostArticle("2", "建议"),
                LostArticle("3", "咨询"),
                LostArticle("4", "表扬"),
                LostArticle("5", "寻物"),
                LostArticle("7", "好人好事"),
                LostArticle("8", "其他"))
            return feedTypes
        }

        // Maps each article content id to the name of the first content with that id
        val articleContentMap : Map<String,String> by lazy {
            // Runs once, on first access; ids are unique, so each group holds one entry and
            // first() returns it.
            val articleContentMap = mutableMapOf<String,String>()
            getArticleContents().groupBy { it.id }.forEach { item ->
                articleContentMap[item.key] = item.value.first().name
            }
            articleContentMap
        }
    }
}
