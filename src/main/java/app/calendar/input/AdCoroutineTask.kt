/*
 * Runs one of five suspendable jobs, chosen by kind, as a resumable state machine: saving an
 * edited calendar event, reporting an AdEvent, conditionally calling im2.b, handling view
 * visibility, and calling loader.g with a network-dependent factor. create copies the captured
 * first, second, third and flag values into a fresh instance bound to the given completion. invoke
 * calls create and then starts invokeSuspend with Unit. Each suspending call stores the next label
 * before it runs, so a later invokeSuspend call continues after that call. A label that a branch
 * does not expect throws IllegalStateException.
 */
package app.calendar.input

import adevents.AdEvent
import ads_mobile_sdk.f24
import ads_mobile_sdk.im2
import ads_mobile_sdk.om2
import ads_mobile_sdk.r31
import ads_mobile_sdk.yy
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.calendar.data.RepeatEndType
import channels.ChannelScope
import channels.ChannelScopeImpl
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import continuations.Continuation
import coroutines.SuspendLambda
import flows.Flow
import flows.FlowBuilder
import flows.FlowCollector
import functions.SuspendFunction2
import intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref
import results.ResultKt
import scopes.CoroutineScope
import app.callbacks.SuspendTask
import units.Unit as UnitValue

/**
 * One suspend block per [kind]; [label] holds the point at which the block resumes.
 */
class AdCoroutineTask : SuspendLambda, SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Resume point within the current kind's branch; 0 means the body has not run yet.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by create, invoke and invokeSuspend; any value other than 0
     * to 3 takes the else branches, which build and run kind 4.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of first, second and third depends on kind; for kind 0 they are the
     * EventUpdater, the original event and the edited event.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Used for kind 3; flag keeps its default of false until create sets it from the value it is
     * passed.
     */
    constructor(view: View, scope: ChannelScope, tracker: t_2, completion: Continuation?) : super(2, completion) {
        kind = 3
        first = view
        second = scope
        third = tracker
    }

    /**
     * Argument order (first, second, flag, third) used by create for kinds 1 and 4.
     */
    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        completion: Continuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
    }

    /**
     * Argument order with flag first, used by create for kinds 0 and 2.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Only kind 3 reads value, which becomes the new instance's flag; every other kind ignores it
     * and reuses its own flag.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (kind) {
            0 -> AdCoroutineTask(flag, first as EventUpdater, second as EventEntity, third as EventEntity, completion, 0)
            1 -> AdCoroutineTask(first as r31, second as AdEvent, flag, third as f24, completion, 1)
            2 -> AdCoroutineTask(flag, first as Ref.ObjectRef<*>, second as im2, third as om2, completion, 2)
            3 -> {
                val task = AdCoroutineTask(first as View, second as ChannelScope, third as t_2, completion)
                task.flag = value as Boolean
                task
            }
            else -> AdCoroutineTask(first as u_2, second as d0_2, flag, third as String, completion, 4)
        }
    }

    /**
     * For kind 3 the first argument must be a Boolean; for the other kinds it must be a
     * CoroutineScope, which create then ignores.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (kind) {
            3 -> {
                val visible = value as Boolean
                (create(visible, completion as Continuation?) as AdCoroutineTask).invokeSuspend(UnitValue.INSTANCE)
            }
            else -> (create(value as CoroutineScope, completion as Continuation?) as AdCoroutineTask)
                .invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Every branch calls throwOnFailure on result first, so a failure delivered by a resumed call
     * is rethrown here instead of being treated as a value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // If flag is set, the series is detached and a copy of the edited event is inserted.
            // Otherwise the stored original is loaded and deleted or trimmed, and then the edited
            // event is inserted.
            0 -> {
                val edited = this.third as EventEntity
                val original = this.second as EventEntity
                val updater = this.first as EventUpdater
                val repository = updater.eventRepository
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Set when the edited event still has to be saved as a copy
                var saveCopy = false
                // Set when the loaded original event still has to be handled
                var checkOriginal = false
                // Holds the loaded original, whether getEventById returned it directly or it
                // arrived as result on a resume at label 3.
                var fetched: Any? = null
                // Labels 1 and 3 continue the two paths, labels 2 and 7 follow the final inserts,
                // and labels 4 to 6 leave both markers false so control drops to the insert at
                // label 7.
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        if (flag) {
                            label = 1
                            if (EventUpdater.detachSeries(updater, original, this) === suspended) {
                                return suspended
                            }
                            saveCopy = true
                        } else {
                            val id = original.id
                            // An original without an id is looked up with id 0L.
                            val eventId = id ?: 0L
                            label = 3
                            fetched = repository.getEventById(eventId, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            checkOriginal = true
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        saveCopy = true
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    3 -> {
                        ResultKt.throwOnFailure(result)
                        fetched = result
                        checkOriginal = true
                    }
                    4, 5, 6 -> ResultKt.throwOnFailure(result)
                    7 -> {
                        ResultKt.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (saveCopy) {
                    // If the edited event has the same rRuleRepeat as the original, the copy is
                    // saved without a repeat rule; if the rules differ, the copy keeps the edited
                    // rule.
                    val entity = if (original.rRuleRepeat == edited.rRuleRepeat) {
                        (this.third as EventEntity).copy(rRuleRepeat = null)
                    } else {
                        (this.third as EventEntity).copy()
                    }
                    // On this path the unchanged edited entity is never inserted; only the copy
                    // is, and resuming at label 2 just returns.
                    label = 2
                    if (repository.insertEvent(entity, this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                }
                if (checkOriginal) {
                    val entity = fetched as EventEntity
                    val event = RepeatEvent()
                    val rRuleRepeat = original.rRuleRepeat
                    // A null repeat rule is parsed as an empty string, in the updater's time zone.
                    event.parseRRule(rRuleRepeat ?: "", updater.timeZone)
                    // If the loaded entity isOrigin of the original, it is deleted and no trimming
                    // takes place.
                    if (entity.isOrigin(original)) {
                        label = 4
                        if (repository.deleteEvent(entity, this) === suspended) {
                            return suspended
                        }
                    } else if (event.ends.type != RepeatEndType.TYPE_NONE &&
                        event.ends.type != RepeatEndType.TYPE_DATE
                    ) {
                        // Reached only for end types other than NONE and DATE; only REPEAT_TIMES
                        // trims here, and any other type goes straight to the final insert.
                        if (event.ends.type == RepeatEndType.TYPE_REPEAT_TIMES) {
                            label = 6
                            if (EventUpdater.trimRepeatCount(updater, entity, original, event, this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // Reached for the NONE and DATE end types.
                        label = 5
                        if (EventUpdater.trimRepeatUntil(updater, original, event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Final step of the non-copy path, reached after a delete, after a trim, or when
                // no series change applied.
                label = 7
                if (repository.insertEvent(edited, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            // The event is first reported with "onAdVisibilityChanged" at label 1; resuming there
            // falls through to the flag check. A second call follows only when flag is set and
            // third.c.v equals yy.ON_VISIBLE.
            1 -> {
                val tracker = this.first as r31
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val event = this.second as AdEvent
                    label = 1
                    if (tracker.a(event, "onAdVisibilityChanged", this) === suspended) {
                        return suspended
                    }
                }
                if (flag) {
                    val visibilityEvent = this.third as f24
                    if (visibilityEvent.c.v == yy.ON_VISIBLE) {
                        val value = visibilityEvent.d
                        label = 2
                        if (tracker.a(value, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // im2.b runs when flag is set or when the reference holds no element; in every
                    // other case the branch returns Unit without suspending.
                    if (flag || (this.first as Ref.ObjectRef<*>).element == null) {
                        val loader = this.second as im2
                        val request = this.third as om2
                        label = 1
                        if (im2.b(loader, request, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // When flag is set, a visibility flow is collected. When it is not set, false is sent
            // on the scope's channel, so scope must be a ChannelScopeImpl because it is cast to
            // one. Resuming at label 1 or 2 only checks for failure.
            3 -> {
                val scope = this.second as ChannelScope
                val view = this.first as View
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    if (flag) {
                        // A view with no lifecycle owner in its tree falls back to the flow built
                        // from y_2.
                        val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
                        val visibility: Flow = if (lifecycle != null) {
                            d_2.P(FlowBuilder.callbackFlow(CoroutineTask(lifecycle, null, 28)))
                        } else {
                            val task = y_2(2, null, 0)
                            FlowCollector(task)
                        }
                        // Each collected value is handled by a SuspendTask built from the t_2
                        // tracker, the view and the scope.
                        val collector = SuspendTask(this.third as t_2, view, scope, null, 12)
                        label = 1
                        if (FlowBuilder.collectLatest(visibility, collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val visible = false
                        label = 2
                        if ((scope as ChannelScopeImpl).channel.send(this, visible) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Returns whatever loader.g yields: the loaded value, or the suspension marker
                // that the caller passes upward.
                val loader = this.first as u_2
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // On resume at label 1, result carries the value loader.g produced after it
                    // suspended.
                    loaded = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val vast = this.second as d0_2
                    val networkService = loader.e as b0_2
                    // Any exception from the system connectivity lookup is logged and treated as
                    // an unmetered network, which gives factor 10.0.
                    val activeNetworkMetered = try {
                        (networkService.a.getSystemService("connectivity") as ConnectivityManager).isActiveNetworkMetered
                    } catch (exception: Exception) {
                        MolocoLogger.error("isNetworkMetered", exception.toString(), exception)
                        false
                    }
                    // Metered networks get the smaller factor
                    val networkFactor = if (!activeNetworkMetered) 10.0 else 2.0
                    val adapterConfig = loader.g.h()
                    val enabled = flag
                    val value = this.third as String
                    label = 1
                    // The remaining arguments are a null in the second position, the adapter
                    // configuration read from loader.g.h(), this task's flag, and third as a
                    // String.
                    loaded = loader.g(vast, null, networkFactor, adapterConfig, enabled, value, this)
                }
                return loaded
            }
        }
    }
}
