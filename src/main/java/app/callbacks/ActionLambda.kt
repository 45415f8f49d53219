/*
 * A single zero-argument callback type whose invoke picks one of many behaviours by caseId and
 * reads its two stored objects, receiver and captured, by casting them to whatever that branch
 * expects. The behaviours include choosing a ViewModel factory for several fragments, building
 * prefixed log messages for billing flows, visiting the occupied slots of a grouped set, trimming
 * an oversized diagnostics file, starting a flush once, and forwarding calls. All three fields are
 * fixed at construction, so whoever builds an instance must pair each caseId with objects of the
 * matching types. A mismatch only fails, as a ClassCastException, when invoke runs.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.calendar.month.MultipleMonthFragment
import app.calendar.ui.MonthEventsFragment
import calendar.color.DayColorFragment
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import com.fenbevik.my.calendar.views.month.search.SearchFragment
import com.fenbevik.my.calendar.views.setting.backup.BackupRestoreFragment
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda; every call to invoke re-runs the selected branch, so work such as logging
 * or flushing repeats on each call.
 */
class ActionLambda : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch in invoke; ids 0 to 28 have their own branches, and every other value, 29
     * included, reaches the final else.
     */
    val caseId: Int
    /**
     * Its meaning and type depend on caseId: a fragment, a state holder, a log prefix source, a
     * tracker, a manager or a navigator.
     */
    val receiver: Any?
    val captured: Any?

    constructor(caseId: Int, receiver: Any?, captured: Any?) : super(0) {
        // General constructor: the caller supplies the branch id and both objects directly.
        this.caseId = caseId
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Fixes caseId 1, so invoke first calls a() on the target and then returns the state's Boolean
     * value.
     */
    constructor(target: b1.o_2, state: m0.t0_2) : super(0) {
        caseId = 1
        receiver = state
        captured = target
    }

    /**
     * Fixes caseId 17; only logIntent and product are stored, and the product's status code is
     * turned into a reason name in the message.
     */
    constructor(logIntent: jn.e0_2, product: d9.x_2, request: jo.c_2) : super(0) {
        caseId = 17
        receiver = logIntent
        captured = product
    }

    /**
     * Fixes caseId 29, which has no case of its own, so invoke takes the else branch and calls e
     * on the navigator with the entry.
     */
    constructor(navigator: r6.l, entry: r6.j_2, flag: Boolean) : super(0) {
        caseId = 29
        receiver = navigator
        captured = entry
    }

    /**
     * Returns Boolean, a ViewModel factory, a String or Unit depending on the branch, so callers
     * must know which caseId they built.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Short-circuit: the captured function is not invoked when the state already holds
            // true.
            0 -> {
                (this.receiver as m0.t0_2).value as Boolean ||
                    (this.captured as a0.x_2).invoke() as Boolean
            }
            // The order matters: a() runs before the state is read, so the returned value reflects
            // whatever a() changed.
            1 -> {
                (this.captured as b1.o_2).a()
                (this.receiver as m0.t0_2).value as Boolean
            }

            // Reading the Lazy value forces its initialisation. If that owner implements
            // HasDefaultViewModelProviderFactory its factory is used; otherwise, or if it yields
            // null, the fragment's own default factory is used. Cases 3, 4, 5, 7, 8, 12, 18, 20,
            // 25, 26 and 27 repeat this for other fragment types.
            2 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as InputEventFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as InputEventFragment).defaultViewModelProviderFactory
                    }
                }
            }
            3 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as DayColorFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as DayColorFragment).defaultViewModelProviderFactory
                    }
                }
            }
            4 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as MultipleMonthFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as MultipleMonthFragment).defaultViewModelProviderFactory
                    }
                }
            }

            5 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as RepeatFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as RepeatFragment).defaultViewModelProviderFactory
                    }
                }
            }

            // Builds a log line: the receiver's a() elements joined with no separator, one space,
            // then the formatted message. Cases 9 to 16 and 28 follow the same prefix pattern.
            6 -> {
                (receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Purchasing product: %s".format((captured as mo.y_2).id)
            }

            7 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as MonthEventsFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as MonthEventsFragment).defaultViewModelProviderFactory
                    }
                }
            }

            8 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as SearchFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as SearchFragment).defaultViewModelProviderFactory
                    }
                }
            }

            9 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Found active purchase for %s. Not setting obfuscatedAccountId so Google Play can apply the subscription's default replacement mode.".format(
                        (captured as mo.e_2).a
                    )
            }

            10 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Purchasing product: %s".format((captured as mo.f_2).a())
            }

            // The exception is placed into the message through %s, so its toString text appears
            // after "Exception:".
            11 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    ("There was an IllegalStateException when" +
                        " connecting to BillingClient. This has been reported to occur on Samsung devices" +
                        " in unknown circumstances.\nException: %s").format(
                        (captured as IllegalStateException)
                    )
            }

            12 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as BackupRestoreFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as BackupRestoreFragment).defaultViewModelProviderFactory
                    }
                }
            }

            13 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Building offerings response with %d products".format(
                        (captured as Map<*, *>).size
                    )
            }

            // The message embeds both the list's size and the list's own toString, so every key
            // appears in the log line.
            14 -> {
                val keys = captured as ArrayList<*>
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Found ${keys.size} RevenueCat keys to migrate: " + keys
            }
            15 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Billing is unavailable. Will retry with backoff. App is in background: %s".format(
                        (captured as jo.e_2).a.a()
                    )
            }
            // The product ids come from the captured request's h field, cast to jo.m_2, and are
            // joined with the default ", " separator.
            16 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "Products request finished for %s".format(
                        ((captured as jo.c_2).h as jo.m_2).c.joinToString()
                    )
            }

            // Status codes are mapped to names; any other code, for example 1, yields
            // "UNKNOWN_STATUS_CODE: 1".
            17 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    (captured as d9.x_2).let { product ->
                        val reasonString = when (product.d) {
                            0 -> "UNKNOWN"
                            2 -> "INVALID_PRODUCT_ID_FORMAT"
                            3 -> "PRODUCT_NOT_FOUND"
                            4 -> "NO_ELIGIBLE_OFFER"
                            else -> "UNKNOWN_STATUS_CODE: " + product.d
                        }
                        "Product not found: %s - Product Type: %s, Reason: %s, Serialized doc ID: %s".format(
                            product.b, product.c, reasonString, product.e
                        )
                    }
            }

            18 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as ThemeSettingFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as ThemeSettingFragment).defaultViewModelProviderFactory
                    }
                }
            }

            // Walks the group's metadata words, eight slots per word, and passes every element
            // whose slot is marked occupied to caller.w.
            19 -> {
                val group = this.receiver as w.q_2
                val caller = this.captured as m0.s_2
                val elements = group.b
                val metadata = group.a
                // The last word is not scanned, so a metadata array of fewer than 2 words visits
                // nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // Only metadata words holding at least one full slot are visited
                        if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every word before lastIndex and 7 at lastIndex, because
                            // the bitwise inverse of a negative difference is non-negative, while
                            // the inverse of 0 is -1, whose top bit shifts down to 1.
                            val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                            for (bitIndex in 0 until slotCount) {
                                // A slot counts as occupied when its low byte is below 128, that
                                // is, when the byte's top bit is clear.
                                if (word and 0xFFL < 128L) {
                                    // Element index is word index times 8 plus slot, for example
                                    // word 2, slot 3 gives elements[19].
                                    caller.w(elements[(index shl 3) + bitIndex])
                                }
                                word = word shr 8
                            }
                            // Only the final word has fewer than 8 slots, so the loop ends right
                            // after scanning it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also ends the loop when the final word was skipped by the occupancy
                        // check.
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }

            20 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as WallPaperFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as WallPaperFragment).defaultViewModelProviderFactory
                    }
                }
            }

            // Under the helper's lock, the file length is converted to KB; for example 600,000
            // bytes is about 585.9 KB, which exceeds 500 and triggers deletion. The captured
            // callback is invoked afterwards whether or not the file was too big.
            21 -> {
                // Diagnostics checks for the file size and clears the events if it's too big
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2).let { tracker ->
                    val fileHelper = tracker.c as nn.c_2
                    // The size check runs inside the helper's lock, but the deletion and the event
                    // logging after it run outside that lock.
                    val tooBig = synchronized(fileHelper) {
                        fileHelper.e.g("RevenueCat/diagnostics/diagnostic_entries.jsonl").length() / 1024.0 > 500.0
                    }
                    if (tooBig) {
                        val level = zm.k0.VERBOSE
                        // Logs only when the level stored in jn.m_2.a is at or below VERBOSE.
                        if (jn.m_2.a.compareTo(level) <= 0) {
                            Log.v("[Purchases] - " + level.name, "Diagnostics file is too big. Deleting it.")
                        }
                        (tracker.d as i8.p_2).D()
                        // The new event is built from the tracker's h map and f UUID, so both must
                        // already hold values of those types.
                        tracker.l(
                            nn.a_2(
                                nn.b_2.MAX_EVENTS_STORED_LIMIT_REACHED,
                                tracker.h as Map<String, Any>,
                                tracker.f as UUID
                            )
                        )
                    }
                }
                (captured as ActionLambda).invoke()
                Unit
            }

            22 -> {
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2)
                    .l(this.captured as nn.a_2)
                Unit
            }

            // Flush guard: getAndSet both tests and sets the flag in one atomic step, so only the
            // first caller proceeds. The flag is never reset here.
            23 -> {
                val manager = this.receiver as on.h_2
                // A true result means an earlier call already claimed the flush, so this one only
                // logs at DEBUG level.
                if (manager.f.getAndSet(true)) {
                    val level = zm.k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        com.google.android.gms.internal.measurement.u0_2.u(
                            level, StringBuilder("[Purchases] - "), "tag", "Flush already in progress."
                        )
                    }
                } else {
                    // Waits for any current holder of the manager's lock
                    synchronized(manager) {}
                    // Runs only after the empty synchronized block returns, that is, once no other
                    // thread holds the manager's lock.
                    manager.c(1, captured as jn.p_2)
                    // The h flag makes the dispatcher scheduling happen at most once per manager,
                    // and only when a dispatcher exists.
                    if (!manager.h) {
                        manager.h = true
                        val dispatcher = manager.a
                        if (dispatcher != null) {
                            on.h_2.a(manager, com.revenuecat.purchases.common.events.k0(manager, dispatcher))
                        }
                    }
                }
                Unit
            }

            // Only the list's size reaches p; its elements are not read.
            24 -> {
                (this.receiver as nd.h_2).p((this.captured as List<*>).size)
                Unit
            }

            25 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as DeleteEventByColor).defaultViewModelProviderFactory
                    else {
                        (this.receiver as DeleteEventByColor).defaultViewModelProviderFactory
                    }
                }
            }

            26 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as DeleteEventByPeriod).defaultViewModelProviderFactory
                    else {
                        (this.receiver as DeleteEventByPeriod).defaultViewModelProviderFactory
                    }
                }
            }

            27 -> {
                (this.captured as Lazy<*>).value.let { storePtr ->
                    if (storePtr is HasDefaultViewModelProviderFactory)
                        storePtr.defaultViewModelProviderFactory
                            ?: (this.receiver as DeleteEventFragment).defaultViewModelProviderFactory
                    else {
                        (this.receiver as DeleteEventFragment).defaultViewModelProviderFactory
                    }
                }
            }

            // The captured result is formatted through %s, so its toString text is logged.
            28 -> {
                (this.receiver as jn.e0_2).a().joinToString(separator = "") + " " +
                    "We can't find the cached response, but call has already been retried. Returning result from backend: %s"
                        .format(this.captured as qn.b0_2)
            }

            else -> {
                (this.receiver as r6.l).e(this.captured as r6.j_2)
                // Also reached for any unexpected caseId, which then fails on the r6.l cast unless
                // the receiver happens to be a navigator.
                Unit
            }
        }
    }
}
