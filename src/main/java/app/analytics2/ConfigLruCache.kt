/*
 * The per-kind behaviour goes into three hooks of the size-limited base cache: c creates a value
 * on a miss, d is told of a removed entry, and o gives an entry's size. Any hook that a kind does
 * not override falls through to the base. On a miss, kind 0 loads the config from the database,
 * parses and stores it through the zzht, then reads it back. Kind 1 forwards removals and measures
 * entries by their c field.
 */
package app.analytics2

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzc
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg

/**
 * A size-limited cache with two kinds of owner: for a [zzht] it holds the
 * [zzc] config of each app id and loads a missing one from the database;
 * for an [i8.b_2] it sizes entries by their stored size and passes removed
 * entries on to the owner.
 */
class ConfigLruCache private constructor(@JvmField val kind: Int, @JvmField val owner: Any, size: Int)
    : androidx.recyclerview.widget.u1<Any, Any>(size) {

    /**
     * A zzht owner always gets kind 0 and a fixed capacity of 20; an i8.b_2 owner gets kind 1 and
     * the caller's size.
     */
    constructor(zzht1: zzht) : this(0, zzht1, 20)
    constructor(i1: Int, memoryCache: i8.b_2) : this(1, memoryCache, i1)

    override fun c(str: Any): Any? {
        when (kind) {
            0 -> {
                val appId = str as String
                Preconditions.d(appId)
                val configManager = owner as zzht
                configManager.J()
                Preconditions.d(appId)
                val database: MeasurementDatabase = configManager.d.c
                zzpg.T(database)
                val record: ConfigRecord? = database.S0(appId)
                // Without a stored record the miss stays a miss and nothing is cached.
                if (record == null) {
                    return null
                } else {
                    val log: zzgu = (configManager.a_4 as zzic).f
                    zzic.i(log)
                    log.K.b(appId, "Populate EES config from database on cache miss. appId")
                    configManager.Q(appId, configManager.R(appId, record.c as ByteArray))
                    val configCache = configManager.n
                    val snapshot = LinkedHashMap<Any?, Any?>()
                    // The map behind configManager.n is copied under its lock, and the value is
                    // then read from the copy, so the result is null when that map holds no entry
                    // for appId.
                    synchronized(configCache.g as x.b_2) {
                        for (entry in (configCache.f as b7.f0_2).a.entries) {
                            snapshot[entry.key] = entry.value
                        }
                    }
                    return snapshot[appId] as zzc?
                }
            }

            else -> return super.c(str)
        }
    }

    override fun d(str: Any, a_: Any, a_0: Any?) {
        when (kind) {
            1 -> {
                val key = str as v8.a_2
                val removed = a_ as v8.d_2
                ((owner as i8.b_2).a as d9.i0_2).q(key, removed.a, removed.b, removed.c)
            }
            else -> super.d(str, a_, a_0)
        }
    }

    override fun o(str: Any, a_: Any): Int {
        when (kind) {
            // Kind 1 counts each entry as its c value, so its capacity is measured in those units
            // instead of in entries.
            1 -> return (a_ as v8.d_2).c
        }

        return super.o(str, a_)
    }

}
