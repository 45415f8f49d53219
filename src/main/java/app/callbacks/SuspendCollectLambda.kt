/*
 * Starts one of five coroutine bodies, chosen by caseIndex, over a captured c0.g_2 held in scope
 * and an m0.t0_2 handler. As in MultiCaseSuspendLambda, invoke builds a fresh instance through
 * create and starts it with a successful Unit, so label begins at 0 on every run. Cases 0 and 1
 * delegate to a0.h0_2.a and a0.h0_2.b. Cases 2 to 4 collect the a field of scope through a c0.c_2
 * built over a new list and the handler, and differ only in its last argument: 0, 1 or 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import cs.a1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * The field called scope is a c0.g_2. It is unrelated to the CoroutineScope passed to invoke,
 * which create ignores.
 */
class SuspendCollectLambda(
    val caseIndex: Int,
    val scope: c0.g_2,
    completion: Continuation<Any?>?,
    val handler: m0.t0_2
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * Fixes caseIndex to 1 and reorders the parameters; create uses it for case 1.
     */
    constructor(handler: m0.t0_2, scope: c0.g_2, completion: Continuation<Any?>?) :
        this(1, scope, completion, handler)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any index outside 0 to 3 falls to the else branch and is rebuilt with 4. For example, a
        // template with caseIndex 7 or -1 produces a case-4 copy.
        return when (caseIndex) {
            0 -> SuspendCollectLambda(
                0,
                scope,
                completion as Continuation<Any?>,
                handler
            )
            1 -> SuspendCollectLambda(
                handler,
                scope,
                completion as Continuation<Any?>
            )
            2 -> SuspendCollectLambda(
                2,
                scope,
                completion as Continuation<Any?>,
                handler
            )
            3 -> SuspendCollectLambda(
                3,
                scope,
                completion as Continuation<Any?>,
                handler
            )
            else -> SuspendCollectLambda(
                4,
                scope,
                completion as Continuation<Any?>,
                handler
            )
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SuspendCollectLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // Label 1 means a0.h0_2.a has already returned, so resuming only rethrows a
                // failure before returning Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    if (a0.h0_2.a(scope, this, handler) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    if (a0.h0_2.b(scope, this, handler) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                // Only label 1 is a valid resume point here, and it just checks for failure before
                // returning Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // A new list is made on each run and is held only by this collector, not by the
                // lambda.
                val interactions = ArrayList<Any?>()
                val interactionFlow = scope.a
                // The last argument, 0, sets this collector apart from those in cases 3 and 4,
                // which pass 1 and 2.
                val collector = c0.c_2(interactions, handler, 0)
                label = 1
                a1_2.k(interactionFlow, collector, this)
                // collecting never completes normally
                return COROUTINE_SUSPENDED
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val interactions = ArrayList<Any?>()
                val interactionFlow = scope.a
                // Same steps as case 2, except the collector gets 1.
                val collector = c0.c_2(interactions, handler, 1)
                label = 1
                a1_2.k(interactionFlow, collector, this)
                // collecting never completes normally
                return COROUTINE_SUSPENDED
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val interactions = ArrayList<Any?>()
                val interactionFlow = scope.a
                // Every index from 4 upward, and any negative one, ends up here and passes 2.
                val collector = c0.c_2(interactions, handler, 2)
                label = 1
                a1_2.k(interactionFlow, collector, this)
                // collecting never completes normally
                return COROUTINE_SUSPENDED
            }
        }
    }
}
