/*
 * Keeps two untyped fields whose contents depend on the method used. In a, pendingCallbacks holds
 * a t3_2 until the result is stored in backend; it then holds zzpg.j, so later calls return
 * backend directly. In getLogger, backend is a class name and pendingCallbacks caches the Logger
 * for it. In registerCallbacks, pendingCallbacks must be a LinkedHashMap of waiting callback pairs
 * and backend a ChunkedMediaHelper, and both are used under the instance lock.
 */
package app.callbacks2

import android.content.IntentFilter
import android.os.Build
import app.cache.sync.ChunkedMediaHelper
import app.endpoints.ReceiptDataEndpoint
import app.errors.PurchasesError
import app.purchases.Delay
import app.util.FlagHolder
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3
import com.google.android.gms.internal.measurement.zzlk
import com.google.android.gms.internal.measurement.zzpg
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzql
import org.json.JSONObject
import java.util.logging.Logger

class CallbackBatcher : zzph {
    /**
     * Volatile because a and getLogger read it outside any lock.
     */
    @Volatile
    var pendingCallbacks: Any? = null
    var backend: Any? = null

    constructor(c: Class<*>) {
        backend = c.name
    }

    constructor()

    override fun a(zzlk1: zzlk): zzpg {
        val supplier = pendingCallbacks as t3_2
        val done = zzpg.j
        // Once pendingCallbacks holds zzpg.j, this whole block is skipped. Two threads arriving
        // first may both run it, and computeIfAbsent gives them the same entry.
        if (supplier !== done) {
            val registry = zzpg.i
            val created = FlagHolder(2)
            created.value = false
            val cache = registry.a
            val context = zzlk1.b
            var key = supplier.d
            if (key == null) {
                key = supplier.a.apply(context) as String
                supplier.d = key
            }
            val entry = cache.computeIfAbsent(key, a4_2(zzlk1, supplier, created)) as u3
            // created starts false, so the receiver block runs only when it was set to true during
            // this computeIfAbsent call.
            if (created.value) {
                val receiverContext = zzlk1.b
                val listener = q0_2(registry, 7)
                if (zzql.a == null) {
                    synchronized(zzql::class.java) {
                        // Checked again under the class lock so that racing threads store one
                        // listener and register at most one receiver. The listener is stored even
                        // when no receiver is registered.
                        if (zzql.a == null) {
                            if (receiverContext.packageName != "com.google.android.gms") {
                                if (Build.VERSION.SDK_INT >= 33) {
                                    receiverContext.registerReceiver(zzql(),
                                        IntentFilter("com.google.android.gms.phenotype.UPDATE"), 2)
                                } else {
                                    receiverContext.registerReceiver(zzql(),
                                        IntentFilter("com.google.android.gms.phenotype.UPDATE"))
                                }
                            }
                            zzql.a = listener
                        }
                    }
                }
            }
            // backend is written before the volatile write of pendingCallbacks, so any thread that
            // reads zzpg.j there also sees the result.
            backend = entry.a
            pendingCallbacks = done
        }
        return backend as zzpg
    }

    fun getLogger(): Logger {
        val logger = pendingCallbacks as Logger?
        if (logger != null) {
            return logger
        }
        synchronized(this) {
            val logger2 = pendingCallbacks as Logger?
            if (logger2 == null) {
                val created = Logger.getLogger(backend as String)
                pendingCallbacks = created
                return created
            }
            return logger2
        }
    }

    // Requests for the same pair of ids share a single call; every waiting caller is notified when it finishes
    @Suppress("UNCHECKED_CAST")
    fun registerCallbacks(s: String, s1: String, first: (JSONObject) -> Unit, second: (PurchasesError) -> Unit) {
        // List equality compares contents in order, so (s, s1) and (s1, s) are separate entries.
        val list = listOf(s, s1)
        val pair = Pair(first, second)
        synchronized(this) {
            val callbacks = pendingCallbacks as LinkedHashMap<List<String>, MutableList<Pair<(JSONObject) -> Unit, (PurchasesError) -> Unit>>>
            if (!callbacks.containsKey(list)) {
                // Only the first caller for a key starts a request, passing the ids as
                // ReceiptDataEndpoint(s1, s).
                callbacks.put(list, mutableListOf(pair))
                (backend as ChunkedMediaHelper).enqueueRunnable(ReceiptDataEndpoint(s1, s), null, Delay.NONE,
                { error: PurchasesError ->
                    val remove = synchronized(this@CallbackBatcher) {
                        (pendingCallbacks as LinkedHashMap<List<String>, MutableList<Pair<(JSONObject) -> Unit, (PurchasesError) -> Unit>>>).remove(list)
                    }
                    // The entry is taken out under the lock and its callbacks run outside it, so a
                    // caller arriving after the removal starts a new request.
                    remove?.forEach { pair2 ->
                        pair2.second(error)
                    }
                },
                { error: PurchasesError?, _: Int, body: JSONObject ->
                    val remove2 = synchronized(this@CallbackBatcher) {
                        (pendingCallbacks as LinkedHashMap<List<String>, MutableList<Pair<(JSONObject) -> Unit, (PurchasesError) -> Unit>>>).remove(list)
                    }
                    remove2?.forEach { pair2 ->
                        if (error != null) {
                            pair2.second(error)
                        } else {
                            pair2.first(body)
                        }
                    }
                })
            } else {
                // The request already in flight will notify this pair too.
                callbacks.get(list)!!.add(pair)
            }
        }
    }
}
