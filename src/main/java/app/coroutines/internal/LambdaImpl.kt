package app.coroutines.internal

import continuation.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaImpl(override val arity: Int, completion: Continuation2<Any?>?) : BaseContinuation(completion), FunctionBase<Any?> {

    /**
     * With no completion, the lambda prints as its function signature rather than as a
     * continuation.
     */
    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
