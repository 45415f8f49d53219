// Stands in for the Moloco metrics/crash database's shared statements (com.moloco.sdk.acm.db, not
// served; R8 merged them, kind picks the statement): bound to a database.
package com.moloco.sdk.acm.db

class e_2(@JvmField val a: Any?, @JvmField val kind: Int)
