/*
 * Runs one of thirty small coroutine bodies from a single class, with the integer kind fixed at
 * construction choosing the body. Each body is a resumable state machine: label records which
 * suspension point was last reached, and receiver and argument carry the inputs. Before some
 * suspending calls, receiver is overwritten so a value can be read back on resume. create copies
 * an instance for a new completion, and invoke builds that copy and runs invokeSuspend at label 0.
 * When a suspending call returns er.a_2.COROUTINE_SUSPENDED, most bodies pass that marker up; a
 * later call with label set continues after the call.
 */
package app.callbacks

import ads_mobile_sdk.b43
import ads_mobile_sdk.ck1
import ads_mobile_sdk.cm1
import ads_mobile_sdk.ds1
import ads_mobile_sdk.dz2
import ads_mobile_sdk.e33
import ads_mobile_sdk.ec3
import ads_mobile_sdk.ex0
import ads_mobile_sdk.f81
import ads_mobile_sdk.fa_2
import ads_mobile_sdk.fl1
import ads_mobile_sdk.g30
import ads_mobile_sdk.g92
import ads_mobile_sdk.gp3
import ads_mobile_sdk.gy3
import ads_mobile_sdk.h81
import ads_mobile_sdk.hm_2
import ads_mobile_sdk.i01
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.id2
import ads_mobile_sdk.ir3
import ads_mobile_sdk.ix1
import ads_mobile_sdk.j01
import ads_mobile_sdk.je2
import ads_mobile_sdk.jm_2
import ads_mobile_sdk.kk1
import ads_mobile_sdk.lm_2
import ads_mobile_sdk.m01
import ads_mobile_sdk.mb0
import ads_mobile_sdk.ms
import ads_mobile_sdk.n8_2
import ads_mobile_sdk.o14
import ads_mobile_sdk.p53
import ads_mobile_sdk.p61
import ads_mobile_sdk.pn_2
import ads_mobile_sdk.q01
import ads_mobile_sdk.q41
import ads_mobile_sdk.qo_2
import ads_mobile_sdk.r14
import ads_mobile_sdk.r31
import ads_mobile_sdk.r3_2
import ads_mobile_sdk.rj_2
import ads_mobile_sdk.rx2
import ads_mobile_sdk.ry1
import ads_mobile_sdk.s02
import ads_mobile_sdk.si1
import ads_mobile_sdk.sp_2
import ads_mobile_sdk.sr_2
import ads_mobile_sdk.t32
import ads_mobile_sdk.u0_2
import ads_mobile_sdk.u3
import ads_mobile_sdk.ut_2
import ads_mobile_sdk.v42
import ads_mobile_sdk.vf2
import ads_mobile_sdk.vi2
import ads_mobile_sdk.w01
import ads_mobile_sdk.xs3
import ads_mobile_sdk.yy0
import ads_mobile_sdk.ze2

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.webkit.Profile
import androidx.webkit.WebViewFeature

import com.google.android.gms.ads.AdError

import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import org.chromium.net.UrlResponseInfo

import zr.p1_2

/** Coroutine body shared by several suspending actions; [kind] selects which one runs. */
class SuspendingAction(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: dr.c_2?,
    @JvmField val kind: Int,
) : fr.i_2(2, completion), nr.g_2 {

    /**
     * Resume point for invokeSuspend. A new instance starts at 0. Each body sets label just before
     * a call that may suspend, so the next invokeSuspend skips the work already done and takes the
     * value passed in as that call's result. In every kind, a label value the body does not expect
     * throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves receiver null. create uses this form for kinds 1, 2, 4, 13, 14 and 29. For kinds 2
     * and 14, create then sets receiver to the value handed to create, so those bodies read their
     * first input from the invoke argument rather than from a stored field.
     */
    constructor(argument: Any?, completion: dr.c_2?, kind: Int) : this(null, argument, completion, kind)

    /**
     * Builds kind 21. The handler becomes receiver and the response becomes argument, which is the
     * layout that body 21 reads back.
     */
    constructor(completion: dr.c_2?, handler: i8.b_2?, response: sp_2?) : this(handler, response, completion, 21)

    /**
     * Builds kind 12 with the parameters crossed: holder goes to receiver and profile goes to
     * argument, which matches body 12's casts.
     */
    constructor(profile: Profile?, holder: r14?, completion: dr.c_2?) : this(holder, profile, completion, 12)

    /**
     * Makes a fresh copy with the same kind and inputs but the new completion, so label starts
     * again at 0. For example, kind 2 created with value = scope gives receiver = scope, and body
     * 2 casts that to zr.b0_2. Any kind outside 0 to 28, not only 29, falls to the else branch and
     * is rebuilt as kind 29.
     */
    override fun create(value: Any?, completion: dr.c_2): dr.c_2 = when (kind) {
        0 -> SuspendingAction(receiver, argument, completion, 0)
        1 -> SuspendingAction(argument, completion, 1)
        2 -> SuspendingAction(argument, completion, 2).also { it.receiver = value }
        3 -> SuspendingAction(receiver, argument, completion, 3)
        4 -> SuspendingAction(argument, completion, 4)
        5 -> SuspendingAction(receiver, argument, completion, 5)
        6 -> SuspendingAction(receiver, argument, completion, 6)
        7 -> SuspendingAction(receiver, argument, completion, 7)
        8 -> SuspendingAction(receiver, argument, completion, 8)
        9 -> SuspendingAction(receiver, argument, completion, 9)
        10 -> SuspendingAction(receiver, argument, completion, 10)
        11 -> SuspendingAction(receiver, argument, completion, 11)
        // Passes argument as the profile and receiver as the holder, which undoes the crossing in
        // the constructor, so the copy keeps holder in receiver and profile in argument.
        12 -> SuspendingAction(argument as Profile?, receiver as r14?, completion)
        13 -> SuspendingAction(argument, completion, 13)
        14 -> SuspendingAction(argument, completion, 14).also { it.receiver = value }
        15 -> SuspendingAction(receiver, argument, completion, 15)
        16 -> SuspendingAction(receiver, argument, completion, 16)
        17 -> SuspendingAction(receiver, argument, completion, 17)
        18 -> SuspendingAction(receiver, argument, completion, 18)
        19 -> SuspendingAction(receiver, argument, completion, 19)
        20 -> SuspendingAction(receiver, argument, completion, 20)
        21 -> SuspendingAction(completion, receiver as i8.b_2?, argument as sp_2?)
        22 -> SuspendingAction(receiver, argument, completion, 22)
        23 -> SuspendingAction(receiver, argument, completion, 23)
        24 -> SuspendingAction(receiver, argument, completion, 24)
        25 -> SuspendingAction(receiver, argument, completion, 25)
        26 -> SuspendingAction(receiver, argument, completion, 26)
        27 -> SuspendingAction(receiver, argument, completion, 27)
        28 -> SuspendingAction(receiver, argument, completion, 28)
        else -> SuspendingAction(argument, completion, 29)
    }

    /**
     * The first parameter goes to create as its value, which only kinds 2 and 14 use. The second
     * must be the completion, or the cast throws. A new instance runs each time, so one object's
     * label state is never shared between invocations.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as dr.c_2) as SuspendingAction).invokeSuspend(yq.z_2.a)
    }

    /**
     * Dispatches on kind, then on label. result is the value passed in on resume; each body hands
     * it to wr.z_2.e before using it, on every label it accepts.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: waits once on the task held in receiver. A resumed call at label 1 only
                // checks result and then returns the same value as a first run that did not
                // suspend.
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        // Only an empty state is accepted here.
                        if ((argument as m0.t0_2).value != null) {
                            throw ClassCastException()
                        }
                        // The type check above runs before label changes, so a rejected argument
                        // throws while label is still 0.
                        val task = receiver as f0.e_2
                        label = 1
                        if (task.a(this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 1: finds a WebView profile for the r14 holder and stores it in holder.m. If the
            // MULTI_PROFILE WebView feature is missing, the body returns before any lookup and
            // leaves holder.m unchanged.
            1 -> {
                val done = yq.z_2.a
                var holder = argument as r14
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        if (!WebViewFeature.isFeatureSupported("MULTI_PROFILE")) {
                            xs3.a(6, "MultiProfile is not supported", null)
                            return done
                        }
                    }

                    // On resume, the holder comes from receiver, where it was saved before
                    // suspending, rather than from argument.
                    1 -> holder = receiver as r14

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The lookup and its result handling share one try, so a failure in either the
                // dispatched lookup or the Profile cast ends in the catch below and not in the
                // caller.
                try {
                    if (label == 0) {
                        // Chooses the profile name from the holder's boolean flag: true gives
                        // "GMA_WEBVIEW_PROFILE" and false gives "Default".
                        val profileName = if (holder.s.value as Boolean) "GMA_WEBVIEW_PROFILE" else "Default"
                        val dispatcher = holder.d
                        val lookup = o14(holder, profileName, null, 1)
                        receiver = holder
                        label = 1
                        // Runs the o14 lookup through zr.d0_2.M with the holder's dispatcher d. If
                        // that call suspends, the found profile arrives later as result and is
                        // taken up in the else branch.
                        outcome = zr.d0_2.M(dispatcher, lookup, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    } else {
                        wr.z_2.e(result)
                    }
                    // Reached on both paths. outcome is either the direct return value or the
                    // resumed result.
                    holder.m = outcome as Profile?
                } catch (e: Throwable) {
                    // Any Throwable is caught and only its message is reported. The body then
                    // returns normally, so the caller never sees the failure.
                    xs3.a(6, "Failed to initialize Profile: " + e.message, null)
                }
                return done
            }

            // Kind 2: loops while the scope in receiver is active. Each pass waits on a two-clause
            // select built from the poller and then calls poller.a, with the two suspension points
            // numbered 1 and 2.
            2 -> {
                val poller = argument as b43
                val suspended = er.a_2.COROUTINE_SUSPENDED
                val scope: zr.b0_2
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        scope = receiver as zr.b0_2
                    }

                    // Label 1 resumes after the select. It still has to run poller.a before it
                    // rejoins the loop, which mirrors the second half of the loop body.
                    1 -> {
                        scope = receiver as zr.b0_2
                        wr.z_2.e(result)
                        receiver = scope
                        label = 2
                        if (poller.a(this) == suspended) {
                            return suspended
                        }
                    }

                    // Label 2 resumes after poller.a and goes straight back to the loop test.
                    2 -> {
                        scope = receiver as zr.b0_2
                        wr.z_2.e(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Repeats while the scope is active: waits on the select, then runs the poller.
                while (zr.d0_2.x(scope)) {
                    // A new select object is built on each pass, with one clause from poller.b()
                    // and one from poller.i.s(), so no select state carries over from the last
                    // pass.
                    val select = hs.e_2(context)
                    hs.h_2.a(select, xr.a_2.e(poller.b()), rj_2(1, null, 1))
                    select.f(poller.i.s(), r3_2(2, null, 4))
                    // The scope is put back into receiver before each suspension, so the resume
                    // branches can cast it again.
                    receiver = scope
                    label = 1
                    // Which of two calls finishes the select depends on a type check of its state
                    // field. Both results are compared to the suspension marker in the same way.
                    val selected = if (hs.e_2.f.get(select) is hs.c_2) select.c(this) else select.d(this)
                    if (selected == suspended) {
                        return suspended
                    }
                    receiver = scope
                    label = 2
                    if (poller.a(this) == suspended) {
                        return suspended
                    }
                }
                // Reached only when the scope stops being active at a loop test.
                return yq.z_2.a
            }

            // Kind 3: waits on gate z of the cm1 in receiver, then calls the qo_2 action in
            // argument with this as its continuation.
            3 -> {
                val done = yq.z_2.a
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val gate: p1_2 = (receiver as cm1).z
                        label = 1
                        if (gate.m(this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    2 -> {
                        wr.z_2.e(result)
                        return done
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val action = argument as qo_2
                // label is set to 2 before the action runs, so if the action later resumes this
                // object, the label 2 branch returns at once without running the action again.
                label = 2
                action.invoke(this)
                return done
            }

            // Kind 4: a teardown sequence for the je2 session. It checks the gate first; if the
            // check returns true, it runs u0_2 through the gate and stops. Otherwise, with no
            // session.i it calls session.f.a directly; with a session.i it finishes that, clears
            // it, waits a flagged delay and then calls session.f.a.
            4 -> {
                var session = argument as je2
                val gate = session.g
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                // Label 3 resumes after the delay. It takes the session from receiver and skips to
                // the final call.
                if (label == 3) {
                    session = receiver as je2
                    wr.z_2.e(result)
                } else {
                    when (label) {
                        0 -> {
                            wr.z_2.e(result)
                            label = 1
                            outcome = ze2.a(gate, this)
                            if (outcome == suspended) {
                                return suspended
                            }
                        }

                        1 -> wr.z_2.e(result)

                        // Labels 2, 4 and 5 mark the last call on their paths, so resuming at any
                        // of them just returns.
                        2, 4, 5 -> {
                            wr.z_2.e(result)
                            return yq.z_2.a
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // outcome here is the Boolean from the first ze2.a call, either returned at
                    // once or delivered on resume at label 1.
                    if (outcome as Boolean) {
                        val release = u0_2(session)
                        label = 2
                        if (ze2.a(gate, release, this) == suspended) {
                            return suspended
                        }
                        return yq.z_2.a
                    }
                    val omidSession = session.i
                    // With no session.i there is nothing to finish and no delay to wait, so
                    // session.f.a is called at once.
                    if (omidSession == null) {
                        val closer = session.f.a
                        label = 5
                        if (closer.a(this) == suspended) {
                            return suspended
                        }
                        return yq.z_2.a
                    }
                    val reporter = session.e.f
                    val finish = id2(omidSession, 1)
                    // Only Exception is caught and passed to the reporter with the name
                    // "FinishOmidSession". The sequence then goes on to clear session.i and wait,
                    // so a failed finish still reaches the final call.
                    try {
                        finish.invoke()
                    } catch (e: Exception) {
                        reporter.a("FinishOmidSession", e as Throwable)
                    }
                    // Cleared after the finish attempt, whether it threw or not, so a later run of
                    // this body takes the null path above.
                    session.i = null
                    val flags = session.b as ex0
                    // The delay comes from the ex0 flag "gads:omid:destroy_webview_delay". The
                    // default is built by hm_2.e from 2 and SECONDS, and the flag value is then
                    // cast to xr.a_2 before its field a is read.
                    val destroyDelay = (flags.a(
                        "gads:omid:destroy_webview_delay",
                        hm_2.e(2, xr.c_2.SECONDS, "gads:omid:destroy_webview_delay"),
                        sr_2.a
                    ) as xr.a_2).a
                    // The session is saved in receiver because label 3 resumes without the locals
                    // set above.
                    receiver = session
                    label = 3
                    if (zr.d0_2.l(destroyDelay, this) == suspended) {
                        return suspended
                    }
                }
                val destroyer = session.f.a
                // receiver is cleared before the last suspension, since the label 4 branch needs
                // nothing from it.
                receiver = null
                label = 4
                if (destroyer.a(this) == suspended) {
                    return suspended
                }
                return yq.z_2.a
            }

            // Kind 5: passes the r31 in argument to ix1.a along with the message and the name
            // "setOrientationProperties", suspending once.
            5 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val webView = argument as r31
                        label = 1
                        if (ix1.a(
                                webView,
                                "setOrientationProperties is only valid for fullscreen or expanded webviews.",
                                "setOrientationProperties",
                                this
                            ) == suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 6: turns the payload into a string with toString() and passes it to the g30's
            // store under "google.afma.sdkConstants.deleteEoidFromStorage".
            6 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val store = (receiver as g30).e
                        val payload = argument as uk.t_2
                        label = 1
                        val json = payload.toString()
                        if (store.a("google.afma.sdkConstants.deleteEoidFromStorage", json, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 7: converts the uk.q_2 in receiver with ds1.a and hands the result to fa_2.a.
            // Unlike most kinds, this body returns that call's value rather than a fixed one.
            7 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        // A null conversion ends the body at once with null, before label changes,
                        // so nothing suspends.
                        val json = ds1.a(receiver as uk.q_2) ?: return null
                        val assets = argument as fa_2
                        label = 1
                        outcome = fa_2.a(assets, json, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Holds either the direct return of fa_2.a or, after a resume at label 1, the
                // resumed result.
                return outcome
            }

            // Kind 8: sends the payload through webView.b under
            // "google.afma.nativeAds.renderVideo", suspending once.
            8 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val webView = receiver as r31
                        val payload = argument as uk.t_2
                        label = 1
                        if (webView.b(payload, "google.afma.nativeAds.renderVideo", this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 9: reads a string from reader.e, then copies it into the s02's r under the key
            // "mediaUrl".
            9 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val reader = receiver as q41
                        label = 1
                        outcome = reader.e.r(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null string stops the body by throwing w01 with kk1.INTERNAL_ERROR, so
                // "mediaUrl" is never written with null.
                val mediaUrl = outcome as String?
                    ?: throw w01(m01("Immersive video media data does not exist.", kk1.INTERNAL_ERROR))
                (argument as s02).r.putString("mediaUrl", mediaUrl)
                return yq.z_2.a
            }

            // Kind 10: passes the r31 in argument to the bridge held in the g92's a, suspending
            // once.
            10 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val bridge = (receiver as g92).a
                        val webView = argument as r31
                        label = 1
                        if (bridge.a(webView, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 11: waits on the deferred in receiver through n, then copies the vf2's h into
            // the u field of the result's b().
            11 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val deferred = receiver as zr.g0_2
                        label = 1
                        outcome = deferred.n(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If the awaited value is null, or b() returns null, no field is written and the
                // body still ends normally.
                val webView = outcome as r31?
                webView?.b()?.u = (argument as vf2).h
                return yq.z_2.a
            }

            // Kind 12: calls holder.a with the profile, where holder is the r14 in receiver and
            // the profile comes from argument.
            12 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val holder = receiver as r14
                        val profile = argument as Profile
                        label = 1
                        if (holder.a(profile, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 13: for the r31 in argument, first logs an "awfllc" entry if webView.v is set,
            // then makes sure webView.w holds a "native:view_load" value from mb0.a.
            13 -> {
                val done = yq.z_2.a
                var webView = argument as r31
                val tracker = webView.d
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val pending = webView.v
                        // When webView.v is null, the logging step is skipped and label stays 0 on
                        // the way to the webView.w check.
                        if (pending != null) {
                            label = 1
                            val spanId = pending.a
                            // The time passed is SystemClock.elapsedRealtime() turned into a value
                            // in milliseconds by wd.f_2.k, together with the span id from
                            // webView.v.
                            val logged = tracker.a(
                                "awfllc",
                                spanId,
                                wd.f_2.k(SystemClock.elapsedRealtime(), xr.c_2.MILLISECONDS),
                                this
                            )
                            if (logged == suspended) {
                                return suspended
                            }
                        }
                    }

                    // Label 1 resumes after logging and falls through to the webView.w check.
                    1 -> wr.z_2.e(result)

                    // Label 2 resumes after mb0.a. The view comes back from receiver, and the
                    // resumed result is stored as its w.
                    2 -> {
                        webView = receiver as r31
                        wr.z_2.e(result)
                        webView.w = result as ir3?
                        return done
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var span = webView.w
                // A new value is asked for only when w is null, so an existing w is kept; the
                // write below then stores the same value again.
                if (span == null) {
                    receiver = webView
                    label = 2
                    outcome = mb0.a(tracker, "native:view_load", this)
                    if (outcome == suspended) {
                        return suspended
                    }
                    span = outcome as ir3?
                }
                webView.w = span
                return done
            }

            // Kind 14: calls the fl1's a with the payload. Here the fl1 in receiver is the value
            // given to create, not a constructor field.
            14 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val target = receiver as fl1
                        val payload = argument as uk.t_2
                        label = 1
                        if (target.a(payload, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 15: calls ms.a with the ms in receiver and the gy3 entry in argument,
            // suspending once.
            15 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val source = receiver as ms
                        val entry = argument as gy3
                        label = 1
                        if (ms.a(source, entry, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 16: takes field a of the rx2 in argument, casts it to ut_2 and then to ck1, and
            // passes it to the handler. A value of any other type throws ClassCastException while
            // label is still 0.
            16 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val handler = receiver as i8.b_2
                        val failure = (argument as rx2).a as ut_2
                        label = 1
                        if (handler.a(failure as ck1, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 17: fetches the URL string in argument through the n8_2 client d.
            17 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val client = (receiver as n8_2).d
                        // The URL is built before label changes, so a string that URL cannot parse
                        // throws MalformedURLException with the state still at 0.
                        val url = URL(argument as String)
                        label = 1
                        outcome = client.a(url, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For a q01 response, field b is cast to h81 and the result thrown away. The
                // cast's only effect is to throw if b has another type. Any other response is
                // ignored.
                val response = outcome as sp_2
                if (response is q01) {
                    response.b as h81
                }
                return yq.z_2.a
            }

            // Kind 18: takes the t3.f_2 from the pn_2's store via get(), then passes it an lm_2
            // built from the jm_2 entry.
            18 -> {
                val done = yq.z_2.a
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val store = (receiver as pn_2).b
                        val entry = argument as jm_2
                        label = 1
                        val updated = (store.a.get() as t3.f_2).a(lm_2(entry, null, 0), this)
                        if (updated == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }

            // Kind 19: reports the dz2 in argument to the e33's loader as a j01 failure marked
            // kk1.CANCELLED, with null as the second argument.
            19 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val loader = (receiver as e33).d
                        val failure = j01(argument as dz2, kk1.CANCELLED, null, 4)
                        label = 1
                        if (loader.a(failure, null, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 20: calls presenter.a with the RelativeLayout in argument, where presenter is
            // the yy0 in receiver.
            20 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val presenter = receiver as yy0
                        val layout = argument as RelativeLayout
                        label = 1
                        if (presenter.a(layout, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 21: the counterpart of kind 16 for a q01 response. If the handler is null,
            // nothing is sent and label stays 0.
            21 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val handler = receiver as i8.b_2?
                        if (handler != null) {
                            // b of the q01 is cast to ut_2 and then to ck1, so a response of
                            // another type throws ClassCastException.
                            val failure = (argument as q01).b as ut_2
                            label = 1
                            if (handler.a(failure as ck1, this) == suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 22: the same as kind 19, but the failure wraps the CancellationException in
            // argument.
            22 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val loader = (receiver as e33).d
                        val failure = j01(argument as CancellationException, kk1.CANCELLED, null, 4)
                        label = 1
                        if (loader.a(failure, null, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 23: wraps a callback-based call in a continuation. It builds the continuation
            // from this, registers a listener that shares an AtomicBoolean starting at false,
            // submits the task, and then waits on continuation.q() until the listener resumes it.
            23 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val client = receiver as p61
                        val request = argument as jh.r_2?
                        label = 1
                        val continuation = zr.l(1, a.a_2.D(this))
                        continuation.r()
                        val resumed = AtomicBoolean(false)
                        val listener = com.google.android.gms.internal.auth.g_2(resumed, continuation, false, 3)
                        // Submission is synchronized on client.c.value, so two submissions through
                        // the same client do not overlap. The lock covers reading the service and
                        // handing a8.g_2 to worker.b.
                        synchronized(client.c.value) {
                            val service = client.c.value as jh.l
                            // A null request sends zq.t_2.a; otherwise the request is wrapped by
                            // wo.a_2.k.
                            val requests = if (request != null) wo.a_2.k(request) else zq.t_2.a
                            val worker = service.c.zza() as jh.f_2
                            val task = a8.g_2(12, worker, requests, listener)
                            worker.b.a(task)
                        }
                        // The listener is registered before this check, so a callback that arrives
                        // before the check is still delivered to the continuation.
                        if (continuation.q() == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return yq.z_2.a
            }

            // Kind 24: reports a MEDIATION_SHOW_ERROR event to the gp3's c. The event carries the
            // fixed message and the AdError's code, message and domain.
            24 -> {
                val done = yq.z_2.a
                val error = argument as AdError
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val events = (receiver as gp3).c
                        val event = sf.n_2(
                            sf.m_2.MEDIATION_SHOW_ERROR,
                            "Error occurred to show a mediation Ad.",
                            sf.r_2(error.code, error.message, error.domain)
                        )
                        label = 1
                        if (events.a(event, this) == er.a_2.COROUTINE_SUSPENDED) {
                            return er.a_2.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }

            // Kind 25: sends all headers of the UrlResponseInfo to the f81's listener f. If that
            // listener is null, the body returns without suspending and label stays 0.
            25 -> {
                val done = yq.z_2.a
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val listener = (receiver as f81).f
                        if (listener != null) {
                            val headers = (argument as UrlResponseInfo).allHeaders
                            label = 1
                            if (listener.a(headers, this) == er.a_2.COROUTINE_SUSPENDED) {
                                return er.a_2.COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }

            // Kind 26: runs the f81 request through u3.a with the ry1 client, passing null and 30
            // as well, and returns a parsed body or null.
            26 -> {
                val suspended = er.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val client = (receiver as ry1).c
                        val request = argument as f81
                        label = 1
                        outcome = u3.a(client, request, null, this, 30)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = outcome as sp_2
                var parsed: Any? = null
                // A q01 with a non-null body d gives p53.a(body). A q01 with a null body, or an
                // i01 response, gives null. Any other response type throws i4_2(0, 0).
                if (response is q01) {
                    val body = (response.b as h81).d
                    if (body != null) {
                        parsed = p53.a(body)
                    }
                } else if (response !is i01) {
                    throw i4_2(0, 0)
                }
                return parsed
            }

            // Kind 27: calls renderer.f.a only when the request's j is set, its a equals 6, and
            // renderer.g.m() gives a target. The flag passed is whether the ViewGroup argument was
            // non-null.
            27 -> {
                val done = yq.z_2.a
                val suspended = er.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val renderer = receiver as t32
                        val hasContainer = (argument as ViewGroup?) != null
                        label = 1
                        val request = renderer.c
                        // If any of these checks fails, the body returns done at once with label
                        // already set to 1 but nothing suspended.
                        if (request.j != null && request.a == 6) {
                            val target = renderer.g.m()
                            if (target != null && renderer.f.a(target, this, hasContainer) == suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> wr.z_2.e(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }

            // Kind 28: returns loader.a directly, so its value, or the suspension marker, passes
            // straight to the caller. Label 1 then returns the resumed result. The json from ds1.a
            // may be null, and it is passed on as is.
            28 -> {
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val loader = receiver as v42
                        val json = ds1.a(argument as uk.q_2)
                        label = 1
                        return loader.a(json, false, this)
                    }

                    1 -> {
                        wr.z_2.e(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                // Kind 29 (and any kind above 28): fetches with source.f, then passes a q01
                // payload to repository a and returns what it gives.
                val suspended = er.a_2.COROUTINE_SUSPENDED
                val repository: vi2
                var outcome = result
                when (label) {
                    0 -> {
                        wr.z_2.e(result)
                        val source = argument as si1
                        repository = source.g
                        val fetcher = source.f
                        // The repository is saved in receiver across the fetch, because label 1
                        // resumes without the local.
                        receiver = repository
                        label = 1
                        outcome = fetcher.b(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        repository = receiver as vi2
                        wr.z_2.e(result)
                    }

                    2 -> {
                        wr.z_2.e(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = outcome as sp_2
                // An i01 response is returned as is. Any response other than i01 or q01 throws
                // ClassCastException at the cast below.
                if (response is i01) {
                    return response
                }
                val payload = (response as q01).b as ec3
                // receiver is cleared before the last call, whose value or suspension marker is
                // returned directly; label 2 returns the resumed result.
                receiver = null
                label = 2
                return repository.a(payload, this)
            }
        }
    }
}
