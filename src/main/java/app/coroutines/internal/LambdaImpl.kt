/*
 * Base for lambda objects that are also continuations and carry their arity. A lambda with no
 * completion prints as a lambda, and one with a completion prints as a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.internal

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaImpl(override val arity: Int, completion: Continuation2<Any?>?) : BaseContinuation(completion), FunctionBase<Any?> {

    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
