/*
 * Runs one of two suspendable DataStoreSync operations, chosen by switchId; label tracks the
 * resume point and spilled keeps a value across each suspension. Mode 0 reads the stored data into
 * a shared object holder, then gets the version from the store's coordinator and puts it in a
 * shared int holder. If either step fails with ExceptionWrapper, mode 0 instead writes the held
 * data back and uses the number writeData returns as the version. Mode 1 reads a snapshot, runs a
 * transform on it in a given context, and writes the result only when it differs from the snapshot
 * value. invoke always starts a fresh copy made by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.datastore.sync

import tasks.Tasks
import transform.TransformBlock
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class DataStoreUpdate : SuspendLambda, Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    // Value kept across a suspension point.
    @JvmField
    var spilled: Any? = null

    /**
     * 0 selects the read-and-version body and 1 the transform-and-write body. Only the
     * constructors set it, and create carries it into each fresh copy.
     */
    @JvmField
    val switchId: Int

    /**
     * The data holder in mode 0, or the CoroutineContext the transform runs in for mode 1. Each
     * body casts it back to that type.
     */
    @JvmField
    val source: Any?

    @JvmField
    val state: DataStoreSync

    /**
     * The version holder in mode 0, or the transform in mode 1. Each body casts it back before
     * use.
     */
    @JvmField
    val delegate: Serializable?

    constructor(
        dataRef: Ref.ObjectRef<Any?>,
        state: DataStoreSync,
        versionRef: Ref.IntRef,
        completion: Continuation<*>?
    ) : super(1, completion as Continuation<Any?>?) {
        // The holders are stored by reference, so whoever created them sees the values written
        // into their element fields.
        this.switchId = 0
        this.source = dataRef
        this.state = state
        this.delegate = versionRef
    }

    /**
     * Builds an unstarted copy bound to the new completion, reusing the stored arguments for the
     * same switchId. label and spilled start again from 0 and null.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        when (switchId) {
            0 -> {
                val dataRef = source as Ref.ObjectRef<Any?>
                val versionRef = delegate as Ref.IntRef
                return DataStoreUpdate(dataRef, state, versionRef, completion)
            }
            else -> {
                val context = source as CoroutineContext
                val transform = delegate as SuspendLambda
                return DataStoreUpdate(state, context, transform as Function2<Any?, Any?, Any?>, completion)
            }
        }
    }

    /**
     * p1 must be the caller's Continuation. The copy is started with Unit so its label 0 step
     * runs; the return is either the final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<*>
        return when (switchId) {
            0 -> (create(completion) as DataStoreUpdate).invokeSuspend(Result.success(Unit))
            else -> (create(completion) as DataStoreUpdate).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
            0 -> {
                var versionRef = delegate as Ref.IntRef
                val dataRef = source as Ref.ObjectRef<Any?>
                val suspended = COROUTINE_SUSPENDED
                val store = state
                var value: Any?
                if (label == 3) {
                    versionRef = spilled as Ref.IntRef
                    value = result.getOrThrow()
                } else {
                    if (label != 0 && label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    if (label == 0) {
                        result.getOrThrow()
                    }
                    // An ExceptionWrapper thrown by readData or getVersion, or delivered on
                    // resumption at label 1 or 2, lands in the catch below. Any other throwable
                    // propagates.
                    try {
                        if (label == 0) {
                            // dataRef is spilled so the read result can still be stored into it
                            // after a resumption at label 1.
                            spilled = dataRef
                            label = 1
                            value = store.readData(this)
                            if (value === suspended) {
                                return suspended
                            }
                        } else {
                            value = result.getOrThrow()
                        }
                        // Reached straight after a readData that did not suspend, or on resumption
                        // at label 1. At label 2 this block is skipped and value already holds the
                        // version.
                        if (label == 1) {
                            (spilled as Ref.ObjectRef<Any?>).element = value
                            val coordinator = store.coordinator()
                            spilled = versionRef
                            label = 2
                            value = coordinator.getVersion(this)
                            if (value === suspended) {
                                return suspended
                            }
                        }
                        (spilled as Ref.IntRef).element = (value as Number).toInt()
                        return Unit
                    } catch (e: ExceptionWrapper) {
                        // Falls through to writing the current data and taking its version.
                    }
                    // In the fallback, versionRef replaces dataRef in spilled so label 3 can
                    // restore it. dataRef.element holds the read result if the read succeeded, or
                    // whatever it held before the call if the read failed.
                    spilled = versionRef
                    label = 3
                    value = store.writeData(dataRef.element, true, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Example: if writeData returns 7, versionRef.element becomes 7. A result that is
                // not a Number fails the cast.
                versionRef.element = (value as Number).toInt()
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val store = state
                var value: Any?
                val data: DataSnapshot
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            value = DataStoreSync.readState(store, true, this)
                            if (value === suspended) {
                                return suspended
                            }
                        } else {
                            value = result.getOrThrow()
                        }
                        data = value as DataSnapshot
                        val context = source as CoroutineContext
                        // The transform runs on the snapshot through TransformBlock inside the
                        // stored context. The snapshot is spilled so the mutation check below
                        // still has it after a resumption at label 2.
                        val block = TransformBlock(delegate as Function2<Any?, Any?, Any?>, data, null)
                        spilled = data
                        label = 2
                        value = Tasks.runWithContext(context, block, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        // Resumed after the transform: the snapshot comes back from spilled and
                        // the resumed result is the transformed value.
                        data = spilled as DataSnapshot
                        value = result.getOrThrow()
                    }
                    3 -> {
                        // Label 3 resumes after the write. The new value was spilled before
                        // writeData, so it is returned once the write result has been checked for
                        // failure.
                        val written = spilled
                        result.getOrThrow()
                        return written
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val current = data.value
                // The hash recorded in the snapshot must still match the current value's hash,
                // with null counting as 0. A value whose hash changed after the snapshot was taken
                // makes this throw.
                if ((current?.hashCode() ?: 0) != data.valueHash) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // Compared with equals: a result equal to the snapshot value skips the write and
                // is returned as is.
                if (data.value != value) {
                    spilled = value
                    label = 3
                    // The write's own result is not used. The transformed value is returned
                    // whether the write completes at once or resumes at label 3.
                    if (store.writeData(value, true, this) === suspended) {
                        return suspended
                    }
                }
                return value
            }
        }
    }

    constructor(
        state: DataStoreSync,
        context: CoroutineContext,
        transform: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?
    ) : super(1, completion as Continuation<Any?>?) {
        this.switchId = 1
        this.state = state
        this.source = context
        // transform must be a SuspendLambda, or this cast throws ClassCastException and the object
        // is never built.
        this.delegate = transform as SuspendLambda
    }
}
