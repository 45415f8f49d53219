/*
 * Base for suspend lambdas built on the standard continuation with context. It keeps the arity and
 * renders the object as a lambda only while no completion is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.internal

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaImpl(override val arity: Int, completion: Continuation2<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {

    override fun toString(): String = if (this.completion == null) Reflection.renderLambdaToString(this as FunctionBase<*>) else super.toString()
}
