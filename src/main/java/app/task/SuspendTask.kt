/*
 * Bundles eleven suspend operations behind one invoke operator and picks one by the integer kind
 * fixed at construction. Each branch casts the two untyped fields to the types it expects, so a
 * caller that pairs a kind with the wrong objects gets a ClassCastException. Kind 10 and every
 * unlisted kind fall through to readState. The secondary constructors fix kind 10 for a store, and
 * kind 3 for a clock plus a block, with the block moved into the first field.
 */
package app.task

import ads_mobile_sdk.e33
import ads_mobile_sdk.hf_2
import ads_mobile_sdk.i01
import ads_mobile_sdk.i4_2
import ads_mobile_sdk.o00
import ads_mobile_sdk.q01
import ads_mobile_sdk.sp_2
import ads_mobile_sdk.xs3
import com.moloco.sdk.acm.d_2
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.services.bidtoken.b_2
import com.moloco.sdk.internal.services.bidtoken.f_2
import com.moloco.sdk.internal.services.bidtoken.m_2
import com.moloco.sdk.internal.services.bidtoken.x_2

// One suspend task per kind; the two fields carry that task's receiver and argument.
class SuspendTask(
    private val database: Any?,
    private val second: Any?,
    private val kind: Int,
) {
    /**
     * Leaves the first field null, because readState, the branch for kind 10, reads only the
     * second field.
     */
    constructor(store: t3.y_2) : this(null, store, 10)

    constructor(clock: e33, block: suspend () -> Any?) : this(block, clock, 3)

    /**
     * Any kind outside 0 through 9 reaches readState, which casts the second field to the store
     * type.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> runInTransaction()
        1 -> fetchAppSettings()
        2 -> loadConfig()
        3 -> scheduleNext()
        4 -> launchAndJoin()
        5 -> getBidToken()
        6 -> saveBidToken()
        7 -> emitPending()
        8 -> runWithConnection()
        9 -> handleList()
        else -> readState()
    }

    /**
     * c() runs before the block, v() runs only after the block returns normally, and r() runs in
     * every case, including when the block or v() throws.
     */
    private suspend fun runInTransaction(): Any? {
        val db: h0_2 = database as MetricsDb_Impl
        db.c()
        try {
            val result = (second as v_2).invoke()
            db.v()
            return result
        } finally {
            db.r()
        }
    }

    private suspend fun fetchAppSettings(): Any? {
        val holder = (database as o00).h
        val loadParams = second as uk.t_2
        // The parameters are passed as their string form under a fixed name, and the type of the
        // reply decides the outcome below.
        val loadResult = holder.a("google.afma.config.fetchAppSettings", loadParams.toString()) as sp_2
        // A q01 yields its b field, an i01 is handed to xs3.a and gives null, and any other type
        // throws i4_2.
        return when (loadResult) {
            is q01 -> loadResult.b as uk.t_2
            is i01 -> {
                xs3.a(loadResult, false)
                null
            }
            else -> throw i4_2(0, 0)
        }
    }

    private suspend fun loadConfig(): Any? {
        val loadResult = o00.a(database as o00, second as vf.a_2) as sp_2
        // The result is handled in the same three ways as in fetchAppSettings, but the load goes
        // through o00.a with the typed second field.
        return when (loadResult) {
            is q01 -> loadResult.b as uk.t_2
            is i01 -> {
                xs3.a(loadResult, false)
                null
            }
            else -> throw i4_2(0, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scheduleNext(): Any {
        val clock = second as e33
        val block = database as suspend () -> Any?
        // The block yields a duration that is added to the clock's own one.
        val delay = xr.a_2.h((block.invoke() as xr.a_2).a, clock.g())
        // The summed delay and the clock go to e33.a, and the block's own result is discarded.
        e33.a(delay, clock)
        return Unit
    }

    private suspend fun launchAndJoin(): Any {
        val source = database as hf_2
        val scope = source.a
        val block = am.u_2(source, second as Set<*>, null, 4)
        // The block is launched in the source's scope, and m() is called on the returned job
        // before this branch finishes.
        val job = zr.d0_2.A(scope, dr.i_2.a, null, k0(block, null, 1), 2)
        job.m()
        return Unit
    }

    private suspend fun getBidToken(): Any? {
        val recorder = second as c_2
        val service = database as x_2
        val cache = service.c
        x_2.d("[Thread: " + Thread.currentThread().name + "] Acquired lock, fetching status of current token")
        // Only EXPIRING and NO_REFRESH_NEEDED are served from the cache, and any other status
        // falls through to a fresh fetch.
        val status = cache.u() as b_2
        x_2.c(service, "[Thread: " + Thread.currentThread().name + "] bidToken status: " + status)
        val expiring = b_2.EXPIRING
        if (status == expiring || status == b_2.NO_REFRESH_NEEDED) {
            val cachedEvent = d_2("sbt_cached")
            cachedEvent.a("result", "true")
            cachedEvent.a("initial_fetch", "false")
            // Both cached cases record the same event, told apart by this flag, which is "true"
            // only for EXPIRING.
            cachedEvent.a("expiring", if (status != expiring) "false" else "true")
            recorder.a(cachedEvent)
            val cached = cache.d as m_2
            if (status == expiring) {
                x_2.c(
                    service,
                    "[Thread: " + Thread.currentThread().name + "] bidToken is expiring, returning cached, and refreshing async"
                )
                x_2.d("[Thread: " + Thread.currentThread().name + "] Refreshing token async")
                val asyncEvent = d_2("sbt_async_fetch")
                asyncEvent.a("async", (service.f?.b() ?: false).toString())
                recorder.a(asyncEvent)
                val refreshJob = service.f
                // A new job is launched only when none is stored or its b() is false, and it
                // replaces service.f, so later calls see it.
                if (refreshJob != null && refreshJob.b()) {
                    x_2.d("[Thread: " + Thread.currentThread().name + "] Async refresh already in progress. Returning")
                } else {
                    x_2.d("[Thread: " + Thread.currentThread().name + "] Scheduling to fetch token from server")
                    service.f = zr.d0_2.A(service.b, null, null, am.u_2(service, recorder, null, 25), 3)
                }
            } else {
                x_2.c(
                    service,
                    "[Thread: " + Thread.currentThread().name + "] bidToken doesn't need refresh, returning cached"
                )
            }
            // The cached token is returned straight away, whether or not a refresh job was just
            // scheduled.
            return cached
        }
        x_2.d("[Thread: " + Thread.currentThread().name + "] bidToken needs refresh, fetching new token")
        // The recorder and f_2.b go to service.a, and its result is returned unchanged.
        return service.a(recorder, f_2.b, false, false)
    }

    private suspend fun saveBidToken(): Any {
        val cache = (database as x_2).c
        val token = (second as m0_2).a as m_2
        // Stores the token taken from m0_2.a in the service cache, and Unit is the only result.
        cache.w(token)
        return Unit
    }

    private suspend fun emitPending(): Any {
        val pending = second as kotlin.jvm.internal.c0_2
        val collector = database as cs.m_2
        val value = pending.a
        // The NULL marker stands for an emitted null.
        collector.emit(if (value === ds.c_2.b) null else value)
        // The value is cleared only after emit returns, so an emit that throws leaves the pending
        // value in place.
        pending.a = null
        return Unit
    }

    private suspend fun runWithConnection(): Any? {
        val db = database as h0_2
        // The nested SuspendTask from the second field goes into the block built here, which db.w
        // runs with false as its first argument.
        val block = h7.e_2(db, null, second as SuspendTask, 0)
        return db.w(false, block)
    }

    private suspend fun handleList(): Any? {
        // Hands the list to ql.e_2.a and returns its result unchanged.
        return ql.e_2.a(database as ql.e_2, second as ArrayList<*>)
    }

    private suspend fun readState(): Any {
        val store = second as t3.y_2
        val state: t3.a1_2 = try {
            // Any throwable from the read, not only an exception, becomes an s0_2 value instead of
            // propagating.
            t3.y_2.f(store, true) as t3.a1_2
        } catch (e: Throwable) {
            // Keep the failure together with the current version.
            val version = (store.g().d() as Number).toInt()
            t3.s0_2(e, version)
        }
        // The successful state and the wrapped failure both go to yq.j_2 with true.
        return yq.j_2(state, true)
    }
}
