/*
 * Runs one of five coroutine bodies, chosen by caseIndex, as a two-argument SuspendLambda that
 * captures arg0, flag and arg1. invoke never runs the receiving object: create builds a new
 * instance with the same captures and label 0, and invokeSuspend is started on that copy with a
 * successful Unit. label records where a body suspended. Each resumption re-enters invokeSuspend,
 * rethrows any failure through getOrThrow and carries on after the call that suspended. The bodies
 * cover an interaction-source call, a chain of b53 calls, filtering and emitting titles, deleting
 * or trimming an event, and emitting a command event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import ads_mobile_sdk.ac3
import ads_mobile_sdk.b53
import ads_mobile_sdk.bb2
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.zr0
import app.calendar.input.EventEditViewModel
import app.calendar.input.EventUpdater
import com.fenbevik.my.calendar.arch.model.RepeatEvent
import com.fenbevik.my.calendar.arch.model.TitleHistory
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.y_2
import cs.m1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class MultiCaseSuspendLambda(
    val arg0: Any?,
    val flag: Boolean,
    val arg1: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Starts at 0. Each case sets it just before a call that may suspend. Any value a case's
     * resume check does not expect throws IllegalStateException.
     */
    var label = 0

    /**
     * Only reorders the parameters: flag comes first, then arg0.
     */
    constructor(flag: Boolean, arg0: Any?, arg1: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(arg0, flag, arg1, completion, caseIndex)

    /**
     * Fixes caseIndex to 1, with the ac3 as arg0 and the bb2 as arg1.
     */
    constructor(request: ac3, task: bb2, flag: Boolean, completion: Continuation<Any?>?) :
        this(request, flag, task, completion, 1)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each branch casts the captures to the types its body expects, so a mismatched capture
        // fails here, when the coroutine starts. value is ignored. Any index outside 0 to 3 is
        // rebuilt as case 4.
        return when (caseIndex) {
            0 -> MultiCaseSuspendLambda(flag, arg0 as m0.t0_2, arg1 as c0.g_2, completion as Continuation<Any?>, 0)
            1 -> MultiCaseSuspendLambda(arg0 as ac3, arg1 as bb2, flag, completion as Continuation<Any?>)
            2 -> MultiCaseSuspendLambda(arg0 as EventEditViewModel, flag, arg1 as String, completion as Continuation<Any?>, 2)
            3 -> MultiCaseSuspendLambda(flag, arg0 as EventUpdater, arg1 as EventEntity, completion as Continuation<Any?>, 3)
            else -> MultiCaseSuspendLambda(arg0 as ac.s_2, flag, arg1 as y_2, completion as Continuation<Any?>, 4)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // The CoroutineScope reaches create as value, where it is unused, so no body sees the
        // scope.
        return (create(scope, completion) as MultiCaseSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With flag set, the body just returns Unit. Otherwise it hands the captured
                    // c0.g_2 and m0.t0_2 to a0.h0_2.b, the same call SuspendCollectLambda case 1
                    // makes.
                    if (!flag) {
                        val state = arg0 as m0.t0_2
                        val interactionSource = arg1 as c0.g_2
                        label = 1
                        if (a0.h0_2.b(interactionSource, this, state) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // These are read from the bb2 capture on every entry, including resumes.
                val task = arg1 as bb2
                val listener = task.e
                val adUnit = task.d
                val repository = task.j
                var value: Any? = null
                run {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                // Resuming at label 3 or 4 means the last call has finished, so
                                // only a failure is checked before returning.
                                if (label != 3 && label != 4) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                result.getOrThrow()
                                return Unit
                            }
                            // Label 2 resumes with the result of the second b53.a call, which
                            // becomes value and ends the run block.
                            value = result.getOrThrow()
                            return@run
                        }
                        // Label 1 resumes after the first b53.a call and falls through to the
                        // second one below.
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val waterfall = (arg0 as ac3).b.t
                        // A null t skips the first call, so the labels go straight to 2 and then
                        // possibly 3 or 4.
                        if (waterfall != null) {
                            val adUnitId = adUnit.m()
                            label = 1
                            if (b53.a(repository, waterfall, adUnitId, listener, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    val adUnitId = adUnit.m()
                    label = 2
                    value = b53.a(repository, adUnitId, listener, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val state = value as zr0
                // Example: flag false and any state except INVALID leads to b53.d at label 3. Flag
                // true and HAS_WATERFALL leads to b53.c at label 4. Every other combination
                // returns Unit without a third call.
                if (!flag) {
                    if (state != zr0.INVALID) {
                        val adUnitId = adUnit.m()
                        label = 3
                        if (b53.d(repository, adUnitId, listener, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else if (state == zr0.HAS_WATERFALL) {
                    val adUnitId = adUnit.m()
                    label = 4
                    if (b53.c(repository, adUnitId, listener, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val viewModel = arg0 as EventEditViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val histories = viewModel.titleHistoryDao.getAll()
                    val titles: ArrayList<*>
                    // With flag set, an empty list is used whatever the query or the stored
                    // histories.
                    if (flag) {
                        titles = zq.m_2.l0(EmptyList)
                    } else {
                        val query = arg1 as String
                        val matches = ArrayList<Any?>()
                        val size = histories.size
                        var i = 0
                        // Each TitleHistory whose title passes wr.q_2.D with the query and false
                        // is kept, in the order getAll returned them.
                        while (i < size) {
                            val item = histories[i]
                            i++
                            if (wr.q_2.D(
                                    (item as TitleHistory).title,
                                    query,
                                    false
                                )
                            ) {
                                matches.add(item)
                            }
                        }
                        titles = zq.m_2.l0(matches)
                    }
                    val suggestions: m1_2 = viewModel.titleSuggestions
                    label = 1
                    suggestions.emit(titles, this)
                    // the result of emit is not checked; this never suspends here
                    if (Unit === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                val event = arg1 as EventEntity
                val updater = arg0 as EventUpdater
                val dao = updater.eventDao
                var value: Any? = null
                // On resume, labels 1, 3, 4 and 5 mark a final call that has completed, so they
                // only rethrow a failure and return Unit. Label 2 carries the looked-up entity
                // into value.
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label == 3) {
                            result.getOrThrow()
                            return Unit
                        }
                        if (label != 4 && label != 5) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With flag set, the event goes only through EventUpdater.deleteEvent.
                    if (flag) {
                        label = 1
                        if (EventUpdater.deleteEvent(updater, event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val id = event.id
                    // A null id is looked up as 0L.
                    val eventId = id ?: 0L
                    label = 2
                    value = dao.findById(eventId, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val entity = value as EventEntity
                // When isOrigin(event) is false, the event's repeat rule is parsed and its ends
                // type picks endRepeatBefore or endRepeatUntil. Otherwise the stored entity is
                // removed with dao.delete.
                if (!entity.isOrigin(event)) {
                    val repeatEvent = RepeatEvent()
                    val rRuleRepeat = event.rRuleRepeat
                    // A null rRuleRepeat reaches parseRRule as an empty string.
                    repeatEvent.parseRRule(rRuleRepeat ?: "", updater.context)
                    // Ordinals 0 and 1 share endRepeatBefore, which takes only the event. Ordinal
                    // 2 also passes the stored entity, to endRepeatUntil. Any other ordinal throws
                    // i4_2.
                    when (repeatEvent.ends.type.ordinal) {
                        0, 1 -> {
                            label = 4
                            if (EventUpdater.endRepeatBefore(updater, event, repeatEvent, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            label = 5
                            if (EventUpdater.endRepeatUntil(updater, entity, event, repeatEvent, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        else -> throw i4_2(0, 0)
                    }
                } else {
                    label = 3
                    if (dao.delete(entity, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The h field of the ac.s_2 capture is cast to m1_2 and receives one w_2 that
                    // pairs flag with the y_2 command.
                    val commands = (arg0 as ac.s_2).h as m1_2
                    val command = arg1 as y_2
                    val commandEvent = w_2(flag, command)
                    label = 1
                    commands.emit(commandEvent, this)
                    // the result of emit is not checked; this never suspends here
                    if (Unit === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
