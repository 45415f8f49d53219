// Stands in for the Moloco metrics/crash database's insert adapters (com.moloco.sdk.acm.db, not
// served; R8 merged them, kind picks the table): bound to a database, w inserts. Stores nothing.
package com.moloco.sdk.acm.db

class d_2(@JvmField val a: Any?, @JvmField val kind: Int) {
    fun w(entity: Any?) {}
}
