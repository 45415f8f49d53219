package app.calendar.eventsheet

import androidx.lifecycle.Observer
import app.callbacks2.PurchasesLambda
import core.ConfigHolder
import functions.Callback
import kotlin.jvm.internal.g_2

/**
 * kind chooses the cast. 0 expects a LifecycleObserverHandler, and any other value a
 * PurchasesLambda, so a mismatched pair throws ClassCastException on first use.
 */
class FunctionDelegateObserver(val kind: Int, val delegate: Callback<Any?, Any?>) : Observer<Any?>, g_2 {

    override fun onChanged(p0: Any?) {
        when (this.kind) {
            1 -> { (this.delegate as PurchasesLambda).invoke(p0) }
            0 -> { (this.delegate as LifecycleObserverHandler).invoke(p0) }
            else -> { (this.delegate as PurchasesLambda).invoke(p0) }
        }
    }

    /**
     * Equality checks only the delegate against other.a() and ignores the other side's kind, so
     * two wrappers around one delegate compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (this.kind) {
            1 -> other is Observer<*> && other is g_2 && (this.delegate as PurchasesLambda) == other.a()
            0 -> other is Observer<*> && other is g_2 && (this.delegate as LifecycleObserverHandler) == other.a()
            else -> other is Observer<*> && other is g_2 && (this.delegate as PurchasesLambda) == other.a()
        }
    }

    /**
     * Hashes the delegate alone, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            1 -> (this.delegate as PurchasesLambda).hashCode()
            0 -> (this.delegate as LifecycleObserverHandler).hashCode()
            else -> (this.delegate as PurchasesLambda).hashCode()
        }
    }

    override fun a(): ConfigHolder<*> {
        return when (this.kind) {
            1 -> this.delegate as PurchasesLambda
            0 -> this.delegate as LifecycleObserverHandler
            else -> this.delegate as PurchasesLambda
        }
    }
}
