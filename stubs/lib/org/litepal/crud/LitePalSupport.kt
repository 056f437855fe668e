// Stand-in for LitePal: the row base class; a subclass instance is one row of its class's table.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    /** Row id, 0 while the model is not saved; mirrored into the subclass's id field. */
    internal var baseObjId: Long = 0

    fun save(): Boolean = LitePal.save(this)

    fun update(id: Long): Int = LitePal.update(this, id)

    fun saveOrUpdate(vararg conditions: String?): Boolean = LitePal.saveOrUpdate(this, conditions)

    fun delete(): Int {
        if (baseObjId <= 0) return 0
        val rows = LitePal.delete(javaClass, baseObjId)
        LitePal.clearId(this)
        return rows
    }
}
