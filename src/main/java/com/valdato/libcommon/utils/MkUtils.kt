package com.valdato.libcommon.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * The app's key-value store (agreement, first run, user, picked city, map centre). Values live in
 * SharedPreferences; a Parcelable is kept as its marshalled parcel. init must run before first use.
 */
class MkUtils private constructor(private val prefs: SharedPreferences) {

    companion object {
        private var store: MkUtils? = null

        fun init(context: Context) {
            store = MkUtils(context.getSharedPreferences("mk_store", Context.MODE_PRIVATE))
        }

        val instance: MkUtils
            get() = store ?: throw IllegalStateException("MkUtils.init must run first")

        @JvmName("obtain")
        fun getInstance(): MkUtils = instance
    }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Parcelable): Boolean = encodeParcelable(key, value)

    fun decodeBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun encodeParcelable(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Null when nothing is stored under the key or it holds another type.
     */
    fun <T : Parcelable> decodeParcelable(key: String, cls: Class<T>): T? {
        val text = prefs.getString(key, null) ?: return null
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val value: Parcelable? = parcel.readParcelable(cls.classLoader)
            return if (cls.isInstance(value)) cls.cast(value) else null
        } finally {
            parcel.recycle()
        }
    }

    fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }
}
