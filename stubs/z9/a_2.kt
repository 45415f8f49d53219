package z9

import android.content.Context

// Stands in for the R8-merged holder class z9.a_2 (Moloco's stored application context; not served).
// Only the members callers use: c = the application context (null until first stored).
object a_2 {
    @JvmField
    var c: Context? = null
}
