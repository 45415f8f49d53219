/*
 * Wraps a Boolean-to-duration choice in a function-reference object so it can be passed wherever a
 * one-argument function is expected.
 */
package app.remoteconfig

import app.cache.CacheDurations
import app.cache.CacheDurations.CACHE_DURATION
import app.cache.CacheDurations.PURCHASE_INITIATION_DURATION
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to cacheDuration: [PURCHASE_INITIATION_DURATION] for `true`, [CACHE_DURATION] for `false`.
 */
object CacheDurationFunction : FunctionReferenceImpl(1, CacheDurations::class.java, "cacheDuration", "cacheDuration(Z)J", 1),
    Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        // Any argument other than a Boolean fails this cast with ClassCastException.
        return if ((value as Boolean)) PURCHASE_INITIATION_DURATION else CACHE_DURATION
    }
}
