// Stand-ins for the Moloco SDK's crash detector (R8 names b_2 / a_2, not served): b_2 keeps the
// previously installed default handler in c; a_2 is the installed handler, which only chains to it.
package com.moloco.sdk.internal.error.crash

class b_2 {
    @JvmField var c: Thread.UncaughtExceptionHandler? = null
}

class a_2(@JvmField val a: b_2) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        a.c?.uncaughtException(thread, throwable)
    }
}
