// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): the measurement object's log and service as app.util4.MultiHolder's upload
// callback reads them; logs go to logcat, the service keeps no database and does no network work.
package com.google.android.gms.measurement.internal

class zzic {
    @JvmField val f = Log()

    fun m(): Service = Service()

    // One log channel of the measurement log (K verbose, l error, n warning).
    class Channel(private val level: Int) {
        fun b(value: Any?, message: String) = android.util.Log.println(level, "FA", "$message $value")
        fun c(message: String, a: Any?, b: Any?) = android.util.Log.println(level, "FA", "$message $a $b")
        fun d(message: String, a: Any?, b: Any?, c: Any?) = android.util.Log.println(level, "FA", "$message $a $b $c")
    }

    class Log {
        @JvmField val K = Channel(android.util.Log.VERBOSE)
        @JvmField val l = Channel(android.util.Log.ERROR)
        @JvmField val n = Channel(android.util.Log.WARN)
    }

    // The measurement service: thread checks, the app metadata, and a task queue.
    open class Service {
        fun I() {}
        fun J() {}
        fun c0(create: Boolean): Any? = null
        fun a0(task: Runnable) {}
    }

    companion object {
        // Checks that a component is present.
        @JvmStatic
        fun i(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
