/*
 * Runs many unrelated coroutine bodies through one suspend-lambda class, choosing the body by
 * taskId and feeding it two captured values, target and input. A constructor fixes taskId and the
 * captures; create copies them into a fresh instance, and for some tasks it stores the lambda's
 * first argument in target; invoke then runs that copy's invokeSuspend at once. Inside
 * invokeSuspend each branch follows the same resume pattern: at label 0 it checks the incoming
 * result, sets label to 1 before the suspending call, and returns COROUTINE_SUSPENDED if the
 * callee suspends. On resume, label 1 rethrows any failure carried in result. The label field
 * therefore belongs to one running instance and must be advanced before each suspending call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.calendar.input

import ads_mobile_sdk.cq1
import ads_mobile_sdk.dy
import ads_mobile_sdk.f01
import ads_mobile_sdk.g41
import ads_mobile_sdk.gp3
import ads_mobile_sdk.hf_2
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.if1
import ads_mobile_sdk.l5_2
import ads_mobile_sdk.ok0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.u21
import ads_mobile_sdk.uw2
import ads_mobile_sdk.vi2
import ads_mobile_sdk.vj_2
import ads_mobile_sdk.yx0
import android.view.View
import android.webkit.ConsoleMessage
import androidx.lifecycle.o0_2
import app.task.e1_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.main.MainActivity
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.`a$c`
import com.moloco.sdk.internal.publisher.t0_2
import com.moloco.sdk.internal.publisher.v0_2
import cs.a1_2
import cs.b1_2
import cs.k1_2
import cs.m1_2
import cs.x0_2
import java.io.File
import zr.g1_2
import zr.x1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * 인자 타입은 lambda 시그니처로 정해지므로, [taskId] 가 항상 지정한 case 에 대응한다는 전제로 분기 안에서 캐스팅한다.
 */
class MultiCaseContinuation : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Picks the branch in create, invoke and invokeSuspend; ids 0 to 28 have their own branches,
     * and any other id reaches the final else in both create and invokeSuspend.
     */
    @JvmField
    val taskId: Int

    /**
     * Second captured value; its type depends on taskId, for example an EventEntity for 0, a
     * ConsoleMessage for 2 and a File for the default branch.
     */
    @JvmField
    val input: Any?

    // Resume label; task 1 also uses it to carry the worker count.
    @JvmField
    var label: Int = 0

    /**
     * First captured value, or for tasks 1, 14, 17, 26, 27, 28 and unknown ids the argument given
     * to create; task 18 reuses it to keep its lock reachable across suspensions.
     */
    @JvmField
    var target: Any? = null

    /**
     * Always builds task 22: target is the task whose b is logged, and input is the block that is
     * later invoked with this continuation.
     */
    constructor(task: bc.t_2, block: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        taskId = 22
        target = task
        input = block
    }

    /**
     * Leaves target null so that create can fill it from the lambda argument; task 27 uses this
     * form to build a task-26 instance with a scope as input and no completion.
     */
    constructor(input: Any?, completion: Continuation<Any?>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.input = input
    }

    /**
     * General form for tasks whose two values are both known when the lambda is built.
     */
    constructor(target: Any?, input: Any?, completion: Continuation<Any?>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.target = target
        this.input = input
    }

    /**
     * Always builds task 15: target is awaited through its n call, and input is run only after
     * that call completes without failure.
     */
    constructor(deferred: zr.g0_2, action: Function0<*>, completion: Continuation<Any?>?) : super(2, completion) {
        taskId = 15
        target = deferred
        input = action
    }

    /**
     * Always builds task 1 and stores count in label, which is possible because task 1 never
     * suspends; a count of 3 later yields three launches.
     */
    constructor(recorder: vi2, count: Int, completion: Continuation<Any?>?) : super(2, completion) {
        taskId = 1
        input = recorder
        label = count
    }

    /**
     * Produces a new instance for each invocation, so the receiver keeps label 0 and can be
     * invoked again. Task 1 copies label to keep its count, while every other copy starts at label
     * 0. Unknown ids are copied as 29, which invokeSuspend still sends to its final else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val c = when (taskId) {
            // These tasks ignore the lambda argument and copy both captures unchanged.
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 19, 20, 21, 23, 24, 25 ->
                MultiCaseContinuation(target, input, continuation, taskId)
            // The count moves from the receiver's label to the copy, and the scope argument
            // becomes target.
            1 -> MultiCaseContinuation(input as vi2, label, continuation).also { it.target = value }
            // These tasks get their receiver or scope only from the lambda argument, which is
            // placed in target.
            14, 17, 26, 27, 28 -> MultiCaseContinuation(input, continuation, taskId).also { it.target = value }
            15 -> MultiCaseContinuation(target as zr.g0_2, input as Function0<*>, continuation)
            // Task 18 drops both the argument and any old target; target stays null until the lock
            // is stored there.
            18 -> MultiCaseContinuation(input, continuation, 18)
            // The casts assume the receiver was built by the task-22 constructor.
            22 -> MultiCaseContinuation(target as bc.t_2, input as Function1<Continuation<Any?>, Any?>, continuation)
            else -> MultiCaseContinuation(input, continuation, 29).also { it.target = value }
        }
        return c as Continuation<Unit>
    }

    /**
     * Always runs on the copy from create, never on the receiver. Task 1 always reports Unit.
     * Tasks 5, 9, 24 and 26 report COROUTINE_SUSPENDED, which matches their bodies, because each
     * of them either suspends or throws. Every other task returns whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val continuation = create(p1, p2) as MultiCaseContinuation
        return when (taskId) {
            1 -> {
                continuation.invokeSuspend(Result.success(Unit))
                Unit
            }
            5, 9, 24, 26 -> {
                continuation.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> continuation.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch casts target and input to the types its task was built with. A label outside the
     * values a branch expects means a resume came before any invoke, and that raises
     * IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (taskId) {
            0 -> {
                // Task 0 saves an event through the fragment's repository, hides the keyboard,
                // then may leave the screen and post a follow-up with the saved id.
                val f = this.target as InputEventFragment
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val item = this.input as EventEntity
                        label = 1
                        // Label is set before the call, so a resume that delivers the returned
                        // value lands in the label-1 branch.
                        outcome = f.eventViewModel.eventRepository.A(item, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The repository's A result is read as a nullable Long, both on the direct path
                // and on resume.
                val insertedId = outcome as Long?
                f.dismissKeyboard()
                // A missing id becomes -1, so a null result still posts the follow-up with -1.
                val id = insertedId ?: -1L
                // Navigation is skipped only when the flag is present and true; missing arguments
                // or a missing key both count as not coming from search.
                if (f.arguments?.getBoolean("KEY_IS_NAVIGATE_BY_SEARCH_SCREEN") != true) {
                    val main = f.activity as? MainActivity
                    // Comparing with false means that a null or non-MainActivity host, or a true
                    // result, leaves the screen as it is.
                    if (main?.shouldShowPaywallOnAdd() == false) {
                        main.apply {
                            handleBackPress()
                            // The runnable gets the activity, the id and 1, and runs 300 ms after
                            // the back press is handled.
                            binding.root.postDelayed(com.google.android.material.datepicker.c_2(this, id, 1), 300L)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Task 1 never suspends, so it only checks result and never advances label.
                result.getOrThrow()
                val scope = this.target as zr.b0_2
                val rec = this.input as vi2
                // One call is made per unit of the count kept in label; a count of 4 gives a list
                // of four results, and 0 gives an empty list.
                val tasks = (0 until label).map {
                    zr.d0_2.A(scope, rec.b, null, ads_mobile_sdk.w_2(rec, null, 20), 2)
                }
                // The list is assigned to rec.g only after every launch call has returned.
                rec.g = tasks
                return Unit
            }
            2 -> {
                // Task 2 logs a console message only when the awaited check returns true.
                val consoleMessage = input as ConsoleMessage
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When u21's b is null, the branch ends without awaiting or logging.
                        val delegate = (target as u21).b ?: return Unit
                        label = 1
                        outcome = if1.a(delegate as if1, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The outcome must be a Boolean; both the direct path and the resume path reach
                // this cast.
                if (outcome as Boolean) logConsoleMessage(consoleMessage)
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 3 makes one awaited call on ok0 with input's d; only suspension is
                        // checked, and the value is discarded.
                        val v = target as ok0
                        val it = input as sf.d_2
                        label = 1
                        if (ok0.a(v, it.d, null, false, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 4 hands the set to hf_2's a$1 and awaits it without using any
                        // returned value.
                        val v = target as hf_2
                        val set = input as Set<*>
                        label = 1
                        if (hf_2.`a$1`(v, set, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 5 collects l5_2's flow into a uw2 collector wrapping input in mode
                        // 0.
                        val flow = (target as l5_2).l_2
                        val collector = uw2(input as x1_2, 0)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collection returning, either directly or on resume, is followed by a throw, so
                // this branch never ends with Unit.
                throw i4_2(0, 0)
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 6 passes the loaded ad with tx0.CLOSE_AD to yx0's H and awaits it.
                        val it = (target as yx0).H
                        val loadedAd = input as dy
                        label = 1
                        if (it.a(loadedAd, tx0.CLOSE_AD, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 7 calls v.a's a with v.b and the string from input.
                        val v = target as g41
                        val it = input as String
                        label = 1
                        if (v.a.a(v.b, it, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 8 passes the root view to yx0's H and awaits the call.
                        val it = (target as yx0).H
                        val rootView = input as View
                        label = 1
                        if (it.a(rootView, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 9 works like task 5 but uses uw2 in mode 1 around input, and it
                        // also throws once collection returns.
                        val flow = target as x0_2
                        val collector = uw2(input as g1_2, 1)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw i4_2(0, 0)
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 10 wraps the reward in vj_2 before passing it to gp3's d.
                        val it = (target as gp3).d
                        val reward = input as RewardItem
                        label = 1
                        if (it.a(vj_2(reward), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 11 hands the whole list to the repository's z call in one awaited
                        // step.
                        val eventUseCase = (target as EventViewModel).eventRepository
                        val eventList = input as ArrayList<*>
                        label = 1
                        if (eventUseCase.z(eventList, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 12 wraps the repository call in sl.b_2 and awaits zr.d0_2.M with
                        // gs.d_2.c and that block.
                        val eventUseCase = (target as EventViewModel).eventRepository
                        val eventItem = input as EventEntity
                        label = 1
                        if (zr.d0_2.M(gs.d_2.c, sl.b_2(eventUseCase, eventItem, null, 2), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 13 passes the event to the item view model's repository through q.
                        val eventUseCase = (target as EventItemViewModel).eventRepository
                        val eventItem = input as EventEntity
                        label = 1
                        if (eventUseCase.q(eventItem, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 14 runs the block from input with the scope from create as its
                        // first argument; because this continuation is passed, a resume comes back
                        // at label 1.
                        val v = target as zr.b0_2
                        val invoker = input as Function2<Any?, Any?, Any?>
                        label = 1
                        if (invoker.invoke(v, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The action in input runs only after this awaited call has completed; a
                        // failure delivered on resume is rethrown before the action is reached.
                        if ((target as zr.g0_2).n(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (input as Function0<*>).invoke()
                return Unit
            }
            16 -> {
                // The action runs exactly once on every path that does not suspend: after a failed
                // call, a failed resume, a failed cast, or success.
                val action = input as Function0<*>
                // The action runs once the call has finished or failed, but not while suspended.
                val outcome: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        action.invoke()
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        label = 1
                        // Label is set to 1 inside the try, so a call that throws synchronously
                        // still triggers the action before the exception is rethrown.
                        val it = e1_2.b(target as e1_2, this)
                        if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        it
                    } catch (e: Throwable) {
                        action.invoke()
                        throw e
                    }
                }
                try {
                    // The outcome must be a Set; a null or different value throws here, and the
                    // action runs before the exception propagates.
                    val it2 = outcome as Set<*>
                } catch (e: Throwable) {
                    action.invoke()
                    throw e
                }
                action.invoke()
                return Unit
            }
            17 -> {
                // Task 17 runs input's a with Unit and turns the result or any failure into a
                // value instead of throwing.
                val action = this.input as bs.b0_2
                if (label == 0) {
                    // This first result check lies outside the try, so a failure delivered before
                    // the first start propagates unchanged.
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome: Any = try {
                    if (label == 0) {
                        label = 1
                        val a = action.a(this, Unit)
                        if (a === COROUTINE_SUSPENDED) {
                            return a
                        }
                    } else {
                        // On resume the result check is inside the try, so a failed resume goes to
                        // bs.p_2 rather than being thrown.
                        result.getOrThrow()
                    }
                    Unit
                } catch (th: Throwable) {
                    // A throwable from the call or from the resume is handed to bs.p_2, and the
                    // value it gives becomes the outcome.
                    bs.p_2(th)
                }
                // The outcome, either Unit or the value built from a failure, is passed through
                // bs.r_2 and returned as the coroutine result.
                return bs.r_2(outcome)
            }
            18 -> {
                // Task 18 sets up the shared metrics fields in b_2, marks the state INITIALIZED,
                // then applies any pending config while holding a lock.
                val ctx = (this.input as com.moloco.sdk.acm.f_2).c
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    // Labels 1 and 2 are the two possible resume points: after acquiring the lock,
                    // and after applying the config.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val mutex: `is`.a_2
                    if (label == 0) {
                        // Creating the database can throw IllegalStateException, which the outer
                        // catch logs separately before resetting the state.
                        val db = MetricsDb.l_2.j(ctx).x()
                        val popContentProvider = ah.e_2(20)
                        val opsConfig = com.moloco.sdk.acm.b_2.d
                        val metricsClient = i8.d_2(opsConfig, ctx)
                        val scope = com.moloco.sdk.acm.b_2.g
                        // k_2 is assigned before c and b are built, because b is built from both
                        // k_2 and c.
                        com.moloco.sdk.acm.b_2.k_2 = cb.d_2(metricsClient, opsConfig, scope)
                        val sender = i8.p_2(ctx, 8)
                        com.moloco.sdk.acm.b_2.c = i8.k(
                            o0_2.i.f,
                            com.moloco.sdk.acm.services.a_2(metricsClient, scope, sender)
                        )
                        com.moloco.sdk.acm.b_2.b = i8.k(
                            db,
                            popContentProvider,
                            com.moloco.sdk.acm.b_2.k_2,
                            com.moloco.sdk.acm.b_2.c
                        )
                        // The state is set to INITIALIZED before the lock is taken, so a later
                        // Exception in this branch sets it back to UNINITIALIZED.
                        com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k.INITIALIZED)
                        val fVar = com.moloco.sdk.acm.b_2.f
                        mutex = fVar
                        // The lock is stored in target so that a resume after its acquisition can
                        // still release it.
                        this.target = mutex
                        this.label = 1
                        if (fVar.b(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        mutex = this.target as `is`.a_2
                        // A failed acquisition is rethrown outside the inner try, so no release is
                        // attempted for a lock that was never held.
                        if (label == 1) result.getOrThrow()
                    }
                    // Holding the lock: apply a pending config, then release it.
                    try {
                        if (label == 2) {
                            // The result check after the config update sits inside the inner try,
                            // so a failed update still reaches the release in the catch.
                            result.getOrThrow()
                        } else {
                            val config = com.moloco.sdk.acm.b_2.e
                            if (config != null) {
                                // The pending config is cleared before it is applied, so it is
                                // applied at most once even if the update fails.
                                com.moloco.sdk.acm.b_2.e = null
                                com.moloco.sdk.acm.services.c_2.b("AndroidClientMetrics", "Updating config with pending config")
                                this.target = mutex
                                label = 2
                                // Label 2 is set before the call, so a resume skips the config
                                // lookup and only checks the result.
                                if (com.moloco.sdk.acm.b_2.d(config, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                    mutex.c(null)
                    // The follow-up coroutine is launched on b_2.g only after the lock has been
                    // released and no exception has occurred.
                    zr.d0_2.A(com.moloco.sdk.acm.b_2.g, null, null, IndexedContinuation(2, null), 3)
                } catch (e: IllegalStateException) {
                    // Both catches end with the state reset to UNINITIALIZED; a Throwable that is
                    // not an Exception is not caught here and propagates.
                    com.moloco.sdk.acm.services.c_2.c("MetricsDb", "Unable to create metrics db", e, 8)
                    com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k.UNINITIALIZED)
                } catch (e: Exception) {
                    com.moloco.sdk.acm.services.c_2.c("AndroidClientMetrics", "Initialization error", e, 8)
                    com.moloco.sdk.acm.b_2.h.set(com.moloco.sdk.acm.k.UNINITIALIZED)
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dbWriter = target as i8.k
                        val dataBlob = input as com.moloco.sdk.acm.d_2
                        // Task 19 converts each tag of the data blob through xi.b_2.c before a
                        // single COUNT write.
                        val tags = dataBlob.a.map { xi.b_2.c(it as com.moloco.sdk.acm.e_2) }
                        label = 1
                        if (i8.k.y(dbWriter, dataBlob.b, com.moloco.sdk.acm.db.b_2.COUNT, dataBlob.c, tags, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                val dbWriter = this.input as i8.k
                // Task 20 records a timer value; a value of zero or less is written under a
                // prefixed name instead of the timer's own.
                val timer = this.target as com.moloco.sdk.acm.h_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only strictly positive values keep the plain name, so a value of 0 with
                        // d equal to "load" is written as "negative_time_load".
                        if (timer.b > 0L) {
                            val tags = timer.c.map { xi.b_2.c(it as com.moloco.sdk.acm.e_2) }
                            this.label = 1
                            if (i8.k.y(dbWriter, timer.d, com.moloco.sdk.acm.db.b_2.TIMER, timer.b, tags, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val name = "negative_time_" + timer.d
                            val tags = timer.c.map { xi.b_2.c(it as com.moloco.sdk.acm.e_2) }
                            // Label 2 marks the prefixed write; on resume both labels only check
                            // the result.
                            this.label = 2
                            if (i8.k.y(dbWriter, name, com.moloco.sdk.acm.db.b_2.TIMER, timer.b, tags, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 21 serializes the current session values into a$c, logs the encoded
                        // text, and stores it under the ilrd_session_store key.
                        val ilrdSession = this.target as com.moloco.sdk.internal.ilrd.i_2
                        val encodedSession = ss.c_2.d.d(
                            `a$c`.Companion.serializer(),
                            `a$c`(
                                ilrdSession.c(),
                                ilrdSession.b(),
                                ilrdSession.f,
                                ilrdSession.d
                            )
                        )
                        MolocoLogger.info(
                            "IlrdEventsRepository",
                            "Storing current session: $encodedSession"
                        )
                        val ilrdStore = this.input as com.moloco.sdk.internal.ilrd.f_2
                        this.label = 1
                        if (ilrdStore.l_2.b("ilrd_session_store", encodedSession, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 22 logs the task's b, which must be a String or the cast throws,
                        // then runs the block with this continuation.
                        val task = this.target as bc.t_2
                        MolocoLogger.info(
                            "IlrdScheduler",
                            "Task ${task.b as String} invoked"
                        )
                        val target = this.input as Function1<Continuation<Any?>, Any?>
                        this.label = 1
                        if (target.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 23 emits the line item into the provider's g and completes once the
                        // emit returns.
                        val sharedFlow: a1_2 = (this.target as com.moloco.sdk.internal.ilrd.provider.c_2).g
                        val ilrdLineItem = this.input as com.moloco.sdk.internal.ilrd.k
                        label = 1
                        if (sharedFlow.emit(ilrdLineItem, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                // Task 24 works on a local copy of label and writes it back to the field before
                // collecting, so a resume lands at label 1.
                var label = label
                if (label == 0) {
                    result.getOrThrow()
                    val v = target as a1_2
                    label = 1
                    this.label = label
                    v.collect(t0_2(input as v0_2, 0), this)
                    // This branch returns COROUTINE_SUSPENDED right after starting the collection;
                    // a later resume at label 1 ends by throwing.
                    return COROUTINE_SUSPENDED
                }
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                throw i4_2(0, 0)
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Task 25 logs the thread name before and after the token call; a failure
                        // on resume is rethrown first, so only the first line is logged in that
                        // case.
                        com.moloco.sdk.internal.services.bidtoken.x_2.d(
                            "[Thread: ${Thread.currentThread().name}] Fetching token from server"
                        )
                        val service = target as com.moloco.sdk.internal.services.bidtoken.x_2
                        label = 1
                        val it = service.a(
                            input as com.moloco.sdk.acm.recorder.c_2,
                            com.moloco.sdk.internal.services.bidtoken.f_2.b,
                            true,
                            true,
                            this
                        )
                        if (it === COROUTINE_SUSPENDED) return it
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                com.moloco.sdk.internal.services.bidtoken.x_2.d(
                    "[Thread: ${Thread.currentThread().name}] Finished fetching token from server"
                )
                return Unit
            }
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = target as k1_2
                        // Task 26 collects the flow from create into an e_2 collector built around
                        // the scope in input, and it throws once collection returns.
                        val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e_2(input as bs.y_2, 0)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw i4_2(0, 0)
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = target as bs.y_2
                        // Task 27 runs b1_2.k on the flow with a new task-26 lambda; that lambda's
                        // target is filled by create when b1_2.k invokes it.
                        val flow = (input as tp.c_2).b as m1_2
                        label = 1
                        if (b1_2.k(
                                flow,
                                MultiCaseContinuation(scope, null, 26),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            28 -> {
                val lifecycle = input as androidx.lifecycle.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val adRenderingView = target as bs.y_2
                        // Task 28 registers the observer on the lifecycle before awaiting, and
                        // builds the cl.b_2 value from the same lifecycle and observer for the
                        // awaited call.
                        val observer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w_2(adRenderingView, 0)
                        lifecycle.a(observer)
                        val cleanup = cl.b_2(4, lifecycle, observer)
                        label = 1
                        if (z9.a_2.k(adRenderingView, cleanup, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The default branch wraps the file in a stream value and emits it into
                        // cs.m_2.
                        val v = target as cs.m_2
                        val stream = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2(input as File)
                        label = 1
                        if (v.emit(stream, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Maps the WebView console level to a cq1 value; any level other than ERROR, WARNING or DEBUG
     * falls back to INFO.
     */
    private fun logConsoleMessage(consoleMessage: ConsoleMessage) {
        val level = when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.ERROR -> cq1.ERROR
            ConsoleMessage.MessageLevel.WARNING -> cq1.WARNING
            ConsoleMessage.MessageLevel.DEBUG -> cq1.DEBUG
            else -> cq1.INFO
        }
        val message =
            "${wr.q_2.m0(1000, consoleMessage.message())} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
        // The branch uses the ordinal of the chosen level, so its pairing with f01's calls follows
        // cq1's declaration order; an ordinal above 3 logs nothing.
        when (level.ordinal) {
            0 -> f01.a(message, null)
            1 -> f01.c(message, null)
            2 -> f01.b(message, null)
            3 -> f01.a(message, null, 6)
        }
    }
}
