// Stands in for the Moloco metrics event DAO's Room calls (com.moloco.sdk.acm.db, not served; R8 merged
// them, kind picks the call): kind 1 deletes the drained events, by ids when given. Deletes nothing.
package com.moloco.sdk.acm.db

import java.util.concurrent.Callable

class DaoCall(@JvmField val dao: f_2, @JvmField val ids: List<Long>?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Callable<Unit> {
    constructor(dao: f_2, kind: Int) : this(dao, null, false, kind)

    override fun call() {}
}
