// Stands in for the Moloco client-metrics recorder (com.moloco.sdk.acm.recorder, not served): a records
// an event (record, as the crash reporter calls it), c starts a named timer. Records nothing.
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.d_2

open class c_2 : b_2 {
    fun a(event: d_2) {}

    fun record(event: d_2) = a(event)

    fun c(name: String): d_2 = d_2(name)
}
