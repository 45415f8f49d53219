// Stand-ins for the Moloco ACM services (com.moloco.sdk.acm.services, not served): a_2 the application
// lifecycle observer (a its event sink, flushed with a()), c_2 its logger.
package com.moloco.sdk.acm.services

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver

class a_2(@JvmField val a: i8.d_2) : DefaultLifecycleObserver

object c_2 {
    @JvmStatic fun b(tag: String, message: String) {
        Log.d(tag, message)
    }
}
