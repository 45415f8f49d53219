/*
 * Runs one of eighteen two-argument callbacks from a single function object: the constructor fixes
 * the branch through switchingId (0 to 16, anything else goes to the default) and the receiver
 * through captured. Each call casts captured and both arguments to the types that branch expects,
 * so a mismatched pairing fails with ClassCastException at the first cast. Most branches act for
 * their side effect and return Unit. The emission check, the retry delay, the two delimiter
 * searches and branches 10 and 11 return a computed value instead. The instance holds only the two
 * constructor values, so repeated calls share nothing else.
 */
package calendar.color

import android.content.res.Resources

import bs.x_2

import com.inmobi.media.Ub
import com.inmobi.media.w6
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2

import app.background.v_2
import app.analytics.ThemeRegistry
import sp.s0_2
import sp.u0_2
import app.calendar.base.BaseActivity
import zp.i0_2
import zr.f1_2
import zr.g1_2
import zr.o_2
import zr.p1_2

import java.io.File

import kotlin.math.max

/**
 * Two-argument callbacks merged into one class; [switchingId] selects the callback
 * and [captured] holds the value it works on.
 */
class ActionDispatcher(val captured: Any, val switchingId: Int) : (Any?, Any?) -> Any? {

    /**
     * Unchecked casts to List<String>, Map and function types cannot be verified at runtime, so a
     * wrongly typed element only fails later, where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Shared return value for every side-effect branch, so callers always receive Unit rather
        // than null from those branches.
        val tmp = Unit
        when (this.switchingId) {
            // Ignores both arguments; only the captured fragment is used.
            0 -> {
                (captured as DayColorFragment).updateVisibility()
                return tmp
            }

            1 -> {
                val crashReporter = captured as com.moloco.sdk.internal.error.crash.k
                val timestamp = first as Long
                val eventId = second as String

                // The report call is skipped whenever z_2.n returns true for crashReporter.f; the
                // timestamp and event id are then dropped.
                if (!z_2.n(crashReporter.f)) {
                    crashReporter.d.b(timestamp, 0L, eventId, 2)
                }
                return tmp
            }

            // Branches 2 and 3 log the same retry message and differ only in the tag, so the log
            // shows which downloader retried.
            2 -> {
                val retryContext = first as u0_2

                MolocoLogger.info(
                    "ChunkedMediaDownloader",
                    "Retry attempt #${retryContext.b} for ${retryContext.a.a_4}"
                )
                return tmp
            }

            3 -> {
                val retryContext = first as u0_2

                MolocoLogger.info(
                    "LegacyMediaDownloader",
                    "Retry attempt #${retryContext.b} for ${retryContext.a.a_4}"
                )
                return tmp
            }

            // Wraps the file and the request into one stream object and hands it to the captured
            // receiver; nothing is returned to the caller.
            4 -> {
                val file = first as File
                val streamRequest =
                    second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                val fileStream =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2(file, streamRequest)
                (captured as x_2).e(fileStream)
                return tmp
            }

            5 -> {
                val companionAd =
                    captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                val size = first as c1.c_2

                // Divides by the system display density. toInt() truncates before the division, so
                // a packed dimension of 300 at density 2.0 gives 150.0, and 301 gives 150.5.
                val packedSize = size.a
                // Pixel size converted to dp
                val widthDp = c1.c_2.b(packedSize).toInt() / Resources.getSystem().displayMetrics.density
                val heightDp = c1.c_2.c(packedSize).toInt() / Resources.getSystem().displayMetrics.density
                companionAd.i = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(widthDp, heightDp)
                return tmp
            }

            6 -> {
                val tapState = captured as m_2
                val firstTap = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2

                val companionAd = tapState.a
                // The size is stored even when no click follows; the click path below runs only
                // when tapState.d is an r_2.
                companionAd.i = firstTap
                if (tapState.d is r_2) {
                    val onClick = tapState.b
                    // A supplied onClick takes precedence; companionAd.b is called only when none
                    // is set.
                    if (onClick != null) {
                        onClick.invoke()
                    } else {
                        companionAd.b(firstTap)
                    }
                }
                return tmp
            }

            7 -> {
                val linearAd =
                    captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2
                val buttonView = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = second as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2

                // Passes both the view and the type to the same controls.j target, view first.
                val controls = linearAd.D
                controls.j.b(buttonView)
                controls.j.a(buttonType)

                return tmp
            }

            8 -> {
                val name = first as String
                val values = second as List<String>

                (captured as dq.l).c(name, values)
                return tmp
            }

            9 -> {
                // Checks that an emission comes from the collector's own coroutine
                var count = first as Int
                val element = second as dr.f_2

                val key = element.key
                val collectElement = (captured as v_2).u[key]
                // For the job key, walks up from the emitting job through parents while they are
                // es.r_2 instances, stopping at the collector's job or at the first job of another
                // type.
                if (key === f1_2.a) {
                    val collectJob = collectElement as g1_2?
                    var emissionJob: g1_2? = element as g1_2
                    var emissionParent: g1_2? = null
                    while (emissionJob != null) {
                        if (emissionJob === collectJob || emissionJob !is es.r_2) {
                            emissionParent = emissionJob
                            break
                        }
                        val parentHandle = p1_2.b.get(emissionJob) as o_2?
                        emissionJob = parentHandle?.parent
                    }
                    // If the walk stopped anywhere other than the collector's job, including
                    // running out of parents, the emission came from a different coroutine and is
                    // rejected.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null collector job still passes the check when the walk also ends at null,
                    // but it does not add to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other context element that differs from the collector's marks a mismatch
                    // by forcing the count to Int.MIN_VALUE.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }

            10 -> {
                // Branches 10 and 11 return the result of their call directly instead of Unit.
                return Ub.a(captured as Ub, first as String, second as Map<*, *>)
            }

            11 -> {
                return w6.a(captured as w6, first as String, second as Map<*, *>)
            }

            12 -> {
                val fragment = captured as ThemeSettingFragment

                // The theme style is applied only when the host is a BaseActivity; onThemeApplied
                // runs in every case, even with no activity.
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    activity.setTheme(ThemeRegistry.findByValue(fragment.themeViewModel.currentThemeId()).styleRes)
                }
                fragment.onThemeApplied()
                return tmp
            }

            13 -> {
                // Forwards every header except Content-Length and Content-Type
                val headerSink = captured as p_2
                val key = first as String
                val values = second as List<String>

                if ("Content-Length" != key && "Content-Type" != key) {
                    // Keys in pp.j_2.a are sent once per value; every other key is sent once with
                    // its values joined.
                    if (pp.j_2.a.contains(key)) {
                        for (value in values) {
                            headerSink.invoke(key, value)
                        }
                    } else {
                        // Cookie values are joined with "; " and all others with a comma, so
                        // Accept with values a and b becomes "a,b".
                        val separator = if ("Cookie" == key) "; " else ","
                        headerSink.invoke(key, values.joinToString(separator))
                    }
                }
                return tmp
            }

            14 -> {
                // Retry delay: the larger of the computed delay and Retry-After (seconds) in milliseconds
                val delayForAttempt = captured as (Any?, Any?) -> Any?
                val retryContext = first as s0_2
                val attempt = second as Int

                var retryAfterMs: Long? = null
                val response = retryContext.a
                if (response != null) {
                    val headers = response.a()
                    if (headers != null) {
                        val retryAfter = headers.get("Retry-After")
                        if (retryAfter != null) {
                            // Only a whole number of seconds is accepted; a non-numeric or missing
                            // Retry-After leaves the floor at 0.
                            val seconds = retryAfter.toLongOrNull()
                            if (seconds != null) {
                                retryAfterMs = seconds * 1000
                            }
                        }
                    }
                }

                // Example: a computed delay of 2000 and Retry-After "5" give 5000; Retry-After "1"
                // keeps 2000.
                return max(
                    (delayForAttempt.invoke(retryContext, attempt) as Number).toLong(),
                    retryAfterMs ?: 0L
                )
            }

            15 -> {
                // Next delimiter char at or after startIndex as (index, length)
                val delimiters = captured as CharArray
                val input = first as CharSequence
                val startIndex = second as Int

                // Example: delimiters , and ;, input "a;b,c", start 0 gives (1, 1); no match
                // returns null.
                val charIndex = input.indexOfAny(delimiters, startIndex, false)
                if (charIndex < 0) return null
                return charIndex to 1
            }

            16 -> {
                // Next delimiter string at or after startIndex as (index, length)
                val delimiters = captured as List<*>
                val input = first as CharSequence
                val startIndex = second as Int

                var match: Pair<Int, String>? = null
                // A single delimiter uses a plain indexOf. Several delimiters are tried at each
                // position in turn, so the earliest position wins, and the list order decides
                // ties.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single() as String
                    val hitIndex = input.indexOf(delimiter, startIndex)
                    if (hitIndex >= 0) {
                        match = hitIndex to delimiter
                    }
                } else {
                    val fromIndex = if (startIndex >= 0) startIndex else 0
                    // The range includes input.length, so a position at the end can still match an
                    // empty delimiter; an empty string in the list matches at the first position
                    // scanned, with length 0.
                    for (currentIndex in fromIndex..input.length) {
                        val matching = delimiters.firstOrNull {
                            val delimiter = it as String
                            delimiter.regionMatches(0, input, currentIndex, delimiter.length, false)
                        }
                        if (matching != null) {
                            match = currentIndex to (matching as String)
                            break
                        }
                    }
                }
                val found = match ?: return null
                // Returns the delimiter's length, not the delimiter itself. Example: delimiters
                // "ab" then "a" on "xab" give (1, 2).
                return found.first to found.second.length
            }

            else -> {
                // Any switchingId outside 0 to 16 ends here and forwards the key and values to
                // i0_2.i.
                val key = first as String
                val values = second as List<String>

                (captured as i0_2).i.c(key, values)
                return tmp
            }
        }
    }
}
