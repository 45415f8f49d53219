/*
 * Holds a pending flag next to the observed value. Observers passed to d are wrapped in a
 * PendingObserver built with this instance, and a warning is logged when c is above zero. h sets
 * pending before handing the value to super.
 */
package app.analytics

import android.util.Log
import androidx.lifecycle.i0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : i0_2<T>() {

    val pending = AtomicBoolean(false)

    override fun d(owner: z_2, observer: j0_2<in T>) {

        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        super.d(owner, PendingObserver(this, observer))
    }

    override fun h(t: T) {
        pending.set(true)
        super.h(t)
    }
}
