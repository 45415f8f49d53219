/*
 * Forwards one argument to a wrapped callback, with the integer kind fixed at construction
 * deciding how the argument is cast and transformed first. Kind 4 also merges the returned
 * listeners into a shared registry under its lock.
 */
package app.callbacks2

import android.util.Log
import d9.e_2
import kotlin.jvm.internal.Lambda
import updates.ListenerRegistry
import updates.UpdateRequest
import updates.UpdateResult
import util.CalendarHelper
import zm.q1_2
import app.calendar.util.m_2
import java.io.BufferedReader

// One adapter class for several callbacks; `kind` selects how the argument is passed on.
internal class LambdaAdapter : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    val callback: Lambda<*>

    constructor(kind: Int, callback: Function1<*, *>) : super(1) {
        this.kind = kind
        this.callback = callback as Lambda<*>
    }

    /**
     * Kind 6 is not matched by any numbered branch, so this callback runs through the else branch.
     */
    constructor(callback: Function0<*>) : super(1) {
        kind = 6
        this.callback = callback as Lambda<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val error = p as q1_2
            Log.e(
                "[Purchases] - ERROR",
                String.format("Error obtaining storefront in Amazon: %s", error)
            )
            (callback as Function1<Any?, Any?>).invoke(error)
            Unit
        }
        1 -> {
            val subscriptions = p as Map<*, *>
            (callback as Function1<Any?, Any?>).invoke(m_2.j0(subscriptions.values))
            Unit
        }
        2 -> {
            val it = p as e_2
            (callback as Function1<Any?, Any?>).invoke(it.a)
            Unit
        }
        3 -> {
            val reader = p as BufferedReader
            (callback as Function1<Any?, Any?>).invoke(CalendarHelper.read(reader))
            Unit
        }
        4 -> {
            val request = p as UpdateRequest
            val result = (callback as Function1<Any?, Any?>).invoke(request) as UpdateResult
            // The read and the reassignment share one lock, so concurrent kind-4 calls cannot
            // overwrite each other's additions.
            synchronized(ListenerRegistry.lock) {
                ListenerRegistry.listeners = ListenerRegistry.listeners + result.listeners
            }
            result
        }
        5 -> {
            // Any Number is narrowed to Long, so 2.9 reaches the callback as 2.
            val delay = (p as Number).toLong()
            (callback as Function1<Any?, Any?>).invoke(delay)
        }
        else -> {
            // The cast still runs, so a mismatched argument throws ClassCastException before the
            // callback is invoked.
            p as q1_2
            (callback as Function0<*>).invoke()
            Unit
        }
    }
}
