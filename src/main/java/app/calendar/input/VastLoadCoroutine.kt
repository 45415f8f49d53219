/*
 * A suspend function object whose constructors each fix a numeric branch selector and place their
 * arguments into three untyped slots, which invoke casts back according to that branch. Branch 0
 * reschedules a calendar event by deleting it and inserting a moved copy. Branches 1 and 2 wait
 * and then act under a mutex, branch 3 forwards network arguments, and branches 4 to 6 load native
 * assets, with 5 and 6 running one child per list element concurrently. Branch 7 runs a timed main
 * VAST load alongside a secondary load. The branch number and the constructor's argument types
 * must agree, or invoke fails with ClassCastException.
 */
package app.calendar.input

import ads_mobile_sdk.ca2
import ads_mobile_sdk.e33
import ads_mobile_sdk.ou
import android.net.Network
import android.net.NetworkCapabilities
import app.nativeassets.NativeAssets
import app.nativeload.NativeLoadCoroutine
import app.ortbmapping.OrtbMappings
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.l0_2
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.publisher.nativead.model.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Runs one of several coroutine bodies, selected by [type]. */
class VastLoadCoroutine private constructor(
    private val type: Int, private val timeMillis: Long, private val firstArg: Any?, private val secondArg: Any?, private val holder: Any?
) : suspend (CoroutineScope) -> Any {

    /**
     * Leaves firstArg null, so it only suits branches that read nothing but timeMillis and holder,
     * such as 1 and 2.
     */
    constructor(timeMillis: Long, holder: Any?, type: Int) : this(type, timeMillis, null, null, holder)

    /**
     * Selects branch 0, where timeMillis is the new time passed to moveEvent.
     */
    constructor(entity: EventEntity, timeMillis: Long, editor: EventUpdater) : this(0, timeMillis, null, entity, editor)

    constructor(bridge: f0_2, controller: g0_2, timeMillis: Long, listener: f_2) :
        this(8, timeMillis, bridge, controller, listener)

    /**
     * Leaves firstArg null, so it fits branches 4 to 7, which read only secondArg and holder.
     */
    constructor(first: Any?, second: Any?, timeMillis: Long, type: Int) : this(type, timeMillis, null, first, second)

    constructor(networkHandler: ca2, timeMillis: Long, network: Network, capabilities: NetworkCapabilities) :
        this(3, timeMillis, networkHandler, network, capabilities)

    /**
     * Every branch that does not return early yields Unit; branch 4 returns a Pair and branches 5
     * and 6 return lists of child results.
     */
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (type) {
            0 -> {
                val editor = holder as EventUpdater
                val repo = editor.eventRep
                val entity = secondArg as EventEntity
                // Any exception from moving, deleting or inserting is only printed, so the
                // coroutine still completes normally.
                try {
                    val moved = entity.moveEvent(timeMillis)
                    repo.deleteEvent(entity)
                    repo.insertEvent(moved)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                delay(timeMillis)
                val sender = holder as e33
                // Only the read of h is guarded by the lock; g0 runs after the lock is released.
                val pending = sender.e.withLock { sender.h }
                pending.g0()
            }
            2 -> {
                delay(timeMillis)
                val state = holder as ou
                state.h.withLock {
                    // Both fields change inside the same lock, so another holder of h sees them
                    // update together.
                    state.j = state.g()
                    state.k = null
                }
            }
            3 -> {
                (firstArg as ca2).a(timeMillis, secondArg as Network, holder as NetworkCapabilities, false)
            }
            4 -> {
                val ad = secondArg as e_2
                val loaded = NativeAssets.load(ad, holder as yq.g_2, timeMillis)
                return Pair(ad, loaded)
            }
            5 -> {
                val ads = secondArg as List<*>
                val params = holder as yq.g_2
                // Each element becomes a branch-4 child in the caller's scope; awaitAll returns
                // the results in input order and fails if any child fails.
                return ads.map { scope.async(block = VastLoadCoroutine(it as e_2, params, timeMillis, 4)) }.awaitAll()
            }
            6 -> {
                val ads = secondArg as List<*>
                val params = holder as yq.o_2
                return ads.map { scope.async(block = NativeLoadCoroutine(it as e_2, params, timeMillis, null, 6)) }
                    .awaitAll()
            }
            7 -> {
                val listener = holder as f_2
                val loader = secondArg as p_2
                // If loader.g already holds an m0_2, the listener is told at once and no load
                // starts.
                if (loader.g is m0_2) {
                    listener.a()
                    return Unit
                }
                // The main load starts before the config is read, so the two overlap; the
                // secondary load gets the config converted by OrtbMappings, or null when no
                // response is present.
                val mainLoad = scope.async(block = TimedLoadCoroutine(timeMillis, loader, null, 6))
                val response = loader.a.i().g()
                val config = response?.m()?.let { OrtbMappings.convert(it) }
                val secondaryLoad = scope.async(block = o_2(timeMillis, config, loader, null, 0))
                // Only a timeout is caught here; the secondary load is then cancelled and the
                // timeout error is stored in loader.g and passed to listener.l.
                val result = try {
                    mainLoad.await()
                } catch (e: TimeoutCancellationException) {
                    MolocoLogger.debug("VastAdLoad", "main VAST ad didn't load due to timeout")
                    secondaryLoad.cancel()
                    val error =
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR
                    loader.g = l0_2(error)
                    listener.l(error)
                    return Unit
                }
                when (result) {
                    is m0_2 -> {
                        // The secondary result is awaited only on this path and combined with the
                        // main result.
                        val ad = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2.a(
                            result.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2,
                            secondaryLoad.await()
                        )
                        loader.g = m0_2(ad)
                        loader.k_2 = (loader.f as com.moloco.sdk.acm.recorder.c_2?)
                            ?.c("vast_show_file_not_exists_load_to_show_ms")
                        // Suspends on the IO dispatcher until that work finishes, before the
                        // listener is called and h is set to true.
                        withContext(Dispatchers.IO, androidx.lifecycle.t_2(loader, ad, null, 10))
                        listener.a()
                        loader.h.value = true
                    }
                    is l0_2 -> p_2.b(
                        loader, secondaryLoad, listener,
                        result.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
                    )
                }
            }
            else -> {
                // Reached for branch 8 and for any other unmatched number.
                val controller = secondArg as g0_2
                f0_2.b(firstArg as f0_2)
                g0_2.d(controller)?.a(
                    timeMillis,
                    com.google.android.gms.internal.auth.g_2(10, holder as f_2, controller)
                )
            }
        }
        return Unit
    }
}
