/*
 * Packs ten unrelated two-argument suspend bodies into one SuspendLambda class. switchId picks the
 * body, while the fields state, label and lateinit carry each body's inputs and resume point.
 * create rebuilds an unstarted instance with the same switchId from the stored fields, and invoke
 * starts that instance with Unit. The bodies do the following: drain a message actor's queue,
 * forward a keyed load, apply a remote configuration or a refresh date under a token check, guard
 * and run an edit of a ConfigStorage, read one key from stored data, register a measurement
 * trigger, collect an animated state, and request animation frames. The edit body in case 4 builds
 * a case 6 instance and hands it to dataStore.update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.datastore.sync

import actor.MessageActor
import android.net.Uri
import animation.AnimatedState
import animation.AnimationScale
import animation.FrameCallback
import channel.MessageQueue
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2
import com.revenuecat.purchases.common.remoteconfig.RemoteConfiguration
import com.revenuecat.purchases.common.remoteconfig.e_2
import edit.EditBlock
import flows.FlowOps
import holder.ValueHolder
import loader.ValueLoader
import app.measurement.MeasurementFutures
import prefs.ConfigStorage
import app.util6.NamedValue
import runtime.RuntimeUtils
import runtime.StateHolder
import snapshot.StateReader
import storage.JavaDataStorage
import tasks.TaskScope
import tasks.Tasks
import transform.TransformBlock
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StoreSuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Values 0 through 8 each select one body in create and invokeSuspend. Any other value falls
     * into the frame loop of case 9.
     */
    @JvmField
    val switchId: Int

    /**
     * Holds the first input: the loader, manager, storage, futures or animated state. Cases 0, 6
     * and 9 instead use it for a value kept across suspension: the consume block, the edited copy,
     * or the scope.
     */
    @JvmField
    var state: Any? = null

    // Suspension label; cases 2 and 3 use it to carry the request token instead.
    @JvmField
    var label: Int = 0

    /**
     * The per-case input that create copies into each fresh instance: the actor, key,
     * configuration, date, edit function, preference key, EditBlock, Uri, StateHolder or animated
     * state.
     */
    @JvmField
    val lateinit: Any?

    constructor(
        manager: e_2?,
        token: Int,
        value: Any?,
        completion: Continuation<*>?,
        switchId: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.switchId = switchId
        this.state = manager
        // Cases 2 and 3 never change label, so the token set here is still there when manager.l is
        // called in their finally blocks.
        this.label = token
        this.lateinit = value
    }

    constructor(
        value: Any?,
        completion: Continuation<*>?,
        switchId: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.switchId = switchId
        this.lateinit = value
    }

    constructor(
        state: Any?,
        value: Any?,
        completion: Continuation<*>?,
        switchId: Int
    ) : super(2, completion as Continuation<Any?>?) {
        this.switchId = switchId
        this.state = state
        this.lateinit = value
    }

    /**
     * value is used only by cases 6 and 9, which store it in state. Every other case rebuilds from
     * its own fields and ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (switchId) {
            0 -> return StoreSuspendTask(lateinit as MessageActor?, completion, 0)
            1 -> return StoreSuspendTask(state as ValueLoader?, lateinit as String?, completion, 1)
            2 -> return StoreSuspendTask(state as e_2?, label, lateinit as RemoteConfiguration?, completion, 2)
            3 -> return StoreSuspendTask(state as e_2?, label, lateinit as Date?, completion, 3)
            4 -> return StoreSuspendTask(state as JavaDataStorage?, lateinit as Function1<Any?, Any?>?, completion, 4)
            5 -> return StoreSuspendTask(state as JavaDataStorage?, lateinit as NamedValue?, completion, 5)
            6 -> {
                val task = StoreSuspendTask(lateinit as EditBlock?, completion, 6)
                task.state = value
                return task
            }
            7 -> return StoreSuspendTask(state as MeasurementFutures?, lateinit as Uri?, completion, 7)
            8 -> return StoreSuspendTask(state as AnimatedState?, lateinit as StateHolder?, completion, 8)
            else -> {
                val task = StoreSuspendTask(lateinit as AnimatedState?, completion, 9)
                task.state = value
                return task
            }
        }
    }

    /**
     * Case 6 casts p1 to ConfigStorage; all other cases cast it to TaskScope, so a non-null p1 of
     * another type throws even where create ignores it. Case 9 returns COROUTINE_SUSPENDED
     * whatever its body returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            6 -> (create(p1 as ConfigStorage?, p2 as Continuation<*>) as StoreSuspendTask).invokeSuspend(Result.success(Unit))
            in 0..8 -> (create(p1 as TaskScope?, p2 as Continuation<*>) as StoreSuspendTask).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1 as TaskScope?, p2 as Continuation<*>) as StoreSuspendTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Every case calls result.getOrThrow, so a failure delivered on resumption is rethrown. All
     * cases except 2 and 3 reject a label they never set with IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
            0 -> {
                val actor = lateinit as MessageActor
                val suspended = COROUTINE_SUSPENDED
                // Resuming: label 1 means the queue delivered a message, and label 2 means the
                // consume block finished.
                if (label != 0) {
                    if (label == 1) {
                        // The consume block was kept in state during receive. It is cleared before
                        // being invoked, as in the loop below.
                        val consume = state as TransformBlock
                        val message = result.getOrThrow()
                        state = null
                        label = 2
                        if (consume.invoke(message, this) === suspended) {
                            return suspended
                        }
                    } else if (label == 2) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Each handled message decrements the shared counter. Reaching exactly 0 ends
                    // the body; any other result continues the loop.
                    if (((actor.remainingMessages as ValueHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    // A fresh start needs at least one pending message; a counter of 0 or less
                    // fails with Check failed.
                    if (((actor.remainingMessages as ValueHolder).value as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Consume queued messages until the pending count drops to zero.
                do {
                    Tasks.ensureActive(actor.scope as TaskScope)
                    val consume = actor.consumeMessage as TransformBlock
                    val queue = actor.messageQueue as MessageQueue
                    state = consume
                    label = 1
                    // state and label are set before receive, so a suspended receive resumes at
                    // label 1 with the consume block available.
                    val message = queue.receive(this)
                    if (message === suspended) {
                        return suspended
                    }
                    state = null
                    label = 2
                    if (consume.invoke(message, this) === suspended) {
                        return suspended
                    }
                } while (((actor.remainingMessages as ValueHolder).value as AtomicInteger).decrementAndGet() != 0)
                // Example: with the counter at 2 and nothing else changing it, two messages are
                // received and consumed, and Unit is returned once the counter reaches 0.
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = state as ValueLoader
                        val key = lateinit as String?
                        label = 1
                        // Whatever load returns, a value or COROUTINE_SUSPENDED, is passed
                        // straight back. On resumption at label 1, its result is returned.
                        return loader.load(key, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                result.getOrThrow()
                val manager = state as e_2
                try {
                    // Comparing manager.n with the token and calling e_2.c both happen while
                    // holding manager.o. A mismatch skips the call.
                    val lock = manager.o
                    val token = label
                    val configuration = lateinit as RemoteConfiguration?
                    synchronized(lock) {
                        if (manager.n.get() == token) {
                            e_2.c(manager, null, configuration, null, null)
                        }
                    }
                } finally {
                    // manager.l gets the token on every exit, including when the cast or e_2.c
                    // throws.
                    manager.l(label)
                }
                return Unit
            }
            3 -> {
                result.getOrThrow()
                val manager = state as e_2
                try {
                    val lock = manager.o
                    val token = label
                    val date = lateinit as Date?
                    synchronized(lock) {
                        // Same token check as case 2. On a match, p gets the current time, q is
                        // set to null and r to true.
                        if (manager.n.get() == token) {
                            manager.p = Date()
                            manager.q = null
                            manager.r = true
                            // The record is rewritten only when the date and manager.b.n() are
                            // both non-null. The copy replaces the sixth component with date.time,
                            // the date in epoch milliseconds, and keeps the other five.
                            if (date != null) {
                                val persisted = manager.b.n()
                                if (persisted != null) {
                                    val time = date.time
                                    manager.b.r(
                                        persisted.copy(
                                            persisted.component1(),
                                            persisted.component2(),
                                            persisted.component3(),
                                            persisted.component4(),
                                            persisted.component5(),
                                            time
                                        )
                                    )
                                }
                            }
                        }
                    }
                } finally {
                    // Runs even when the token did not match.
                    manager.l(label)
                }
                return Unit
            }
            4 -> {
                val storage = state as JavaDataStorage
                // The flag is set to true for the edit and back to false on every path out,
                // whether the edit ends normally or throws.
                val editing = storage.editing
                val suspended = COROUTINE_SUSPENDED
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Guards against nested edit() calls on the same thread.
                        if (editing.get() == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        editing.set(true)
                        try {
                            val dataStore = storage.dataStore
                            // The edit function is wrapped in an EditBlock and then in a case 6
                            // task with no completion. dataStore.update receives that task.
                            val block = EditBlock(lateinit as Function1<Any?, Any?>?, null)
                            label = 1
                            value = dataStore.update(StoreSuspendTask(block, null, 6), this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            // A failure from update that arrives on resumption also clears the
                            // flag before it propagates.
                            value = result.getOrThrow()
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val updated = try {
                    // The update result must be a ConfigStorage or null; a failed cast clears the
                    // flag as well.
                    value as ConfigStorage?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return updated
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The value from FlowOps.firstOrNull is treated as a ConfigStorage or
                        // null. If it is null, null is returned without a lookup.
                        val data = (state as JavaDataStorage).dataStore.getData()
                        label = 1
                        value = FlowOps.firstOrNull(data, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Stays null when the storage is null or the key has no entry; otherwise it
                // becomes the stored entry.
                var found: Any? = null
                val prefs = value as ConfigStorage?
                if (prefs != null) {
                    val key = lateinit as NamedValue
                    var entry = prefs.map.get(key)
                    // Byte arrays are handed out as copies.
                    if (entry is ByteArray) {
                        entry = entry.copyOf()
                    }
                    if (entry != null) {
                        found = entry
                    }
                }
                return found
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = state as ConfigStorage
                        // Edits go into a mutable copy of the current map, so the ConfigStorage
                        // passed in keeps its entries.
                        val copy = ConfigStorage(current.asMap().toMutableMap(), false)
                        val block = lateinit as EditBlock
                        state = copy
                        label = 1
                        // The block's return value is not used. The copy held in state is the
                        // result, both here and on resumption at label 1.
                        block.invoke(copy, this)
                        return copy
                    }
                    1 -> {
                        val copy = state as ConfigStorage?
                        result.getOrThrow()
                        return copy
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val manager = (state as MeasurementFutures).measurementManager
                        val uri = lateinit as Uri?
                        label = 1
                        // Unit is returned once registerTrigger completes, either at once or after
                        // resumption at label 1. Its result is used only to rethrow a failure.
                        if (manager.registerTrigger(uri, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Builds a flow with RuntimeUtils.snapshotFlow over a StateReader of the
                        // animated state and collects it with a p_2 built from the StateHolder.
                        // Unit is returned only once collect finishes.
                        val flow = RuntimeUtils.snapshotFlow(StateReader(state as AnimatedState?, 0))
                        val collector = p_2(lateinit as StateHolder?, 2)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: TaskScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Labels 0 and 1 both recover the scope from state, which create filled
                        // from invoke's first argument. The loop below writes it back before each
                        // frame request.
                        scope = state as TaskScope
                    }
                    1 -> {
                        scope = state as TaskScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps requesting frames until the frame clock suspends.
                var callback: FrameCallback
                do {
                    // The duration scale is read from the scope's context on every pass, so a
                    // changed scale applies to the next frame.
                    val scale = AnimationScale.durationScale(scope.coroutineContext())
                    callback = FrameCallback(lateinit as AnimatedState?, scale)
                    state = scope
                    // withFrame finds its clock through this lambda's own context, not the
                    // scope's. A resumption at label 1 re-enters the loop, so the body never
                    // returns anything but COROUTINE_SUSPENDED.
                    label = 1
                } while (RuntimeUtils.frameClock(context).withFrame(callback, this) !== suspended)
                return suspended
            }
        }
    }
}
