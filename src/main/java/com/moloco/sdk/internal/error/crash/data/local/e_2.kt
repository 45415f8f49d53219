/*
 * Keeps seven untyped public slots whose contents depend entirely on which constructor, or which
 * outside caller, filled them; each method casts the slots back to the types its own role needs.
 * Calling a method on an instance set up for a different role throws ClassCastException. The roles
 * cover binding crash report database helpers, launching a store install inline (c drives b and
 * fires its success event once), syncing purchases through a dispatcher, building an RSA PKCS1
 * private key, and dispatching remember observers (i queues leaving observers, h flushes them, g
 * and f deliver callbacks). The companion loads a native engine and merges lists of results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.moloco.sdk.internal.error.crash.data.local

import ads_mobile_sdk.a1_2
import ads_mobile_sdk.b01
import ads_mobile_sdk.b31
import ads_mobile_sdk.ex0
import ads_mobile_sdk.fl1
import ads_mobile_sdk.g83
import ads_mobile_sdk.hs3
import ads_mobile_sdk.i01
import ads_mobile_sdk.i21
import ads_mobile_sdk.i2_2
import ads_mobile_sdk.iz3
import ads_mobile_sdk.md1
import ads_mobile_sdk.o03
import ads_mobile_sdk.px2
import ads_mobile_sdk.q01
import ads_mobile_sdk.qo0
import ads_mobile_sdk.r31
import ads_mobile_sdk.s11
import ads_mobile_sdk.s3
import ads_mobile_sdk.sp_2
import ads_mobile_sdk.sr_2
import ads_mobile_sdk.tp_2
import ads_mobile_sdk.u14
import ads_mobile_sdk.v14
import ads_mobile_sdk.w01
import ads_mobile_sdk.wz0
import ads_mobile_sdk.xs3
import ads_mobile_sdk.y5_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.util.Log
import com.google.android.gms.internal.measurement.u0_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.service_locator.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y0_2
import androidx.activity.ComponentActivity as n_2
import androidx.activity.result.ActivityResultLauncher as c_2
import app.purchases.e0_2
import androidx.collection.MutableIntList
import androidx.compose.runtime.RememberObserver as k1_2
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey as w_2
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey
import com.google.crypto.tink.util.SecretBigInteger
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.revenuecat.purchases.PostTransactionWithProductDetailsHelper as o_2
import com.revenuecat.purchases.PostReceiptHelper as e1_2
import zm.k0
import com.revenuecat.purchases.SyncPendingPurchaseResult as t2_2
import kotlin.jvm.functions.Function1 as z0_2
import com.revenuecat.purchases.utils.Result as RcResult
import app.calendar.util.t_2
import zr.b0_2
import kotlinx.coroutines.TimeoutCancellationException as c2_2
import zr.d0_2
import zr.t1_2
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds seven untyped slots whose meaning depends on the constructor that created the instance.
 */
class e_2 : y5_2 {

    /**
     * Each of the seven slots a to g is a public JVM field typed Any?, so its real type is fixed
     * only by whoever last wrote it and is checked only by the casts in the methods that read it.
     */
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    var g: Any? = null

    /**
     * Binds the statements used against the crash report database.
     */
    constructor(database: CrashReportDb_Impl) {
        // Slot a keeps the database, and b to g hold helpers built from it: one d_2 with argument
        // 2 and five e_2 with arguments 2 through 6, told apart only by that integer.
        a = database
        b = com.moloco.sdk.acm.db.d_2(database, 2)
        c = com.moloco.sdk.acm.db.e_2(database, 2)
        d = com.moloco.sdk.acm.db.e_2(database, 3)
        e = com.moloco.sdk.acm.db.e_2(database, 4)
        f = com.moloco.sdk.acm.db.e_2(database, 5)
        g = com.moloco.sdk.acm.db.e_2(database, 6)
    }

    /**
     * Inline install setup.
     *
     * @param installer Launcher that resolves and starts the store intent
     * @param bundleId Preconfigured bundle id, used when it passes validation
     * @param validator Holder of the bundle id validator
     * @param fallback Fallback handler
     * @param inlineState Auto inline install state
     * @param metricsRecorder Optional recorder for store launch metrics
     */
    constructor(
        installer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m_2,
        bundleId: String?,
        validator: jk.c_2?,
        fallback: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.c_2?,
        inlineState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.b_2?,
        metricsRecorder: com.moloco.sdk.acm.recorder.b_2?
    ) {
        a = installer
        this.b = bundleId
        this.c = validator
        d = fallback
        e = inlineState
        this.f = metricsRecorder
        // Starts false and is flipped once by c, so the auto-inline success event and its metric
        // fire at most once per instance.
        g = AtomicBoolean(false)
    }

    /**
     * Customer info sync setup.
     */
    constructor(
        config: com.revenuecat.purchases.common.AppConfig?,
        backend: com.revenuecat.purchases.common.caching.DeviceCache?,
        listener: com.revenuecat.purchases.common.BillingAbstract?,
        dispatcher: com.revenuecat.purchases.common.Dispatcher?,
        identityManager: com.revenuecat.purchases.identity.IdentityManager?,
        cache: o_2?,
        scope: e1_2?
    ) {
        // j reads only a, d and e directly; the other slots reach the queued sync task through the
        // this reference passed to it.
        a = config
        this.b = backend
        this.c = listener
        d = dispatcher
        e = identityManager
        this.f = cache
        g = scope
    }

    /**
     * Remember observer dispatch setup over the given set of abandoning observers.
     */
    constructor(abandoning: Set<*>?) {
        // a is the caller's abandoning set and is mutated in place; b collects remembered
        // observers and c leaving ones for g; e, f and g are index-aligned lists of postponed
        // leaving observers, their priorities and their after orders, kept aligned by i and h.
        a = abandoning
        b = ArrayList<Any?>()
        c = ArrayList<Any?>()
        d = ArrayList<Any?>()
        e = ArrayList<Any?>()
        f = MutableIntList()
        g = MutableIntList()
    }

    /**
     * Every slot stays null until written through the public fields; e, for one, reads slots that
     * no constructor here fills.
     */
    constructor()

    /**
     * Starts the store install for [url], preferring the configured bundle id when it is valid
     * and otherwise extracting it from a market:// or Play Store link.
     */
    fun b(opener: y0_2, url: String?, onResult: nr.e_2) {
        // The regex comes from field b of slot c; a null slot c throws ClassCastException here,
        // before any URL handling.
        val validator = (this.c as jk.c_2).b as Regex
        var bundleId = this.b as String?
        if (bundleId == null || !validator.matches(bundleId)) {
            // Used when the configured id is missing or fails the regex: the id query parameter is
            // taken from a market-scheme link, or from any host containing play.google.com, so a
            // market link whose query has id=abc yields abc; any other link yields null.
            bundleId = if (url != null) {
                try {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme?.lowercase(Locale.ROOT)
                    val host = uri.host?.lowercase(Locale.ROOT)
                    if (scheme == "market") {
                        uri.getQueryParameter("id")
                    } else if (host != null && host.contains("play.google.com")) {
                        uri.getQueryParameter("id")
                    } else {
                        null
                    }
                } catch (e1: Exception) {
                    // A parse failure is only logged and yields null, which sends control to the
                    // warning branch below.
                    MolocoLogger.error("BundleExtractor", "Failed to parse URL for bundle ID", e1)
                    null
                }
            } else {
                null
            }
        }
        // The referrer always comes from url, whether the bundle id was configured or extracted; a
        // non-store url gives a null referrer.
        val referrer: String? = if (url != null) {
            try {
                val uri = Uri.parse(url)
                val scheme = uri.scheme?.lowercase(Locale.ROOT)
                val host = uri.host?.lowercase(Locale.ROOT)
                if (scheme == "market") {
                    uri.getQueryParameter("referrer")
                } else if (host != null && host.contains("play.google.com")) {
                    uri.getQueryParameter("referrer")
                } else {
                    null
                }
            } catch (e1: Exception) {
                MolocoLogger.error("BundleExtractor", "Failed to parse URL for referrer", e1)
                null
            }
        } else {
            null
        }
        // This failure value is what onResult receives on every path that falls back to opening
        // the url.
        val failure = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.g_2.a
        // The regex is checked again because an id extracted from the url may not match either.
        if (bundleId != null && validator.matches(bundleId)) {
            val launcher = a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m_2
            val wrappedCallback = b7.v_2(onResult, 10)
            val scope = launcher.d as androidx.lifecycle.LifecycleCoroutineScope
            launcher.b()
            val intentFactory = launcher.f as nr.h_2
            val context: Context = launcher.b as n_2
            val packageName = context.packageName
            // The intent is built from the bundle id, the referrer (possibly null) and the host
            // app's package name.
            val intent = intentFactory.invoke(bundleId, referrer, packageName) as Intent
            val resolver = launcher.g as nr.g_2
            val packageManager = context.packageManager
            // If the resolver rejects the intent, the url goes to opener.a and failure is
            // reported; with a null url nothing is opened and onResult is never called.
            if (!(resolver.invoke(packageManager, intent) as Boolean)) {
                if (url != null) {
                    MolocoLogger.info("InlineInstallLauncher", "Cannot resolve app install intent")
                    MolocoLogger.info("InlineInstallLauncher", "inline_install_fallback")
                    opener.a(url)
                    onResult.invoke(failure)
                }
            } else {
                // Two coroutines start in the launcher's lifecycle scope from l with selectors 0
                // and 1; both jobs and the wrapped callback are stored in launcher.h before the
                // intent is launched.
                val firstJob = d0_2.A(
                    scope, null, null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l(launcher, null, 0),
                    3
                )
                val secondJob = d0_2.A(
                    scope, null, null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l(launcher, null, 1),
                    3
                )
                launcher.h = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k(
                    wrappedCallback, secondJob, firstJob
                )
                (launcher.c as c_2<Intent>).launch(intent)
            }
        } else {
            // Also reached with a null or empty url; in that case only the warning is logged,
            // nothing is opened, and onResult is never called.
            MolocoLogger.warn(
                "InlineInstallLauncher",
                ads_mobile_sdk.n_2.o("Store URL found but bundle extraction/validation failed: ", url)
            )
            if (!url.isNullOrEmpty()) {
                opener.a(url)
                onResult.invoke(failure)
            }
        }
    }

    /**
     * Runs the automatic inline install when it is enabled and reports the launch metrics.
     */
    fun c(url: String?, opener: y0_2) {
        // Nothing happens unless an inline state is present and its flag a is set; the metrics
        // recorder is optional and is skipped when null.
        val metricsRecorder = this.f as com.moloco.sdk.acm.recorder.b_2?
        val inlineState = e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.b_2?
        if (inlineState != null && inlineState.a) {
            if (metricsRecorder != null) {
                val event = com.moloco.sdk.acm.d_2("store_launch_started")
                event.a("step", "auto_inline")
                (metricsRecorder as com.moloco.sdk.acm.recorder.c_2).a(event)
            }
            // The state's own store url, when non-null, replaces the url passed in.
            val storeUrl = inlineState.d
            b(
                opener,
                storeUrl ?: url,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.e_2(this, 0)
            )
            // The success event fires right after b returns, whatever result b reported, and
            // compareAndSet on slot g keeps it to one firing per instance.
            val successEvent = inlineState.c
            if (successEvent != null && (g as AtomicBoolean).compareAndSet(false, true)) {
                MolocoLogger.info("InlineInstallLauncher", "auto_halfsheet_shown success")
                j_2.b().a(successEvent)
                MolocoLogger.info("InlineInstallLauncher", "auto_inline_success fire this event once: $successEvent")
                if (metricsRecorder != null) {
                    val event = com.moloco.sdk.acm.d_2("store_launch_complete")
                    event.a("result", "auto_halfsheet_shown")
                    (metricsRecorder as com.moloco.sdk.acm.recorder.c_2).a(event)
                }
            }
        }
    }

    /**
     * Builds the RSA SSA PKCS1 private key after checking that all parts are present and consistent.
     */
    @Throws(GeneralSecurityException::class)
    fun e(): RsaSsaPkcs1PrivateKey {
        // Slots map as a public key, b private exponent, c and d primes p and q, e and f prime
        // exponents dP and dQ, g CRT coefficient; a missing part throws with a message naming it.
        val publicKey = a as w_2? ?: throw GeneralSecurityException("Cannot build without a RSA SSA PKCS1 public key")
        val primeP = this.c as SecretBigInteger?
        if (primeP != null) {
            val primeQ = d as SecretBigInteger?
            if (primeQ != null) {
                val privateExponent = this.b as SecretBigInteger?
                    ?: throw GeneralSecurityException("Cannot build without private exponent")
                val primeExponentP = e as SecretBigInteger?
                if (primeExponentP != null) {
                    val primeExponentQ = this.f as SecretBigInteger?
                    if (primeExponentQ != null) {
                        val crtCoefficient = g as SecretBigInteger?
                            ?: throw GeneralSecurityException("Cannot build without CRT coefficient")
                        val publicExponent: BigInteger = publicKey.parameters.publicExponent
                        val modulus: BigInteger = publicKey.modulus
                        val p = primeP.getBigInteger(InsecureSecretKeyAccess.get())
                        val q = primeQ.getBigInteger(InsecureSecretKeyAccess.get())
                        val privateValue = privateExponent.getBigInteger(InsecureSecretKeyAccess.get())
                        val dP = primeExponentP.getBigInteger(InsecureSecretKeyAccess.get())
                        val dQ = primeExponentQ.getBigInteger(InsecureSecretKeyAccess.get())
                        val qInv = crtCoefficient.getBigInteger(InsecureSecretKeyAccess.get())
                        // With certainty 10, isProbablePrime wrongly accepts a composite with
                        // probability at most 2^-10.
                        if (!p.isProbablePrime(10)) {
                            throw GeneralSecurityException("p is not a prime")
                        }
                        if (!q.isProbablePrime(10)) {
                            throw GeneralSecurityException("q is not a prime")
                        }
                        // Example: p = 5 and q = 11 must multiply to the modulus 55.
                        if (p.multiply(q) != modulus) {
                            throw GeneralSecurityException("Prime p times prime q is not equal to the public key's modulus")
                        }
                        val one = BigInteger.ONE
                        val pMinusOne = p.subtract(one)
                        val qMinusOne = q.subtract(one)
                        // lcm(p - 1, q - 1)
                        val lambda = pMinusOne.divide(pMinusOne.gcd(qMinusOne)).multiply(qMinusOne)
                        // Continuing p = 5, q = 11: lambda = lcm(4, 10) = 20; with e = 3 and d =
                        // 7, 21 mod 20 = 1; dP = 3 gives 9 mod 4 = 1; dQ = 7 gives 21 mod 10 = 1;
                        // qInv = 1 gives 11 mod 5 = 1, so every check passes.
                        if (publicExponent.multiply(privateValue).mod(lambda) != one) {
                            throw GeneralSecurityException("D is invalid.")
                        }
                        if (publicExponent.multiply(dP).mod(pMinusOne) != one) {
                            throw GeneralSecurityException("dP is invalid.")
                        }
                        if (publicExponent.multiply(dQ).mod(qMinusOne) != one) {
                            throw GeneralSecurityException("dQ is invalid.")
                        }
                        if (q.multiply(qInv).mod(p) != one) {
                            throw GeneralSecurityException("qInv is invalid.")
                        }
                        // The key is built from the slots as given, not from the BigIntegers
                        // unwrapped above.
                        // (The key's constructor is package-private: its public builder takes the same slots.)
                        return RsaSsaPkcs1PrivateKey.builder().setPublicKey(
                            a as w_2).setPrimes(
                            this.c as SecretBigInteger,
                            d as SecretBigInteger).setPrivateExponent(
                            this.b as SecretBigInteger).setPrimeExponents(
                            e as SecretBigInteger,
                            this.f as SecretBigInteger).setCrtCoefficient(
                            g as SecretBigInteger
                        ).build()
                    }
                }
                // Reached when the private exponent is present but either prime exponent is null.
                throw GeneralSecurityException("Cannot build without prime exponents")
            }
        }
        // Reached when either prime is null, before the private exponent is even looked at.
        throw GeneralSecurityException("Cannot build without prime factors")
    }

    /**
     * Notifies and removes every abandoned observer.
     */
    fun f() {
        // The slot must hold a mutable set; an empty set skips the trace section entirely.
        val abandoning = a as MutableSet<*>
        if (abandoning.isNotEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator()
                while (iterator.hasNext()) {
                    val observer = iterator.next() as k1_2
                    // Each observer is removed before onAbandoned runs, so one that throws is
                    // already out of the set, and finally still closes the trace section.
                    iterator.remove()
                    observer.onAbandoned()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Dispatches the forgotten observers in reverse order, then the remembered ones in order.
     */
    fun g() {
        // Call order matters: the flush below must run before c is read, so c holds every leaving
        // observer.
        val remembering = this.b as ArrayList<*>
        val abandoning = a as MutableSet<*>
        // Every after order is at least Int.MIN_VALUE, so this moves all postponed leaving
        // observers into c.
        h(Int.MIN_VALUE)
        val leaving = this.c as ArrayList<*>
        if (leaving.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                // Walks c from its end; each observer is dropped from the abandoning set first, so
                // a later f call does not also abandon it.
                for (index in leaving.size - 1 downTo 0) {
                    val observer = leaving[index]
                    // Entries of c that are not observers are skipped here, while entries of b are
                    // cast without a check and throw if they are not observers.
                    if (observer is k1_2) {
                        abandoning.remove(observer)
                        observer.onForgotten()
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        if (remembering.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = remembering.size
                for (index in 0 until size) {
                    val observer = remembering[index] as k1_2
                    abandoning.remove(observer)
                    observer.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Moves the pending leaving observers whose "after" order is at least [endRelativeOrder] into the
     * leaving list, sorted by descending "after" order and then descending priority.
     */
    fun h(endRelativeOrder: Int) {
        // Slots e, f and g are parallel lists; an index refers to the same postponed observer in
        // all three.
        val pendingAfters = g as MutableIntList
        val pending = e as ArrayList<Any?>
        if (pending.isNotEmpty()) {
            var outer = 0
            var moved: MutableList<Any?>? = null
            var index = 0
            var movedPriorities: MutableIntList? = null
            var movedAfters: MutableIntList? = null
            while (index < pendingAfters.size) {
                // An entry moves when its after order is at least the given order; index stays put
                // because removeAt shifts the next entry into it.
                if (endRelativeOrder <= pendingAfters.get(index)) {
                    val observer = pending.removeAt(index)
                    val after = pendingAfters.removeAt(index)
                    val priority = (f as MutableIntList).removeAt(index)
                    if (moved == null) {
                        moved = mutableListOf(observer)
                        movedAfters = MutableIntList()
                        movedAfters.add(after)
                        movedPriorities = MutableIntList()
                        movedPriorities.add(priority)
                        continue
                    }
                    val priorities = movedPriorities!!
                    val afters = movedAfters!!
                    moved.add(observer)
                    afters.add(after)
                    priorities.add(priority)
                    continue
                }
                index++
            }
            if (moved != null) {
                val priorities = movedPriorities!!
                val afters = movedAfters!!
                val last = moved.size - 1
                // Exchange sort, quadratic in the moved count, ordering by descending after order
                // and then descending priority; afters [2, 5, 5] with priorities [0, 1, 3] end as
                // (5, 3), (5, 1), (2, 0), and the sorted group is appended after whatever c
                // already holds.
                while (outer < last) {
                    val next = outer + 1
                    val size = moved.size
                    for (inner in next until size) {
                        val outerAfter = afters.get(outer)
                        val innerAfter = afters.get(inner)
                        if (outerAfter < innerAfter ||
                            innerAfter == outerAfter && priorities.get(outer) < priorities.get(inner)
                        ) {
                            val swapped = moved[outer]
                            moved[outer] = moved[inner]
                            moved[inner] = swapped
                            val swappedPriority = priorities.get(outer)
                            priorities.set(outer, priorities.get(inner))
                            priorities.set(inner, swappedPriority)
                            val swappedAfter = afters.get(outer)
                            afters.set(outer, afters.get(inner))
                            afters.set(inner, swappedAfter)
                        }
                    }
                    outer = next
                }
                (this.c as ArrayList<Any?>).addAll(moved)
            }
        }
    }

    /**
     * Records a leaving observer, postponing it while its "after" order lies before [endRelativeOrder].
     */
    fun i(observer: k1_2?, endRelativeOrder: Int, priority: Int, endRelativeAfter: Int) {
        // Flushing first puts older postponed entries into c ahead of this observer.
        h(endRelativeOrder)
        // Postponed only when the after order lies in [0, endRelativeOrder): with order 5 and
        // after 3 it waits until h runs with an order of 3 or less; an after of -1 or of 5 and
        // more goes to c at once.
        if (endRelativeAfter >= 0 && endRelativeAfter < endRelativeOrder) {
            (e as ArrayList<Any?>).add(observer)
            (f as MutableIntList).add(priority)
            (g as MutableIntList).add(endRelativeAfter)
            return
        }
        (c as ArrayList<Any?>).add(observer)
    }

    /**
     * Logs the sync start and either finishes right away or posts the customer info sync.
     */
    fun j(forceRefresh: Boolean, callback: ((t2_2) -> Unit)?) {
        // When the config's auto-sync flag is off, the method logs and reports AutoSyncDisabled
        // without reading the dispatcher or identity manager; a null callback is simply skipped.
        if (!(a as com.revenuecat.purchases.common.AppConfig).dangerousSettings.autoSyncPurchases) {
            val intent = e0_2.DEBUG
            val message = zm.t_2(intent, 6)
            // The intent is fixed to DEBUG, so only the first branch runs; the message lambda is
            // invoked only when jn.m_2.a compares at or below DEBUG.
            when (intent) {
                e0_2.DEBUG, e0_2.PURCHASE, e0_2.RC_SUCCESS, e0_2.USER -> {
                    val level = k0.DEBUG
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        Log.d(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                e0_2.GOOGLE_ERROR, e0_2.RC_ERROR, e0_2.AMAZON_ERROR, e0_2.GALAXY_ERROR -> {
                    Log.e("[Purchases] - ERROR", message.invoke() as String)
                }
                e0_2.GOOGLE_WARNING, e0_2.WARNING, e0_2.AMAZON_WARNING, e0_2.GALAXY_WARNING -> {
                    val level = k0.WARN
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        Log.w(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                e0_2.INFO, e0_2.RC_PURCHASE_SUCCESS -> {
                    val level = k0.INFO
                    if (jn.m_2.a.compareTo(level) <= 0) {
                        Log.i(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                    }
                }
                else -> {}
            }
            callback?.invoke(t2_2.AutoSyncDisabled)
            return
        }
        val intent = e0_2.DEBUG
        val message = zm.t_2(intent, 7)
        when (intent) {
            e0_2.DEBUG, e0_2.PURCHASE, e0_2.RC_SUCCESS, e0_2.USER -> {
                val level = k0.DEBUG
                if (jn.m_2.a.compareTo(level) <= 0) {
                    Log.d(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                }
            }
            e0_2.GOOGLE_ERROR, e0_2.RC_ERROR, e0_2.AMAZON_ERROR, e0_2.GALAXY_ERROR -> {
                Log.e("[Purchases] - ERROR", message.invoke() as String)
            }
            e0_2.GOOGLE_WARNING, e0_2.WARNING, e0_2.AMAZON_WARNING, e0_2.GALAXY_WARNING -> {
                val level = k0.WARN
                if (jn.m_2.a.compareTo(level) <= 0) {
                    Log.w(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                }
            }
            e0_2.INFO, e0_2.RC_PURCHASE_SUCCESS -> {
                val level = k0.INFO
                if (jn.m_2.a.compareTo(level) <= 0) {
                    Log.i(u0_2.p(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                }
            }
            else -> {}
        }
        // The app user id is read now, at enqueue time, and travels with the callback and force
        // flag into the dispatched task.
        val appUserId = (e as com.revenuecat.purchases.identity.IdentityManager).currentAppUserID
        (d as com.revenuecat.purchases.common.Dispatcher).enqueue(
            com.applovin.impl.sdk.v_2(this, appUserId, callback, forceRefresh)
        )
    }

    /**
     * Each call reads slot f through s3.get again and casts the result, so a slot of another type
     * throws ClassCastException.
     */
    override fun b(): md1 = (f as s3).get() as md1

    /**
     * Same lazy read for slot g, cast to o03 and returned as px2.
     */
    override fun a(): px2 = (g as s3).get() as o03

    companion object {

        /**
         * Loads the native JS engine unless the request already carries an engine URL or opts out,
         * in which case the provided value is returned as a success.
         */
        @JvmStatic
        suspend fun a(launcher: e_2, request: i2_2): Any {
            // Loading is skipped when the request's config carries a non-blank engine url or has
            // flag f set; a null config with no url goes on to load.
            val engineUrl = request.J?.e
            if (engineUrl == null || engineUrl.isBlank()) {
                val config = request.J
                if (config == null || !config.f) {
                    // The trace is closed by use on every exit from the block, including returns
                    // and rethrows.
                    val trace = hs3.a(s11.CUI_NAME_LOAD_NATIVE_JS_ENGINE, t_2.a, true)
                    trace.use {
                        try {
                            // A created result of type i01 is returned at once, before any engine
                            // setup.
                            val created = (launcher.d as iz3).a(v14(u14.DEFAULT, 0, 0, 14), null, false) as sp_2
                            if (created is i01) {
                                xs3.a(created, false)
                                xs3.a(created, false)
                                return created
                            }
                            val engine = (created as q01).b as r31
                            engine.setWillNotDraw(true)
                            (launcher.g as a1_2).a(engine.c())
                            // The engine url is read from slot c's ex0 by key, with a built-in
                            // default.
                            val url = (launcher.c as ex0).a(
                                "gads:native:engine_url_with_protocol",
                                "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/native_ads.html",
                                sr_2.`a$4`
                            ) as String
                            val loaded = engine.c(url) as sp_2
                            // If loading yields i01, a b31 coroutine for the engine starts in slot
                            // a's scope with t1_2.b, and the i01 is returned.
                            if (loaded is i01) {
                                d0_2.A(launcher.a as b0_2, t1_2.b, null, b31(engine, null, 10), 2)
                                xs3.a(loaded, false)
                                return loaded
                            }
                            return q01(
                                qo0(
                                    fl1(
                                        engine,
                                        launcher.a as b0_2,
                                        launcher.b as b0_2,
                                        launcher.e as g83,
                                        launcher.c as ex0,
                                        false
                                    )
                                )
                            )
                        } catch (e2: Throwable) {
                            // trace.b sees every throwable; tp_2 and w01 are rethrown as they are,
                            // timeouts become i21, other cancellations wz0, and everything else
                            // b01.
                            trace.b(e2)
                            if (e2 is tp_2) {
                                throw e2
                            }
                            if (e2 !is c2_2 && e2 !is CancellationException) {
                                trace.a(e2)
                            }
                            // This check must precede the CancellationException one, since a
                            // TimeoutCancellationException is also a CancellationException and
                            // would otherwise be wrapped in wz0.
                            if (e2 is c2_2) {
                                throw i21(e2)
                            }
                            if (e2 is CancellationException) {
                                throw wz0(e2)
                            }
                            if (e2 is w01) {
                                throw e2
                            }
                            throw b01(e2)
                        }
                    }
                }
            }
            // Reached when loading is skipped; slot f's value is wrapped in q01 as a success.
            return q01((launcher.f as s3).get())
        }

        /**
         * When both lists have the same size, reports the first error result, or else the value of
         * the last result as a success.
         */
        @JvmStatic
        fun d(
            launcher: e_2?,
            requests: ArrayList<*>,
            results: ArrayList<*>,
            onError: z0_2<Any?, Any?>,
            onSuccess: z0_2<Any?, Any?>
        ) {
            // Mismatched sizes or empty lists call neither callback; with [Success(1), Error(x),
            // Success(2)] only onError(x) runs, because return leaves d from inside the inline
            // forEachIndexed.
            if (requests.size == results.size) {
                results.forEachIndexed { index, item ->
                    val result = item as RcResult<*, *>
                    if (result is RcResult.Error) {
                        onError.invoke(result.value)
                        return
                    }
                    if (index == results.size - 1) {
                        // Only the last result's value reaches onSuccess; earlier success values
                        // are dropped.
                        onSuccess.invoke((result as RcResult.Success<*>).value)
                    }
                }
            }
        }
    }
}
