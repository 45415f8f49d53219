/*
 * Adapts a stored callback into an Observer: each change is passed to the delegate, cast according
 * to kind. The delegate is also exposed as the function behind the adapter, and equality and
 * hashing follow it, so two adapters around one delegate count as the same observer.
 */
package app.calendar.eventsheet

import androidx.lifecycle.Observer
import app.calendar.eventsheet.EventSheetClickHandler as LifecycleObserverHandler
import app.functions.Callback
import kotlin.Function as ConfigHolder
import kotlin.jvm.internal.FunctionAdapter as g_2

/** R8's merged lambda class of the other kinds: a plain function. */
private typealias PurchasesLambda = (Any?) -> Any?

class FunctionDelegateObserver(val kind: Int, val delegate: Callback<Any?, Any?>) : Observer<Any?>, g_2 {

    // Kind 0 casts the delegate to the click-handler type, and kind 1 or any other kind casts it
    // to a one-argument function. A delegate of the wrong type fails here with a cast exception.
    override fun onChanged(p0: Any?) {
        when (this.kind) {
            1 -> { (this.delegate as PurchasesLambda).invoke(p0) }
            0 -> { (this.delegate as LifecycleObserverHandler).invoke(p0) }
            else -> { (this.delegate as PurchasesLambda).invoke(p0) }
        }
    }

    /**
     * Equality checks only the delegate against other.functionDelegate and ignores the other side's kind, so
     * two wrappers around one delegate compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (this.kind) {
            1 -> other is Observer<*> && other is g_2 && (this.delegate as PurchasesLambda) == other.functionDelegate
            0 -> other is Observer<*> && other is g_2 && (this.delegate as LifecycleObserverHandler) == other.functionDelegate
            else -> other is Observer<*> && other is g_2 && (this.delegate as PurchasesLambda) == other.functionDelegate
        }
    }

    // Hashes only the delegate, so hashCode stays consistent with equals for wrappers that share
    // one delegate.
    override fun hashCode(): Int {
        return when (this.kind) {
            1 -> (this.delegate as PurchasesLambda).hashCode()
            0 -> (this.delegate as LifecycleObserverHandler).hashCode()
            else -> (this.delegate as PurchasesLambda).hashCode()
        }
    }

    override fun getFunctionDelegate(): ConfigHolder<*> {
        return when (this.kind) {
            1 -> this.delegate as PurchasesLambda
            0 -> this.delegate as LifecycleObserverHandler
            else -> this.delegate as PurchasesLambda
        }
    }
}
