/*
 * Base for continuations that keep their own coroutine context and cache an intercepted form of
 * themselves. intercepted() builds that form once. It wraps this continuation in a dispatched
 * continuation when the context has an interceptor. releaseIntercepted() releases the wrapper's
 * reusable continuation and marks the cache as completed.
 */
package app.coroutines.internal

import continuation.ContextKey
import continuation.Continuation2
import continuation.ContinuationInterceptor2
import continuation.CoroutineContext
import coroutines.CancellableContinuation
import coroutines.CoroutineDispatcher
import dispatch.DispatchedContinuation
import dispatch.UndecidedMarker

abstract class ContinuationImpl(completion: Continuation2<Any?>?, private val _context: CoroutineContext?) : InputEventCallback(completion) {

    /**
     * Takes the context from the completion. With a null completion the stored context is null,
     * and reading context then throws.
     */
    constructor(completion: Continuation2<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = this._context!!

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    fun intercepted(): Continuation2<Any?> {
        val intercepted = this.intercepted
        if (intercepted == null) {
            // Without an interceptor the continuation stands for itself, so later calls return
            // this.
            val continuationInterceptor = this.context[ContextKey] as ContinuationInterceptor2?
            val dispatcher: Continuation2<Any?> = if (continuationInterceptor != null) DispatchedContinuation(continuationInterceptor as CoroutineDispatcher, this) else this
            this.intercepted = dispatcher
            return dispatcher
        } else {
            return intercepted
        }
    }

    public override fun releaseIntercepted() {
        val intercepted = this.intercepted
        if (intercepted != null && intercepted !== this) {
            val continuationInterceptor = this.context[ContextKey]!! as ContinuationInterceptor2
            val dispatched = intercepted as DispatchedContinuation<*>
            val updater = DispatchedContinuation.reusableContinuationUpdater
            // Spin while the reusable continuation is still claimed
            while (updater.get(dispatched) === UndecidedMarker.UNDECIDED) {
            }

            val reusable = updater.get(dispatched)
            (reusable as? CancellableContinuation<*>)?.releaseUninitializedCancellableContinuation()
        }
        // Set even when no wrapper was made, so the cache no longer holds a live continuation.
        this.intercepted = CompletedContinuation
    }
}
