/*
 * Adapts an upstream stream of values in one of three modes, chosen by which constructor ran. Mode
 * 0 compares each version array with the previous one kept in lastSnapshot and forwards the set of
 * keys whose versions changed. Mode 1 starts a SuspendTask job while the emitted Boolean is true
 * and cancels it when false. Mode 2 cancels and joins the previous job, then launches a
 * LatestTransformBlock for each new value. The Ref holders come from the caller, so the snapshot
 * or job stored in them survives between emit calls.
 */
package app.task

import app.background.ChildFlowCancelledException
import app.background.LatestTransformBlock
import app.background.LatestTransformFlow
import app.calendar.util.ArrayUtils
import app.calendar.util.CollectionUtils
import channel.ProducingScope
import flow.ValueCollector
import jobs.CoroutineDelayKt
import jobs.LaunchScope
import jobs.ScopeElement
import jobs.StartMode
import kotlin.jvm.internal.Ref
import app.callbacks.SuspendTask

/**
 * Every field is untyped or shared across modes, and emit casts each one according to emitLatest.
 */
class ChangeTrackingCollector : ValueCollector<Any?> {
    /**
     * Selects the branch in emit: 0 from the keys/indices constructor, 1 from the
     * condition/counter constructor, 2 from the scope/flow constructor.
     */
    val emitLatest: Int
    /**
     * Holds the condition IntRef in mode 1 and the downstream ValueCollector in modes 0 and 2.
     */
    val upstream: Any?
    val lastSnapshot: Ref.ObjectRef<Any?>
    /**
     * Holds the key array in mode 0, a ProducingScope in mode 1 and a LaunchScope in mode 2; a
     * mismatch with emitLatest fails with ClassCastException.
     */
    val keysOrScope: Any?
    val indicesOrHandler: Any?

    constructor(
        condition: Ref.IntRef,
        jobRef: Ref.ObjectRef<Any?>,
        scope: ProducingScope,
        counter: Ref.IntRef
    ) {
        emitLatest = 1
        upstream = condition
        lastSnapshot = jobRef
        keysOrScope = scope
        indicesOrHandler = counter
    }

    constructor(
        snapshotRef: Ref.ObjectRef<Any?>,
        collector: ValueCollector<Any?>,
        keys: Array<String>,
        indices: IntArray
    ) {
        emitLatest = 0
        lastSnapshot = snapshotRef
        upstream = collector
        keysOrScope = keys
        indicesOrHandler = indices
    }

    constructor(
        jobRef: Ref.ObjectRef<Any?>,
        scope: LaunchScope,
        flow: LatestTransformFlow,
        collector: ValueCollector<Any?>
    ) {
        emitLatest = 2
        lastSnapshot = jobRef
        keysOrScope = scope
        indicesOrHandler = flow
        upstream = collector
    }

    override suspend fun emit(value: Any?) {
        when (emitLatest) {
            0 -> collectKeys(value as IntArray)
            1 -> {
                val isActive = value as Boolean
                val jobRef = lastSnapshot
                if (isActive) {
                    val condition = upstream as Ref.IntRef
                    val scope = keysOrScope as ProducingScope
                    val counter = indicesOrHandler as Ref.IntRef
                    // A job is launched only when the condition is nonzero and no job is stored,
                    // so repeated true values do not start duplicates.
                    if (condition.element != 0 && jobRef.element == null) {
                        jobRef.element = CoroutineDelayKt.launch(
                            scope, null, null,
                            SuspendTask(condition, jobRef, counter, scope, null, 13), 3
                        )
                    }
                } else {
                    // On false, any running job is cancelled and the slot cleared, so a later true
                    // can launch a fresh one.
                    val job = jobRef.element as ScopeElement?
                    job?.cancel(null)
                    jobRef.element = null
                }
            }
            else -> {
                // The previous block is cancelled and awaited with join before the next launch, so
                // it has finished before the new one starts.
                val job = lastSnapshot.element as ScopeElement?
                if (job != null) {
                    job.cancel(ChildFlowCancelledException("Child of the scoped flow was cancelled"))
                    job.join()
                }
                @Suppress("UNCHECKED_CAST")
                val collector = upstream as ValueCollector<Any?>
                // The new job is stored in lastSnapshot so the next emit can cancel it.
                lastSnapshot.element = CoroutineDelayKt.launch(
                    keysOrScope as LaunchScope, null, StartMode.UNDISPATCHED,
                    LatestTransformBlock(indicesOrHandler as LatestTransformFlow, collector, value, null), 1
                )
            }
        }
    }

    /**
     * Key i counts as changed when the snapshot and the new array differ at indices[i]. Example:
     * keys [a, b], indices [0, 2], snapshot [1, 5, 7] and versions [1, 5, 8] emit {b}.
     */
    suspend fun collectKeys(versions: IntArray) {
        @Suppress("UNCHECKED_CAST")
        val keys = keysOrScope as Array<String>
        @Suppress("UNCHECKED_CAST")
        val collector = upstream as ValueCollector<Any?>
        val snapshotRef = lastSnapshot

        // With no snapshot yet, as on the first call, every key is emitted.
        if (snapshotRef.element == null) {
            val set = ArrayUtils.toSet(keys)
            collector.emit(set)
        } else {
            val indices = indicesOrHandler as IntArray
            val list = ArrayList<String>()
            var i = 0
            for (key in keys) {
                val next = i + 1
                // Checked non-null above, so this throw is not reached on this path.
                val previous = snapshotRef.element ?: throw IllegalStateException("Required value was null.")
                val snapshot = previous as IntArray
                val index = indices[i]
                if (snapshot[index] != versions[index]) {
                    list.add(key)
                }
                i = next
            }
            // Nothing is emitted when no key changed.
            if (list.isNotEmpty()) {
                val set = CollectionUtils.toSet(list)
                collector.emit(set)
            }
        }
        // The new array replaces the snapshot on every call, including the first.
        snapshotRef.element = versions
    }
}
