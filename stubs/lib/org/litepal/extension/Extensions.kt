// Stand-in for LitePal: the Kotlin extensions (reified find, findFirst, findAll, and saveAll on collections).
package org.litepal.extension

import org.litepal.FluentQuery
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

inline fun <reified T> FluentQuery.find(): MutableList<T> = find(T::class.java)

inline fun <reified T> FluentQuery.findFirst(): T? = findFirst(T::class.java)

inline fun <reified T> LitePal.findAll(): MutableList<T> = findAll(T::class.java)

fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
