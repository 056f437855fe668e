// Stand-in for LitePal: keeps one SQLite table per class listed in assets/litepal.xml and runs the callers' saves and queries on it.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Xml
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser

/**
 * Builds the tables from assets/litepal.xml on first database use and only ever adds missing
 * tables and columns, giving the version number no upgrade step, while real LitePal also drops or
 * changes columns when the version rises. Associations are kept only for list fields of mapped
 * classes, stored as a lowercased parent-name _id column on the child table, whereas LitePal also
 * maps single-object fields and lists of basic values.
 */
object LitePal {
    private lateinit var context: Context
    private var database: SQLiteDatabase? = null
    private var tables: Map<Class<*>, Table> = emptyMap()

    @JvmStatic
    fun initialize(context: Context) = synchronized(this) {
        this.context = context.applicationContext ?: context
        database = null
    }

    @JvmStatic
    fun where(vararg conditions: String?) = FluentQuery(conditions)

    @JvmStatic
    fun order(column: String?) = FluentQuery(null).order(column)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): MutableList<T> = FluentQuery(null).find(modelClass)

    /** Deletes the row and the rows of other tables whose foreign key points at it. */
    @JvmStatic
    fun delete(modelClass: Class<*>, id: Long): Int {
        val t = table(modelClass)
        val db = db()
        db.beginTransaction()
        try {
            var rows = t.lists.sumOf { (_, child) -> db.delete(table(child).name, "${t.name}_id = ?", arrayOf(id.toString())) }
            rows += db.delete(t.name, "id = ?", arrayOf(id.toString()))
            db.setTransactionSuccessful()
            return rows
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int =
        db().delete(table(modelClass).name, conditions.firstOrNull(), args(conditions))

    /** Inserts the model, or writes every column back when it is already saved; then links its saved list items to it. */
    internal fun save(model: LitePalSupport): Boolean {
        val t = table(model.javaClass)
        val db = db()
        db.beginTransaction()
        try {
            val values = t.values(model, null)
            if (model.baseObjId > 0) {
                db.update(t.name, values, "id = ?", arrayOf(model.baseObjId.toString()))
            } else {
                val id = db.insert(t.name, null, values)
                if (id == -1L) return false
                t.assignId(model, id)
            }
            val link = ContentValues().apply { put("${t.name}_id", model.baseObjId) }
            for ((field, child) in t.lists) for (item in field.get(model) as? List<*> ?: emptyList<Any>()) {
                if (item is LitePalSupport && item.baseObjId > 0) db.update(table(child).name, link, "id = ?", arrayOf(item.baseObjId.toString()))
            }
            db.setTransactionSuccessful()
            return true
        } finally {
            db.endTransaction()
        }
    }

    internal fun saveAll(models: Collection<LitePalSupport>): Boolean {
        val db = db()
        db.beginTransaction()
        try {
            val saved = models.map { save(it) }.all { it }
            db.setTransactionSuccessful()
            return saved
        } finally {
            db.endTransaction()
        }
    }

    /** Writes only the fields whose values differ from a new instance's, as update(id) does. */
    internal fun update(model: LitePalSupport, id: Long): Int = update(model, "id = ?", arrayOf(id.toString()))

    internal fun update(model: LitePalSupport, where: String?, args: Array<out String?>?): Int {
        val t = table(model.javaClass)
        val values = t.values(model, t.newInstance())
        return if (values.size() == 0) 0 else db().update(t.name, values, where, args)
    }

    /** Updates the rows that match the conditions, or saves the model when none does. */
    internal fun saveOrUpdate(model: LitePalSupport, conditions: Array<out String?>): Boolean {
        val matches = FluentQuery(conditions).find(model.javaClass)
        if (matches.isEmpty()) return save(model)
        update(model, conditions.firstOrNull(), args(conditions))
        if (matches.size == 1) table(model.javaClass).assignId(model, matches[0].baseObjId)
        return true
    }

    internal fun <T> query(modelClass: Class<T>, conditions: Array<out String?>?, order: String?, limit: String?, eager: Boolean): MutableList<T> {
        val t = table(modelClass)
        val result = ArrayList<T>()
        db().query(t.name, null, conditions?.firstOrNull(), args(conditions), null, null, order, limit).use { c ->
            while (c.moveToNext()) {
                val model = t.newInstance()
                t.assignId(model, c.getLong(c.getColumnIndexOrThrow("id")))
                for (field in t.fields) read(c, c.getColumnIndexOrThrow(field.name.lowercase()), field.type)?.let { field.set(model, it) }
                if (eager) for ((field, child) in t.lists) {
                    field.set(model, query(child, arrayOf("${t.name}_id = ?", model.baseObjId.toString()), null, null, false))
                }
                @Suppress("UNCHECKED_CAST")
                result += model as T
            }
        }
        return result
    }

    internal fun clearId(model: LitePalSupport) = table(model.javaClass).assignId(model, 0)

    private fun args(conditions: Array<out String?>?): Array<String?>? =
        conditions?.drop(1)?.toTypedArray()?.takeIf { it.isNotEmpty() }

    private fun table(modelClass: Class<*>): Table {
        db()
        return tables[modelClass] ?: throw IllegalArgumentException("${modelClass.name} is not mapped in litepal.xml")
    }

    private fun db(): SQLiteDatabase = synchronized(this) {
        database?.takeIf { it.isOpen } ?: open().also { database = it }
    }

    /** Reads litepal.xml, opens the database and adds the tables and columns that are missing. */
    private fun open(): SQLiteDatabase {
        var name = "litepal"
        var version = 1
        val classes = ArrayList<Class<*>>()
        context.assets.open("litepal.xml").use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val value = parser.getAttributeValue(null, if (parser.name == "mapping") "class" else "value")
                when (parser.name) {
                    "dbname" -> name = value
                    "version" -> version = value.toInt()
                    "mapping" -> classes += Class.forName(value)
                }
            }
        }
        val db = object : SQLiteOpenHelper(context, if (name.endsWith(".db")) name else "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        tables = classes.associateWith { Table(it) }
        for (t in tables.values) {
            val columns = t.fields.associate { it.name.lowercase() to sqlType(it.type)!! } +
                tables.values.filter { owner -> owner.lists.any { it.second == t.type } }.associate { "${it.name}_id" to "INTEGER" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${t.name} (id INTEGER PRIMARY KEY AUTOINCREMENT)")
            val existing = HashSet<String>()
            db.rawQuery("PRAGMA table_info(${t.name})", null).use { c -> while (c.moveToNext()) existing += c.getString(1).lowercase() }
            for ((column, type) in columns) if (column !in existing) db.execSQL("ALTER TABLE ${t.name} ADD COLUMN $column $type")
        }
        return db
    }

    /**
     * Only String, Double, Float, Int, Long and Boolean fields get a column here; other field
     * types that LitePal stores, such as java.util.Date or byte[], are skipped with no error.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Double::class.javaPrimitiveType, Double::class.javaObjectType, Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        else -> null
    }

    private fun read(c: Cursor, i: Int, type: Class<*>): Any? = if (c.isNull(i)) null else when (type) {
        String::class.java -> c.getString(i)
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> c.getDouble(i)
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> c.getFloat(i)
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> c.getInt(i)
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> c.getLong(i)
        else -> c.getInt(i) != 0
    }

    /** A mapped class: its stored fields, its id field and its lists of other mapped classes. */
    private class Table(val type: Class<*>) {
        val name: String = type.simpleName.lowercase()
        val fields = ArrayList<Field>()
        val lists = ArrayList<Pair<Field, Class<*>>>()
        var idField: Field? = null

        init {
            var c: Class<*> = type
            while (c != LitePalSupport::class.java && c != Any::class.java) {
                for (f in c.declaredFields) {
                    if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                    if (f.getAnnotation(Column::class.java)?.ignore == true) continue
                    f.isAccessible = true
                    val element = (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                        .let { if (it is WildcardType) it.upperBounds[0] else it } as? Class<*>
                    when {
                        f.name.lowercase() == "id" && sqlType(f.type) == "INTEGER" -> idField = f
                        sqlType(f.type) != null -> fields += f
                        List::class.java.isAssignableFrom(f.type) && element != null && LitePalSupport::class.java.isAssignableFrom(element) -> lists += f to element
                    }
                }
                c = c.superclass
            }
        }

        fun newInstance(): LitePalSupport = type.getDeclaredConstructor().newInstance() as LitePalSupport

        fun assignId(model: LitePalSupport, id: Long) {
            model.baseObjId = id
            idField?.let { f -> if (f.type == Long::class.javaPrimitiveType || f.type == Long::class.javaObjectType) f.set(model, id) else f.set(model, id.toInt()) }
        }

        /** Column values of the model; with [defaults], only those that differ from it. */
        fun values(model: Any, defaults: Any?) = ContentValues().apply {
            for (f in fields) {
                val v = f.get(model)
                if (defaults != null && v == f.get(defaults)) continue
                val column = f.name.lowercase()
                when (v) {
                    null -> putNull(column)
                    is String -> put(column, v)
                    is Int -> put(column, v)
                    is Long -> put(column, v)
                    is Double -> put(column, v)
                    is Float -> put(column, v)
                    is Boolean -> put(column, if (v) 1 else 0)
                }
            }
        }
    }
}

/**
 * Carries only conditions and order; LitePal's FluentQuery also offers select, limit, offset,
 * count and aggregate calls.
 */
class FluentQuery internal constructor(private val conditions: Array<out String?>?) {
    private var order: String? = null

    fun order(column: String?) = apply { order = column }

    @JvmOverloads
    fun <T> find(modelClass: Class<T>, isEager: Boolean = false): MutableList<T> = LitePal.query(modelClass, conditions, order, null, isEager)

    fun <T> findFirst(modelClass: Class<T>): T? = LitePal.query(modelClass, conditions, order, "1", false).firstOrNull()
}
