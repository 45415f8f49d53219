/*
 * Logs an entitlement-mapping update failure at error level under the purchases tag, with the
 * received error inserted through %s.
 */
package app.purchases2

import android.util.Log
import kotlin.jvm.internal.Lambda

class EntitlementUpdateErrorLogger(arity: Int) : Lambda<Unit>(arity), (zm.q1_2) -> Unit {

    override operator fun invoke(error: zm.q1_2) {
        Log.e(
            "[Purchases] - ERROR",
            String.format(
                "Error updating product entitlement mappings. Error: %s.",
                *arrayOf<Any>(error)
            )
        )
    }

}
