/*
 * Keeps one process-wide key-value cache; getInstance creates it lazily and checks the volatile
 * field again inside the lock, so only one instance is built.
 */
package com.valdato.libcommon.entity

class ConfCacheManager private constructor() {

    private val cacheMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    fun put(key: String, o: Any?) {
        cacheMap[key] = o
    }

    /**
     * A missing key returns null; the cast is unchecked, so a wrong T fails only where the caller
     * uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        return cacheMap[key] as T?
    }

    fun remove(key: String) {
        cacheMap.remove(key)
    }

    fun clear() {
        cacheMap.clear()
    }

    companion object {
        @Volatile
        private var INSTANCE: ConfCacheManager? = null

        fun getInstance(): ConfCacheManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ConfCacheManager().also { INSTANCE = it }
            }
    }
}
