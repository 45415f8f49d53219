/*
 * One class serves unrelated roles, chosen by which constructor built it, and reuses four untyped
 * fields for all of them. Built from a Context, it is a process-wide network type monitor: it
 * registers an EventReceiver of kind 0, and notifyState stores each new code and tells weakly held
 * listeners. Built from p34 and t1_2, it is a cursor reader in which state is the next index.
 * Built from an algorithm and a key, it is a Prf whose target is a per-thread Mac and whose state
 * is the tag length. The Paint setters expect target to hold a Paint, and a method used in the
 * wrong role fails with ClassCastException or a null assertion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import ads_mobile_sdk.hn_2
import ads_mobile_sdk.mk_2
import ads_mobile_sdk.n34
import ads_mobile_sdk.p34
import ads_mobile_sdk.t1_2
import ads_mobile_sdk.u1
import ads_mobile_sdk.wl_2
import ads_mobile_sdk.zr_2
import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.crypto.tink.prf.Prf as MacProvider
import androidx.media3.common.util.NetworkTypeObserver.Listener as NetworkTypeListener
import androidx.media3.common.util.Util as NetworkUtil
import com.google.crypto.tink.config.internal.TinkFipsUtil
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.WrapperVerificationHelperMethods as BlendModeSetter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.ColorFilter as ColorFilterWrapper
import com.google.crypto.tink.subtle.EngineFactory
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class NetworkMonitor() : MacProvider {
    /**
     * target holds a Handler, a p34 store, a ThreadLocal of Mac or a Paint, depending on the role.
     */
    @JvmField
    var target: Any? = null

    /**
     * state holds a network type code, a read index, a tag length in bytes or a blend mode.
     */
    @JvmField
    var state: Int = 0

    /**
     * listeners holds a CopyOnWriteArrayList of weak references, a t1_2 reader or the HMAC
     * algorithm name.
     */
    @JvmField
    var listeners: Any? = null

    /**
     * lock holds the monitor lock, a zr_2, the SecretKeySpec or the last color filter.
     */
    @JvmField
    var lock: Any? = null

    companion object {
        @JvmField
        var instance: NetworkMonitor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NetworkMonitor {
            var instance = instance
            if (instance == null) {
                instance = NetworkMonitor(context)
                NetworkMonitor.instance = instance
            }
            return instance
        }

        @JvmStatic
        @Throws(wl_2::class)
        fun requireAligned(value: Long) {
            val terms = longArrayOf()
            val first = terms[0]
            if (value % ((((first.inv() and terms[1]) or terms[2]) + ((first and terms[3]) or terms[4]) -
                        terms[5] + terms[6]) xor (terms[7] % terms[8])) != 0L) {
                throw wl_2()
            }
        }

        @JvmStatic
        fun notifyState(instance: NetworkMonitor, newState: Int) {
            synchronized(instance.lock!!) {
                if (instance.state == newState) {
                    return
                }
                instance.state = newState
            }
            // CopyOnWriteArrayList iterators walk a snapshot, so removing collected references
            // inside the loop does not disturb the iteration.
            val iter = (instance.listeners as CopyOnWriteArrayList<*>).iterator()
            while (iter.hasNext()) {
                val ref = iter.next() as WeakReference<*>
                val listener = ref.get() as NetworkTypeListener?
                if (listener == null) {
                    (instance.listeners as CopyOnWriteArrayList<Any?>).remove(ref)
                } else {
                    listener.onNetworkTypeChanged(newState)
                }
            }
        }
    }

    constructor(store: p34, position: Int, reader: t1_2) : this() {
        target = store
        state = position
        listeners = reader
    }

    constructor(
        store: p34,
        position: Int,
        reader: t1_2,
        lock: zr_2,
    ) : this(store, position, reader) {
        this.lock = lock
    }

    fun seek(position: Long) {
        val terms = longArrayOf()
        val first = terms[0]
        val unit = (((first.inv() and terms[1]) or terms[2]) + ((first and terms[3]) or terms[4]) -
                terms[5] + terms[6]) xor (terms[7] % terms[8])
        requireAligned(position)
        val idx = position / unit
        // The index may equal the store size, which places the cursor at the end; anything beyond
        // that, or negative, throws hn_2.
        if (idx < 0 || idx > (target as p34).a.size) {
            throw hn_2()
        }
        state = idx.toInt()
    }

    @Throws(hn_2::class)
    fun readByte(): Long {
        try {
            // The cursor advances by one per byte read; reading past the store becomes hn_2.
            return (listeners as t1_2).a(target as p34, state++).toLong()
        } catch (e: IndexOutOfBoundsException) {
            throw hn_2(e)
        }
    }

    @Throws(hn_2::class)
    fun readInt(): Int {
        val mask = u1.b(1695460764, 396394489, 1519637107, 6072641) xor 0x2278049c
        val low: Int
        val b3: Byte
        try {
            val byteStore = target as p34
            val stateHolder = listeners as t1_2
            // The bytes are assembled little-endian: the first read fills bits 0 to 7 and the
            // fourth fills bits 24 to 31.
            val b01 = (stateHolder.a(byteStore, state++).toInt() and mask) or
                    ((stateHolder.a(byteStore, state++).toInt() and mask) shl 8)
            low = ((mask and stateHolder.a(byteStore, state++).toInt()) shl 16) or b01
            b3 = stateHolder.a(byteStore, state++)
        } catch (e: IndexOutOfBoundsException) {
            throw hn_2(e)
        }
        return low or (b3.toInt() shl 24)
    }

    /** Reads a zigzag-encoded variable-length long. */
    fun readVarLong(): Long {
        val limit = u1.b(2113091120, 659347295, -1784934195, 38700438) xor 0x11f28218
        var result = 0L
        var shift = 0
        try {
            while (shift < limit) {
                val b = (listeners as t1_2).a(target as p34, state++)
                // Each byte adds its low seven bits, least significant group first; a clear 0x80
                // bit ends the value.
                result = result or ((b.toInt() and 0x7F).toLong() shl shift)
                // At shift 63 only one bit remains, so a byte above 1 cannot fit and throws mk_2.
                if (shift == 63 && b > 1) {
                    throw mk_2()
                }
                if ((b.toInt() and 0x80) == 0) {
                    // Zigzag decoding: 3 gives (3 ushr 1) xor -1 = -2, and 4 gives 2.
                    return (result ushr 1) xor -(result and 1L)
                }
                shift += 7
            }
            throw mk_2()
        } catch (e: IndexOutOfBoundsException) {
            throw hn_2(e)
        }
    }

    fun position(): Long {
        val terms = longArrayOf()
        val first = terms[0]
        val unit = (((first.inv() and terms[1]) or terms[2]) + ((first and terms[3]) or terms[4]) -
                terms[5] + terms[6]) xor (terms[7] % terms[8])
        // position multiplies the cursor by the same unit that seek divides by.
        return state * unit
    }

    @Throws(hn_2::class, wl_2::class)
    fun readSlice(length: Long): p34 {
        val terms = intArrayOf()
        val t0 = terms[0]
        val t1 = terms[1]
        val t2 = terms[2]
        val t3 = terms[3]
        val t4 = terms[4]
        val t5 = terms[5]
        val t6 = terms[6]
        val t7 = terms[7]
        val t8 = terms[8]
        val shiftBits = u1.b((t1 and t0.inv()) or t2, (t0 and t3) or t4, t5, t6) xor (t7 % t8)
        // The end offset must be aligned too, so both the start and the length land on unit
        // boundaries.
        requireAligned(position() + length)
        val start = state
        val startLong = start.toLong()
        val store = target as p34
        val size = store.a.size.toLong()
        val end = (length shr shiftBits) + startLong
        // Rejects an end past the store, and also an end below the start, which would come from a
        // length that overflows.
        if (end > size || end < startLong) {
            throw hn_2()
        }
        val endIndex: Int
        val slice: p34
        try {
            val reader = listeners as t1_2
            endIndex = end.toInt()
            slice = reader.a(store, start, endIndex)
        } catch (e: IndexOutOfBoundsException) {
            // The bounds were already checked above, so an index failure here is raised as
            // AssertionError rather than hn_2.
            throw AssertionError(n34.a(""), e)
        }
        // The cursor moves to the end of the slice only after the copy succeeds.
        state = endIndex
        return slice
    }

    @Throws(GeneralSecurityException::class)
    override fun compute(data: ByteArray, outputLength: Int): ByteArray {
        // state is the full tag length; for example, HMACSHA256 allows up to 32 bytes, and a
        // request for 16 returns the first 16.
        if (outputLength > state) throw InvalidAlgorithmParameterException("tag size too big")
        // Each thread gets its own Mac from the ThreadLocal, and doFinal resets it, ready for the
        // next compute on that thread.
        val mac = (target as ThreadLocal<*>).get() as Mac
        mac.update(data)
        return mac.doFinal().copyOf(outputLength)
    }

    fun getState(): Int {
        // Reads under the same lock as notifyState; lock is set only by the Context and zr_2
        // constructors, so other roles throw here.
        synchronized(lock!!) {
            return state
        }
    }

    fun setAlpha(f: Float) {
        (target as Paint).alpha = java.lang.Math.rint((f * 255).toDouble()).toFloat().toInt()
    }

    fun setBlendMode(i: Int) {
        state = i
        val paint = target as Paint
        // From API 29 the blend mode is set directly; older levels convert it to a PorterDuff
        // xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeSetter.setBlendMode(paint, BlendMode(i))
        } else {
            paint.xfermode = PorterDuffXfermode(BlendMode(i).toPorterDuffMode())
        }
    }

    fun setColor(j: Long) {
        (target as Paint).color = Color(j.toULong()).toArgb()
    }

    fun setColorFilter(filter: ColorFilterWrapper?) {
        // The wrapper is kept in lock, and the paint receives its native filter, or null to clear
        // it.
        lock = filter
        val paint = target as Paint
        paint.colorFilter = filter?.nativeColorFilter
    }

    fun setStyle(i: Int) {
        (target as Paint).style = if (i == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

    constructor(context: Context) : this() {
        target = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<Any>()
        lock = Any()
        // The initial code 0 matches connectionType's unknown, so the first real reading always
        // differs and is sent to listeners.
        state = 0
        val filter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        // Registered as not exported, listening only for connectivity changes.
        NetworkUtil.registerReceiverNotExported(context, EventReceiver(this, 0), filter)
    }

    @Throws(GeneralSecurityException::class)
    constructor(algorithm: String, key: SecretKeySpec) : this() {
        val local = object : ThreadLocal<Mac>() {
            // The Mac is built lazily from listeners and lock, so both must be assigned before the
            // first get.
            override fun initialValue(): Mac = EngineFactory.MAC.getInstance(listeners as String).apply { init(lock as SecretKeySpec) }
        }
        target = local
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto " +
                    "module is not available.")
        }
        listeners = algorithm
        lock = key
        val keyBytes = key.encoded
        // Keys shorter than 16 bytes are rejected before any tag length is chosen.
        if (keyBytes.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least " +
                    "16 bytes")
        }
        // state becomes the algorithm's full tag length in bytes; names are matched exactly in
        // upper case, so other spellings throw.
        state = when (algorithm) {
            "HMACSHA1" -> 20
            "HMACSHA224" -> 28
            "HMACSHA256" -> 32
            "HMACSHA384" -> 48
            "HMACSHA512" -> 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: $algorithm")
        }

        // Building the Mac now for the constructing thread makes a bad algorithm or key fail in
        // the constructor rather than in compute.
        local.get()
    }
}
