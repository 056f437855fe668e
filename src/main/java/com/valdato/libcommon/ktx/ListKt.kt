package com.valdato.libcommon.ktx

import com.google.gson.Gson
import java.util.ArrayList
import java.util.NoSuchElementException
import kotlin.ranges.IntRange

/**
 * 分页取列表数据
 *
 * @param list       要取的list
 * @param pageNum    当前页从0开始 0,1,2,3...
 * @param pageSize   每页数量
 * @return 该页的列表
 */
fun <T> getListByPage(list: List<T>?, pageNum: Int, pageSize: Int = 31): List<T> {
    if (list == null || list.isEmpty()) {
        return ArrayList()
    }
    val listSize = list.size  // 列表大小
    // With 70 items and pageSize 31, page 0 covers 0..30, page 1 covers 31..61, page 2 the last 8
    // items and page 3 is empty.
    val fromIndex = pageNum * pageSize  //从 formIndex 开始取
    // When fromIndex equals the size, the middle branch yields an empty subList.
    return when {
        // formIndex相当于开始的顺序数(1,2,3...),如果 大于 列表实际大小, 返回 空列表
        fromIndex > listSize -> emptyList()
        // 如果 当前位置 + 每页数量 > 列表实际大小, 则最后一页数量不能按每页数量取, 按实际大小减当前位置取
        listSize in fromIndex..((pageNum + 1) * pageSize) -> list.subList(fromIndex, listSize)
        // 正常取 从当前位置 取 每页数量
        else -> list.subList(fromIndex, (pageNum + 1) * pageSize)
    }
}
/**
 * list根据IntRange 获取子集, 包括range.last的值; range.last超出列表时返回整个列表
 */
inline fun <E> List<E>.subListCloseRange(range: IntRange): List<E> {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    // Only range.last is checked, so 1..5 on three items returns all three and ignores
    // range.first.
    if (range.last + 1 > size) return this
    return subList(range.first, range.last + 1)
}
/**
 * list根据IntRange 获取子集, 不包括range.last的值
 */
inline fun <E> List<E>.subListRange(range: IntRange): List<E> {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    // range.last is exclusive here, so 0..2 yields two elements.
    return subList(range.first, range.last)
}
/**
 * Map转成Json
 */
inline fun <K, V> Map<K, V>.toJson(): String = Gson().toJson(this)
/**
 * List转成Json
 */
inline fun <E> List<E>.toJson(): String = Gson().toJson(this)
