/*
 * Implements many unrelated Android and library callbacks in one class. Each constructor fixes a
 * kind number and fills the three untyped slots primary, secondary and tertiary, and each method
 * casts those slots back to the types that its kind's constructor stored. A method called on an
 * instance built for another kind therefore fails at run time with a ClassCastException or
 * NullPointerException, not at compile time. Several roles keep a plain Any() in primary as a
 * monitor and make most changes to the other slots inside synchronized blocks on it. Some roles
 * need calls in order: init before consume, logEvent installing its latch before onEvent can count
 * it down, and recycle only after the last styled-attribute read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util4

import com.google.crypto.tink.aead.AesGcmKey as GcmKeyData
import com.google.crypto.tink.aead.AesGcmParameters as GcmParams
import com.google.crypto.tink.aead.AesGcmParameters.Variant as GcmVariant
import analytics.AnalyticsConnector
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import state.StateValue as l
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute as StoredAttribute
import com.revenuecat.purchases.subscriberattributes.SubscriberAttributesManager.ObtainDeviceIdentifiersObservable as SyncGuard
import com.revenuecat.purchases.common.subscriberattributes.getSubscriberAttributeKey
import com.revenuecat.purchases.common.subscriberattributes.DeviceIdentifiersFetcher as AttributeSource
import androidx.media3.common.audio.AudioProcessor.AudioFormat as AudioFormatInfo
import androidx.media3.common.audio.AudioProcessor as AudioStage
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor as SilenceStage
import androidx.media3.common.audio.SonicAudioProcessor as SpeedStage
import blobs.BlobRefs
import com.google.crypto.tink.util.Bytes as ByteSeq
import callbacks.ConnectivityCallback
import com.revenuecat.purchases.subscriberattributes.caching.SubscriberAttributesCache as g_2
import com.google.android.gms.internal.base.zao
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzlr
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.measurement.internal.zzpj
import com.moloco.sdk.internal.publisher.m0_2
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.motion.MaterialBackHandler as CompatOwner
import coil.network.NetworkObserver
import androidx.constraintlayout.core.widgets.ConstraintWidget as Widget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import com.revenuecat.purchases.common.DefaultDateProvider as DateProvider
import com.revenuecat.purchases.common.Config as LogConfig
import app.purchases.LogLevel
import crash.AnalyticsEventLogger
import crash.AnalyticsEventReceiver
import crashlog.CrashLogger
import device.DeviceCache
import androidx.compose.ui.node.NodeCoordinator as DrawNode
import androidx.compose.ui.node.NodeCoordinator as DrawState
import androidx.compose.ui.draw.BuildDrawCacheParams as DrawScopeContext
import androidx.compose.ui.unit.toSize
import androidx.media3.extractor.DefaultExtractorsFactory as ExtractorFactory
import androidx.media3.extractor.Extractor as StreamExtractor
import androidx.media3.extractor.DefaultExtractorInput as StreamInput
import android.util.AtomicFile as SafeFile
import androidx.core.content.res.ResourcesCompat as FontLoader
import androidx.media3.common.MimeTypes as MimeTypeUtil
import androidx.media3.common.Format as TrackFormat
import androidx.media3.common.Format.Builder as TrackFormatBuilder
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.cache.sync.Dispatcher
import com.google.crypto.tink.internal.EllipticCurvesUtil as CurvePoints
import keys.OutputPrefixes
import listeners.StateListener
import androidx.appcompat.app.TwilightManager.TwilightState as LocationState
import com.revenuecat.purchases.LogLevel as LogPriority
import com.google.crypto.tink.mac.AesCmacKey as CmacKeyData
import com.google.crypto.tink.mac.AesCmacParameters as CmacParams
import com.google.crypto.tink.mac.AesCmacParameters.Variant as CmacVariant
import com.google.crypto.tink.mac.HmacKey as HmacKeyData
import com.google.crypto.tink.mac.HmacParameters as HmacParams
import com.google.crypto.tink.mac.HmacParameters.Variant as HmacVariant
import measure.ResponseCallback
import measure.UploadCallback
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure as Measurement
import androidx.media3.common.FileTypes
import androidx.media3.common.util.Assertions
import messages.MessageBuilder
import coil.util.SystemCallbacks as NetworkMonitor
import androidx.media3.extractor.ExtractorOutput as StreamOutput
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException as StreamParseException
import app.io.PurchaseTask
import androidx.media3.extractor.ts.SectionPayloadReader as PayloadReader
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import com.google.crypto.tink.util.SecretBytes
import com.google.crypto.tink.signature.EcdsaParameters as EcdsaParams
import com.google.crypto.tink.signature.EcdsaPublicKey as EcdsaPublicKeyData
import com.google.crypto.tink.signature.EcdsaParameters.Variant as EcdsaVariant
import com.google.crypto.tink.signature.RsaSsaPssParameters as PssParams
import com.google.crypto.tink.signature.RsaSsaPssPublicKey as PssPublicKeyData
import com.google.crypto.tink.signature.RsaSsaPssParameters.Variant as PssVariant
import state.StateDetails
import storage.StorageInitializer
import androidx.media3.extractor.ExtractorOutput
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer as WidgetMeasurer
import tasks.CallbackRunnable
import tasks.Scheduler
import tasks.TaskRunnable
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.internal.emptyThreadMap
import androidx.compose.runtime.MainThreadId
import androidx.media3.common.util.ParsableByteArray as ByteData
import androidx.media3.common.util.Assertions as Checks
import androidx.media3.common.util.TimestampAdjuster as TimeAdjuster
import kotlin.Pair as KeyValue
import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.media3.common.DataReader
import androidx.appcompat.widget.AppCompatDrawableManager as DrawableManager
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.ui.internal.ComposeNodeCalls

// Multi-role object; [kind] selects the role an instance plays and the meaning of its three slots.
class MultiHolder(val kind: Int) : AnalyticsEventLogger, AnalyticsEventReceiver, UploadCallback, ResponseCallback,
    PayloadReader, NetworkObserver, DrawScopeContext {
    /**
     * Which value each slot holds depends on the constructor. For kinds 0, 2, 6 and 22, primary is
     * a bare Any() that exists only to be locked, so it must never be replaced while another
     * thread may hold it.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Generic form for roles without a dedicated constructor. The key builders expect parameters
     * in primary, the point, modulus or key bytes in secondary, and an Int? ID requirement in
     * tertiary. onUploadComplete expects a zzlj, an AtomicReference and a zzom in the same three
     * slots.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?) : this(kind) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }
    /**
     * The cast is nullable, so primary is null if the service lookup returns null. isOnline and
     * onNetworkChanged would then fail on their non-null casts.
     */
    constructor(ctx: Context, dispatcher: Dispatcher, scheduler: Scheduler): this(5) {
        this.primary = ctx.getSystemService("connectivity") as ConnectivityManager?
        this.secondary = dispatcher
        this.tertiary = scheduler
    }
    /**
     * The slot order differs from the parameter order: onResponse reads the app id from primary,
     * the zzpj row holder from secondary and the zzpg from tertiary.
     */
    constructor(
        service: zzpg,
        appId: String,
        upload: zzpj
    ): this(9) {
        this.primary = appId
        this.secondary = upload
        this.tertiary = service
    }
    /**
     * Kind 0 starts with an l built from 1, 1, 1 and the details. updateState replaces it,
     * getState reads it, and the list in tertiary holds the StateListener objects that updateState
     * notifies.
     */
    constructor(details: StateDetails): this(0) {
        this.primary = Any()
        this.secondary = l(1, 1, 1, details)
        this.tertiary = ArrayList<Any?>()
    }
    /**
     * markAttributesAsSynced, setAttributes and storeChangedAttributes read and write subscriber
     * attributes through the cache in primary.
     */
    constructor(cache: g_2, secretBytes: SecretBytes, source: AttributeSource): this(25) {
        this.primary = cache
        this.secondary = secretBytes
        this.tertiary = SyncGuard()
    }
    /**
     * Density is read once here and kept, while size and layoutDirection are read from the node on
     * each access. A later density change on the layout node is therefore not reflected by this
     * instance.
     */
    constructor(node: DrawNode, state: DrawState): this(18) {
        this.secondary = node
        this.tertiary = state
        this.primary = node.layoutNode.density
    }
    /**
     * tertiary stays null until logEvent installs a latch, so onEvent calls that arrive outside
     * logEvent do nothing.
     */
    constructor(connector: AnalyticsConnector): this(2) {
        this.primary = Any()
        this.secondary = connector
    }
    /**
     * The MIME type is normalised before it goes into the track format. consume may later replace
     * primary with a copy whose subsample offset is updated.
     */
    constructor(mimeType: String): this(10) {
        val builder = TrackFormatBuilder()
        builder.setSampleMimeType(MimeTypeUtil.normalizeMimeType(mimeType))
        this.primary = builder.build()
    }
    /**
     * tertiary holds the main thread's value and starts as null, so getValue on the main thread
     * returns null until setValue runs there.
     */
    constructor(): this(6) {
        this.primary = Any()
        this.secondary = AtomicReference(emptyThreadMap)
    }

    // Describes a navigation deep-link request (kind 17).
    override fun toString(): String {
        return when (kind) {
            // The fields are read in reverse order of how the Intent constructor stored them:
            // tertiary holds the MIME type and secondary the action.
            17 -> {
                val mimeType = tertiary as String?
                val action = secondary as String?
                val sb = StringBuilder("NavDeepLinkRequest{")
                (primary as Uri?)?.let { sb.append(" uri=").append(it.toString()) }
                if (action != null) sb.append(" action=").append(action)
                if (mimeType != null) sb.append(" mimetype=").append(mimeType)
                sb.append(" }").toString()
            }
            else -> super.toString()
        }
    }
    /**
     * Any of the three slots may be null, because an Intent need not carry data, an action or a
     * type.
     */
    constructor(intent: Intent): this(17) {
        val uri = intent.data
        val action = intent.action
        val mimetype = intent.type
        this.primary = uri
        this.secondary = action
        this.tertiary = mimetype
    }
    /**
     * secondary holds the extractor chosen by selectExtractor and stays null until the first call.
     * tertiary holds the most recent input built by that method.
     */
    constructor(factory: ExtractorFactory) : this(7) {
        this.primary = factory
    }
    constructor(owner: CompatOwner, view: View) : this(23) {
        val sdk = Build.VERSION.SDK_INT
        // Below API level 33, primary stays null. From 33 on, a new orchestrator is built for the
        // owner and view, and its backCallbackDelegate field is kept through
        // ComposeNodeCalls.getField.
        this.primary = if (sdk >= 33) ComposeNodeCalls.getField(MaterialBackOrchestrator(owner, view), "backCallbackDelegate") else null
        this.secondary = owner
        this.tertiary = view
    }

    // Styled attribute access.
    fun getDrawable(index: Int) : Drawable? {
        // An attribute holding a non-zero resource id is loaded through AppCompatResources with
        // the stored context. Otherwise, including when the attribute is absent, the TypedArray
        // resolves it itself.
        val a = secondary as TypedArray
        if (a.hasValue(index)) {
            val id = a.getResourceId(index, 0)
            if (id != 0) {
                return DrawableLoader.getDrawable((primary as Context), id)
            }
        }
        return a.getDrawable(index)
    }

    /**
     * Unlike getDrawable, a null result from the loader is not returned: it falls through to the
     * TypedArray, which also handles inline colour values that have no resource id.
     */
    fun getColorStateList(index: Int) : ColorStateList? {
        val a = secondary as TypedArray
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = DrawableLoader.getColorStateList(primary as Context, resourceId)
                if (value != null) return value
            }
        }
        return a.getColorStateList(index)
    }

    /**
     * Returns null both when the attribute is absent and when it is not a resource reference;
     * there is no TypedArray fallback. The shared manager instance is locked because other callers
     * may use it concurrently.
     */
    fun getDrawableIfKnown(resId: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(resId)) {
            val resourceId = (secondary as TypedArray).getResourceId(resId, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                return synchronized(manager) {
                    manager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * The TypedValue in tertiary is created on first use and reused by later calls to avoid an
     * allocation per font. Returns null for a zero resource id or a restricted context, and may
     * return null while the callback is still loading the font.
     */
    fun getFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (tertiary == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            if (!context.isRestricted) {
                return FontLoader.getFont(context, resourceId, (tertiary as TypedValue), style, fontCallback)
            }
        }
        return null
    }
    /**
     * After this call the TypedArray must not be read again, so every getter above fails from then
     * on.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Kind 3 keeps the context and location manager with a fresh LocationState in tertiary.
     */
    constructor(
        c: Context,
        locationManager: LocationManager
    ) : this(3) {
        val state = LocationState()
        this.tertiary = state
        this.primary = c
        this.secondary = locationManager
    }

    /**
     * The network callback is registered as the object is built and stays registered until
     * shutdown unregisters the same callback object from tertiary.
     */
    constructor(manager: ConnectivityManager, monitor: NetworkMonitor) : this(24) {
        this.primary = manager
        this.secondary = monitor
        val callback = ConnectivityCallback(this, 4)
        this.tertiary = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * The Measurement in primary is reused by every measure call. layoutWithSize lays out the
     * container kept in secondary.
     */
    constructor(container: WidgetContainer) : this(15) {
        this.tertiary = ArrayList<Any?>()
        this.primary = Measurement()
        this.secondary = container
    }

    override fun logEvent(bundle: Bundle) {
        // Locking primary serialises calls, so at most one latch exists at a time and a callback
        // cannot count down the latch of another event.
        synchronized(primary!!) {
            val logger = CrashLogger.INSTANCE
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before logCrashEvent so that a callback delivered during that
            // call, even on the same thread, is not missed.
            tertiary = CountDownLatch(1)
            (secondary as AnalyticsConnector).logCrashEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")

            // Wait briefly for the analytics listener to confirm the event.
            try {
                // await returns false after 500 ms without a callback. Both outcomes only log and
                // continue, so the caller is delayed by at most that long.
                val success = (tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)
                if (success) logger.debug("App exception callback received from Analytics listener.") else logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
            }
            catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            // Clearing the latch makes late onEvent calls no-ops.
            tertiary = null
        }
    }

    override fun onEvent(bundle: Bundle, name: String) {
        (tertiary as CountDownLatch?)?.also{ if ("_ae" == name) it.countDown() }
    }

    fun buildEcdsaKey() : EcdsaPublicKeyData {
        // The ID requirement rule is checked both ways: parameters with an ID requirement need a
        // non-null tertiary, and parameters without one need a null tertiary. The public point
        // must lie on the parameters' curve, or checkPointOnCurve throws.
        val params = primary as EcdsaParams? ?: throw GeneralSecurityException("Cannot build without parameters")
        val publicPoint = (secondary as ECPoint?) ?: throw GeneralSecurityException("Cannot build without public point")
        CurvePoints.checkPointOnCurve(publicPoint, params.curveType.toParameterSpec().curve)
        // Example: TINK-variant parameters, whose hasIdRequirement is true, with tertiary null
        // fail here. NO_PREFIX parameters with tertiary 7 fail on the next line.
        if ((primary as EcdsaParams).hasIdRequirement() && tertiary == null) throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        if (!(primary as EcdsaParams).hasIdRequirement() && tertiary != null) throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        var outputPrefix: ByteSeq?
        when ((primary as EcdsaParams).variant) {
            EcdsaVariant.NO_PREFIX -> outputPrefix = OutputPrefixes.EMPTY
            EcdsaVariant.LEGACY, EcdsaVariant.CRUNCHY -> outputPrefix = OutputPrefixes.legacyPrefix((tertiary as Int?))
            EcdsaVariant.TINK -> outputPrefix = OutputPrefixes.tinkPrefix((tertiary as Int?))
            else -> throw IllegalStateException("Unknown EcdsaParameters.Variant: " + (primary as EcdsaParams).variant)
        }
        // An unknown variant throws IllegalStateException above, before the builder runs. The
        // builder receives the same three slots.
        return EcdsaPublicKeyData.builder().setParameters(primary as EcdsaParams).setPublicPoint(secondary as ECPoint).setIdRequirement(tertiary as Int?).build()
    }

    fun buildPssKey() : PssPublicKeyData {
        if ((primary as PssParams?) == null) throw GeneralSecurityException("Cannot build without parameters")
        val n = secondary as BigInteger? ?: throw GeneralSecurityException("Cannot build without modulus")
        // The modulus must have exactly the bit length the parameters require. For parameters of
        // 2048 bits, a modulus whose bitLength() is 2047 is rejected, even if it is otherwise a
        // valid number.
        if (n.bitLength() != (primary as PssParams).modulusSizeBits) throw GeneralSecurityException("Got modulus size " + n.bitLength() + ", but parameters requires modulus size " + (primary as PssParams).modulusSizeBits)
        if ((primary as PssParams).hasIdRequirement() && tertiary == null) throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        if (!(primary as PssParams).hasIdRequirement() && tertiary != null) throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        var outputPrefix: ByteSeq?
        when ((primary as PssParams).variant) {
            PssVariant.NO_PREFIX -> outputPrefix = OutputPrefixes.EMPTY
            PssVariant.LEGACY, PssVariant.CRUNCHY -> outputPrefix = OutputPrefixes.legacyPrefix((tertiary as Int?))
            PssVariant.TINK -> outputPrefix = OutputPrefixes.tinkPrefix((tertiary as Int?))
            else -> throw IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + (primary as PssParams).variant)
        }
        return PssPublicKeyData.builder().setParameters(primary as PssParams).setModulus(secondary as BigInteger).setIdRequirement(tertiary as Int?).build()
    }
    fun clearBlobs() {
        // Runs under the same lock as writeBlob and hasBlob, so no write can slip a ref into the
        // cache between the deletes and the reset.
        synchronized(primary!!) {
            val existingBlobs = getBlobsDir()
            // listFiles returns null on an I/O error, in which case nothing is deleted. Each
            // failed delete is only logged by deleteBlob, so the loop always reaches the end.
            if (existingBlobs.exists()) existingBlobs.listFiles()?.forEach { deleteBlob(it) }
            // The cache is set to an empty set rather than null, so getStoredRefs does not rescan
            // the directory. Any file that failed to delete is then no longer reported by hasBlob.
            tertiary = LinkedHashSet<Any?>()
        }
    }

    fun buildGcmKey(): GcmKeyData {
        if ((primary as GcmParams?) != null && (secondary as SecretBytes?) != null) {
            // The secret length must match the parameters. For 16-byte parameters with 32 key
            // bytes, the result is "Key size mismatch".
            if ((primary as GcmParams).keySizeBytes != (secondary as SecretBytes).size())  throw GeneralSecurityException("Key size mismatch")
            // The same two-way ID requirement check as the signature builders. This when has no
            // LEGACY branch, so a variant other than NO_PREFIX, CRUNCHY or TINK reaches the
            // IllegalStateException.
            if ((primary as GcmParams).hasIdRequirement() && tertiary == null) throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
            if (!(primary as GcmParams).hasIdRequirement() && tertiary != null) throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
            val outputPrefix: ByteSeq
            when ((primary as GcmParams).variant) {
                GcmVariant.NO_PREFIX -> outputPrefix = OutputPrefixes.EMPTY
                GcmVariant.CRUNCHY -> outputPrefix = OutputPrefixes.legacyPrefix((tertiary as Int?))
                GcmVariant.TINK -> outputPrefix = OutputPrefixes.tinkPrefix((tertiary as Int?))
                else -> throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (primary as GcmParams).variant)
            }
            return GcmKeyData.builder().setParameters(primary as GcmParams).setKeyBytes(secondary as SecretBytes).setIdRequirement(tertiary as Int?).build()
        }
        // Reached when either the parameters or the key bytes are missing. No variant or size
        // check runs in that case.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }
    fun buildCmacKey(): CmacKeyData {
        if ((primary as CmacParams?) != null && (secondary as SecretBytes?) != null) {
            // Preconditions are the same as buildGcmKey, except that LEGACY and CRUNCHY are
            // accepted together for the variant.
            if ((primary as CmacParams?)!!.keySizeBytes != (secondary as SecretBytes?)!!.size()) throw GeneralSecurityException("Key size mismatch")
            if ((primary as CmacParams?)!!.hasIdRequirement() && tertiary == null) throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
            if (!(primary as CmacParams).hasIdRequirement() && tertiary != null) throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
            val outputPrefix: ByteSeq
            when ((primary as CmacParams).variant) {
                CmacVariant.NO_PREFIX -> outputPrefix = OutputPrefixes.EMPTY
                CmacVariant.LEGACY, CmacVariant.CRUNCHY -> outputPrefix = OutputPrefixes.legacyPrefix((tertiary as Int?))
                CmacVariant.TINK -> outputPrefix = OutputPrefixes.tinkPrefix((tertiary as Int?))
                else -> throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (primary as CmacParams).variant)
            }
            return CmacKeyData.builder().setParameters(primary as CmacParams).setAesKeyBytes(secondary as SecretBytes).setIdRequirement(tertiary as Int?).build()
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }
    fun buildHmacKey(): HmacKeyData {
        if ((primary as HmacParams?) != null && (secondary as SecretBytes?) != null) {
            // The key size is compared with the parameters' keySizeBytes. The ID-requirement and
            // variant checks follow the same pattern as the other builders.
            if ((primary as HmacParams?)!!.keySizeBytes != (secondary as SecretBytes?)!!.size()) throw GeneralSecurityException("Key size mismatch")
            if ((primary as HmacParams?)!!.hasIdRequirement() && tertiary == null) throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
            if (!(primary as HmacParams?)!!.hasIdRequirement() && tertiary != null) throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
            val outputPrefix: ByteSeq
            when ((primary as HmacParams).variant) {
                HmacVariant.NO_PREFIX -> outputPrefix = OutputPrefixes.EMPTY
                HmacVariant.LEGACY, HmacVariant.CRUNCHY -> outputPrefix = OutputPrefixes.legacyPrefix((tertiary as Int?))
                HmacVariant.TINK -> outputPrefix = OutputPrefixes.tinkPrefix((tertiary as Int?))
                else -> throw IllegalStateException("Unknown HmacParameters.Variant: " + (primary as HmacParams?)!!.variant)
            }
            return HmacKeyData.builder().setParameters(primary as HmacParams).setKeyBytes((secondary as SecretBytes?)!!).setIdRequirement(tertiary as Int?).build()
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    override fun init(adjuster: TimeAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        // consume checks that secondary is non-null, so init must run first.
        secondary = adjuster
        // generateNewId must come before trackId is read; the ComposeNodeCalls call on
        // maybeThrowUninitializedError follows it.
        idGenerator.generateNewId()
        ComposeNodeCalls.invoke(idGenerator, "maybeThrowUninitializedError", arrayOf())
        val track = output.track(idGenerator.trackId, 5)
        tertiary = track
        // The initial format goes to the new track before any sample, so the first sample always
        // has a format.
        track.format(primary as TrackFormat)
    }

    override fun consume(data: ByteData) {
        Checks.checkNotNull(secondary)
        val adjuster = secondary as TimeAdjuster
        // If an unadjusted timestamp has been seen, the sample time is that value plus the current
        // offset; otherwise it is the adjuster's first sample timestamp. Example: last 5000 µs
        // with offset 1000 µs gives 6000 µs.
        val sampleTimeUs = synchronized(adjuster) {
            val lastTimestampUs = ComposeNodeCalls.getField(adjuster, "lastUnadjustedTimestampUs") as Long
            if (lastTimestampUs != -9223372036854775807L) lastTimestampUs + adjuster.timestampOffsetUs else adjuster.firstSampleTimestampUs
        }
        val offsetUs = synchronized(adjuster) { adjuster.timestampOffsetUs }
        // A sample is written only when neither the computed time nor the offset equals
        // -9223372036854775807. Otherwise the data is dropped without being read.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            // When the offset changes, the stored format is rebuilt with the new subsample offset
            // and announced again before the sample, so the sample is tied to the updated format.
            if (offsetUs != (primary as TrackFormat).subsampleOffsetUs) {
                val formatBuilder = (primary as TrackFormat).buildUpon()
                formatBuilder.setSubsampleOffsetUs(offsetUs)
                primary = formatBuilder.build()
                (tertiary as androidx.media3.extractor.TrackOutput).format(primary as TrackFormat)
            }
            // Every remaining byte in the buffer becomes one sample at the computed time, with
            // flags 1 and offset 0.
            val sampleSize = data.bytesLeft()
            (tertiary as androidx.media3.extractor.TrackOutput).sampleData(data, sampleSize, 0)
            (tertiary as androidx.media3.extractor.TrackOutput).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
        }
    }

    override fun onUploadComplete(status: Int, error: Throwable?, response: ByteArray?) {
        val worker = primary as zzlj
        // Only HTTP 200, 204 or 304 with no exception count as success. Any other outcome is
        // BACKOFF or FAILURE.
        worker.I()
        val upload = tertiary as zzom
        val result: zzlr
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val log = (worker.a_4 as zzic).f
            zzic.i(log)
            log.K.b(upload.f, "[sgtm] Upload succeeded for row_id")
            result = zzlr.SUCCESS
        } else {
            val log = (worker.a_4 as zzic).f
            zzic.i(log)
            log.l.d("[sgtm] Upload failed for row_id. response, exception", upload.f, status, error)
            // The configured value is split on commas and compared as exact text. Example: if the
            // list were 429,503, status 503 gives BACKOFF and 500 gives FAILURE; an entry written
            // with a space, such as " 503", would never match.
            result = if ((zzfy.u.a(null) as String).split(",").contains(status.toString())) {
                zzlr.BACKOFF
            } else {
                zzlr.FAILURE
            }
        }
        val lock = secondary as AtomicReference<Any?>
        val service = (worker.a_4 as zzic).m()
        val rowId = upload.f
        // The status record carries the result's code, the row id and the upload's k value. It is
        // posted to the service as a TaskRunnable rather than written here.
        val statusUpdate = zzaf(result.a, rowId, upload.k)
        service.I()
        service.J()
        val appMetadata = service.c0(true)
        service.a0(TaskRunnable(20, service, appMetadata, statusUpdate))
        val log = (worker.a_4 as zzic).f
        zzic.i(log)
        log.K.c("[sgtm] Updated status for row_id", rowId, result)
        // The result is set and notifyAll is called while holding the reference's monitor. A
        // thread waiting on that same reference therefore wakes only after the status update has
        // been queued and sees a non-null result.
        synchronized(lock) {
            lock.set(result)
            (lock as java.lang.Object).notifyAll()
        }
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        // The row id comes from the zzpj, the service is the zzpg and the app id is the string
        // stored by the kind 9 constructor.
        val rowId = (secondary as zzpj).a
        val service = tertiary as zzpg
        val appId = primary as String
        service.o().I()
        service.l0()
        var body = response
        try {
            // A null body is replaced with an empty array so the failure path can decode it
            // without a null check.
            if (body == null) {
                body = ByteArray(0)
            }
            // Success here means only 200 or 204 with no exception; 304 is treated as a failure
            // and retried.
            if ((status == 200 || status == 204) && error == null) {
                val store = service.c
                zzpg.T(store)
                store.deleteUpload(rowId)
                service.h().K.c("Successfully uploaded batch from upload queue. appId, status", appId, status)
                val network = service.b
                zzpg.T(network)
                if (network.M()) {
                    val pendingStore = service.c
                    zzpg.T(pendingStore)
                    // When network.M() is true and more uploads remain for this app, the next
                    // batch starts at once and N() is skipped. The finally block still runs on
                    // this early return.
                    if (pendingStore.hasMoreUploads(appId)) {
                        service.t(appId)
                        return
                    }
                }
                service.N()
                return
            }
            val text = String(body, StandardCharsets.UTF_8)
            // At most 32 characters of the decoded body are logged, and only when there is no
            // exception. Example: a 500 with a 100-character body logs its first 32 characters; a
            // non-null error is logged instead of any text.
            val snippet = text.substring(0, minOf(32, text.length))
            service.h().n.d("Network upload failed. Will retry later. appId, status, error", appId, status, error ?: snippet)
            val store = service.c
            zzpg.T(store)
            // On failure the row is kept for a later retry instead of being deleted.
            store.retryUpload(rowId)
            service.N()
        } finally {
            // Runs on every path, including both early returns and any exception, so u is always
            // reset and O() always called.
            service.u = false
            service.O()
        }
    }

    /**
     * This is the density captured by the kind 18 constructor, not a live read.
     */
    override val density: ScreenDensity get() {
        return primary as ScreenDensity
    }

    override val size: androidx.compose.ui.geometry.Size get() {
        // Read from the coordinator on each access, converting its integer size to a
        // floating-point Size.
        return (tertiary as DrawState).size.toSize()
    }

    override val layoutDirection: Direction get() {
        return (secondary as DrawNode).layoutNode.layoutDirection
    }

    /**
     * Reading under the same lock as updateState means a caller never sees a half-made
     * replacement.
     */
    fun getState(): l {
        return synchronized(primary!!) {
            secondary as l
        }
    }

    fun updateState(completed: Boolean) {
        val nextValue: l
        val listeners: ArrayList<Any?>
        synchronized (primary!!) {
            val currentValue = (secondary as l)
            // completed chooses state 2, otherwise 3. The other fields are copied from the current
            // value.
            val newState = if (completed) 2 else 3
            nextValue = l(currentValue.b, newState, currentValue.d, currentValue.e as StateDetails)
            secondary = nextValue
            // The listener list is copied under the lock and notified after the lock is released.
            // A listener added after the copy misses this value, and slow listener code cannot
            // block state readers.
            listeners = ArrayList(tertiary as ArrayList<Any?>)
        }
        for (listener in listeners) {
            val stateListener = listener as StateListener
            // Each listener gets its own runnable on its own handler, so delivery happens on that
            // handler's thread, not the caller's.
            stateListener.handler.post(CallbackRunnable(25, stateListener, nextValue))
        }
    }

    /**
     * Kind 14 is normally built by obtain. The TypedArray it holds must be recycled by the caller
     * when done.
     */
    constructor(c: Context, a: TypedArray): this(14) {
        this.primary = c
        this.secondary = a
    }

    // The given audio processors followed by a silence stage and a speed stage.
    constructor(processors: Array<AudioStage>): this(11) {
        val silenceStage = SilenceStage()
        val speedStage = SpeedStage()
        // A speed and pitch of 1.0 leave audio unchanged until someone changes them. The buffers
        // and formats below give the stage a blank starting state.
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = AudioFormatInfo.NOT_SET
        ComposeNodeCalls.setField(speedStage, "pendingInputFormat", notSet)
        ComposeNodeCalls.setField(speedStage, "pendingOutputFormat", notSet)
        ComposeNodeCalls.setField(speedStage, "inputFormat", notSet)
        ComposeNodeCalls.setField(speedStage, "outputFormat", notSet)
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        speedStage.buffer = emptyBuffer
        speedStage.shortBuffer = emptyBuffer.asShortBuffer()
        speedStage.outputBuffer = emptyBuffer
        speedStage.pendingOutputSampleRate = -1
        // The array has two more slots than the input. Example: 2 processors give 4 slots, with
        // indices 0 and 1 copied, 2 the silence stage and 3 the speed stage. secondary and
        // tertiary keep direct handles to the last two.
        val allStages = arrayOfNulls<AudioStage>(processors.size + 2)
        this.primary = allStages
        System.arraycopy(processors, 0, allStages, 0, processors.size)
        this.secondary = silenceStage
        this.tertiary = speedStage
        allStages[processors.size] = silenceStage
        allStages[processors.size + 1] = speedStage
    }

    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            // Kind 22 is the blob-store role: the context is used by getBlobsDir and the Any() is
            // the lock for the blob ref cache.
            22 -> {
                this.secondary = context
                this.primary = Any()
            }
            else -> {
                // Any kind other than 22 takes this branch. The storage is wrapped in lazy, so its
                // initializer does not run until the value is first read.
                val storage = lazy(StorageInitializer(context, 3))
                val dateProvider = DateProvider()
                val deviceCache = DeviceCache(context)
                this.primary = storage
                this.secondary = dateProvider
                this.tertiary = deviceCache
            }
        }
    }

    override val isOnline: Boolean get() {
        (primary as ConnectivityManager).allNetworks.forEach {
            val nc = (primary as ConnectivityManager).getNetworkCapabilities(it)
            if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return true
        }
        return false
    }

    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as ConnectivityCallback)
    }

    // Picks the extractor for a stream: by content type, then by URI, then by the default order.
    @Throws(StreamParseException::class)
    fun selectExtractor(
        reader: DataReader,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: StreamOutput
    ) {
        val input = StreamInput(reader, position, length)
        // A new input is stored on every call, even when an extractor is already chosen. In that
        // case the early return skips init(output), so the output is set only on the first
        // successful call.
        tertiary = input
        if ((secondary as StreamExtractor?) != null) {
            return
        }
        val factory = primary as ExtractorFactory
        val extractors: Array<StreamExtractor>
        synchronized(factory) {
            // FILE_TYPE_ORDER is read inside the factory's lock along with the addExtractors
            // calls, so the list is built against one consistent state of the factory.
            val fileTypeOrder = ComposeNodeCalls.getField(factory, "FILE_TYPE_ORDER") as IntArray
            val list = ArrayList<StreamExtractor>(16)
            val contentTypes = responseHeaders["Content-Type"]
            // Only the first Content-Type value is used, matched as exact text. Example:
            // audio/x-wav becomes audio/wav and maps to 12, while audio/mpeg; charset=x matches
            // nothing and gives -1.
            val contentType: String? = if (contentTypes != null && contentTypes.isNotEmpty()) contentTypes[0] else null
            val fileType = if (contentType != null) {
                val normalized = when (contentType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> contentType
                }
                when (normalized) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "image/jpeg" -> 14
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "video/x-msvideo" -> 16
                    "text/vtt" -> 13
                    "video/x-flv" -> 5
                    "audio/ac4" -> 1
                    "audio/ogg" -> 9
                    "audio/wav" -> 12
                    "audio/flac" -> 4
                    "audio/midi" -> 15
                    "audio/mpeg" -> 7
                    else -> -1
                }
            } else {
                -1
            }
            // The order is extractors for the header type, then for the URI type if it differs,
            // then every other type in the factory's order. No type is added twice, so the
            // header's guess is sniffed first.
            if (fileType != -1) {
                ComposeNodeCalls.invoke(factory, "addExtractors", arrayOf(Int::class.javaPrimitiveType, List::class.java), fileType, list)
            }
            val uriFileType = FileTypes.inferFileTypeFromUri(uri)
            if (uriFileType != -1 && uriFileType != fileType) {
                ComposeNodeCalls.invoke(factory, "addExtractors", arrayOf(Int::class.javaPrimitiveType, List::class.java), uriFileType, list)
            }
            // The loop reads exactly 16 entries from FILE_TYPE_ORDER, so that array must hold at
            // least 16.
            for (i in 0 until 16) {
                val type = fileTypeOrder[i]
                if (type != fileType && type != uriFileType) {
                    ComposeNodeCalls.invoke(factory, "addExtractors", arrayOf(Int::class.javaPrimitiveType, List::class.java), type, list)
                }
            }
            extractors = list.toTypedArray()
        }
        // A single candidate is used without sniffing. With two or more, the first whose sniff
        // returns true wins.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended while sniffing; try the next extractor.
                } finally {
                    // After each attempt, the input must still be at its start position unless an
                    // extractor was chosen. Resetting the peek position lets the next extractor
                    // sniff the same bytes.
                    Assertions.checkState(secondary != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            if ((secondary as StreamExtractor?) == null) {
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                // The message lists the simple class names of all candidates in order, for example
                // "(A, B)", along with the URI.
                throw StreamParseException("None of the available extractors (" + names.toString() + ") could read the stream.", uri)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as StreamExtractor).init(output)
    }

    fun getStoredRefs(): MutableSet<Any?> {
        // The ref cache is filled from disk once, when tertiary is null. hasBlob and writeBlob
        // call this while holding primary, and clearBlobs resets it to an empty set.
        val refs = tertiary as LinkedHashSet<Any?>?
        if (refs == null) {
            val dir = getBlobsDir()
            // A missing directory, or a listFiles error, gives an empty set, which is cached like
            // any other result.
            val files = if (dir.exists()) dir.listFiles() else null
            val set = LinkedHashSet<Any?>()
            if (files != null) {
                // Only regular files count, and their bare names are stored, so subdirectories
                // never show up as refs.
                val names = (if (files.isEmpty()) emptySequence<File>() else files.asSequence())
                    .filter { it.isFile }
                    .map { it.name }
                val iterator = names.iterator()
                while (iterator.hasNext()) {
                    set.add(iterator.next())
                }
            }
            tertiary = set
            return set
        }
        return refs
    }

    @Synchronized
    fun markAttributesAsSynced(
        appUserID: String,
        attributesToMarkAsSynced: Map<String, StoredAttribute>,
        attributeErrors: List<Any?>
    ) {
        // Errors are logged at RC_ERROR, which always takes the Log.e branch regardless of the
        // configured log level.
        if (attributeErrors.isNotEmpty()) {
            val errorLevel = LogLevel.RC_ERROR
            val errorMessage = MessageBuilder(11, errorLevel, attributeErrors)
            when (errorLevel) {
                LogLevel.DEBUG, LogLevel.PURCHASE, LogLevel.RC_SUCCESS, LogLevel.USER -> {
                    val priority = LogPriority.DEBUG
                    if (LogConfig.logLevel.compareTo(priority) <= 0) {
                        Log.d("[Purchases] - " + priority.name, errorMessage.invoke() as String)
                    }
                }
                LogLevel.GOOGLE_ERROR, LogLevel.RC_ERROR, LogLevel.AMAZON_ERROR, LogLevel.GALAXY_ERROR -> {
                    Log.e("[Purchases] - ERROR", errorMessage.invoke() as String)
                }
                LogLevel.GOOGLE_WARNING, LogLevel.WARNING, LogLevel.AMAZON_WARNING, LogLevel.GALAXY_WARNING -> {
                    val priority = LogPriority.WARN
                    if (LogConfig.logLevel.compareTo(priority) <= 0) {
                        Log.w("[Purchases] - " + priority.name, errorMessage.invoke() as String)
                    }
                }
                LogLevel.INFO, LogLevel.RC_PURCHASE_SUCCESS -> {
                    val priority = LogPriority.INFO
                    if (LogConfig.logLevel.compareTo(priority) <= 0) {
                        Log.i("[Purchases] - " + priority.name, errorMessage.invoke() as String)
                    }
                }
                else -> {}
            }
        }
        // With nothing to mark, the method returns before the sync message is logged or the cache
        // is touched.
        if (attributesToMarkAsSynced.isEmpty()) {
            return
        }
        // The sync message is logged at INFO, so it appears only when the configured log level is
        // INFO or more verbose.
        val syncLevel = LogLevel.INFO
        val syncMessage = PurchaseTask(16, syncLevel, appUserID, attributesToMarkAsSynced)
        when (syncLevel) {
            LogLevel.DEBUG, LogLevel.PURCHASE, LogLevel.RC_SUCCESS, LogLevel.USER -> {
                val priority = LogPriority.DEBUG
                if (LogConfig.logLevel.compareTo(priority) <= 0) {
                    Log.d("[Purchases] - " + priority.name, syncMessage.invoke() as String)
                }
            }
            LogLevel.GOOGLE_ERROR, LogLevel.RC_ERROR, LogLevel.AMAZON_ERROR, LogLevel.GALAXY_ERROR -> {
                Log.e("[Purchases] - ERROR", syncMessage.invoke() as String)
            }
            LogLevel.GOOGLE_WARNING, LogLevel.WARNING, LogLevel.AMAZON_WARNING, LogLevel.GALAXY_WARNING -> {
                val priority = LogPriority.WARN
                if (LogConfig.logLevel.compareTo(priority) <= 0) {
                    Log.w("[Purchases] - " + priority.name, syncMessage.invoke() as String)
                }
            }
            LogLevel.INFO, LogLevel.RC_PURCHASE_SUCCESS -> {
                val priority = LogPriority.INFO
                if (LogConfig.logLevel.compareTo(priority) <= 0) {
                    Log.i("[Purchases] - " + priority.name, syncMessage.invoke() as String)
                }
            }
            else -> {}
        }
        val cache = primary as g_2
        val storedAttributes = cache.getAllStoredSubscriberAttributes(appUserID)
        // The whole stored map, changed or not, is written back, so entries not named in the input
        // keep their current state.
        val updatedAttributes = storedAttributes.toMutableMap()
        for ((key, value) in attributesToMarkAsSynced) {
            val stored = storedAttributes[key] as StoredAttribute?
            // Only unsynced attributes whose value is unchanged become synced.
            if (stored != null && !stored.isSynced && stored.value == value.value) {
                // The new entry is built from the incoming attribute with isSynced true. Example:
                // stored a = "x" unsynced with incoming a = "x" becomes synced; incoming a = "x"
                // while stored a = "y" stays unsynced.
                updatedAttributes.put(key, StoredAttribute(value.key, value.value, value.dateProvider, value.setTime, true))
            }
        }
        cache.setAttributes(appUserID, updatedAttributes)
    }

    fun measure(measurer: WidgetMeasurer, widget: Widget, remeasure: Boolean): Boolean {
        // The shared Measurement is filled from the widget's current behaviours and size before
        // the measurer is called.
        val measurement = primary as Measurement
        val behaviors = widget.mListDimensionBehaviors
        val matchDefaults = widget.mResolvedMatchConstraintDefault
        measurement.horizontalBehavior = behaviors[0]
        measurement.verticalBehavior = behaviors[1]
        measurement.horizontalDimension = widget.getWidth()
        measurement.verticalDimension = widget.getHeight()
        measurement.measuredNeedsSolverPass = false
        // remeasure asks the measurer to try the widget's given dimensions; otherwise the measurer
        // sizes it itself.
        measurement.measureStrategy = if (remeasure) Measurement.TRY_GIVEN_DIMENSIONS else Measurement.SELF_DIMENSIONS
        val horizontalMatch = measurement.horizontalBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measurement.verticalBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // A match-constraint side with a positive dimension ratio and a resolved default of 4 is
        // passed to the measurer as FIXED, so its current size is kept.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measurement.horizontalBehavior = Widget.DimensionBehaviour.FIXED
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measurement.verticalBehavior = Widget.DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measurement)
        // The measured size and baseline are copied back onto the widget.
        widget.setWidth(measurement.measuredWidth)
        widget.setHeight(measurement.measuredHeight)
        widget.setHasBaseline(measurement.measuredHasBaseline)
        widget.baselineDistance = measurement.measuredBaseline
        // This overrides the call two lines above, so the widget ends with hasBaseline true only
        // when measuredBaseline is greater than 0.
        widget.setHasBaseline(measurement.measuredBaseline > 0)
        // The strategy is reset so the next measure starts from SELF_DIMENSIONS unless remeasure
        // is set again.
        measurement.measureStrategy = Measurement.SELF_DIMENSIONS
        return measurement.measuredNeedsSolverPass
    }

    // Per-thread value: the main thread's value lives in tertiary, other threads use a copy-on-write map.
    fun setValue(value: Any?) {
        val id = Thread.currentThread().id
        // The main thread writes tertiary directly, with no lock and no map.
        if (id == MainThreadId) {
            tertiary = value
            return
        }
        // Writers from other threads are serialised on primary. If trySet reports success the
        // current map is kept; otherwise a new map including the entry is published through the
        // AtomicReference.
        synchronized(primary!!) {
            val map = (secondary as AtomicReference<*>).get() as ThreadMap
            if (map.trySet(id, value)) {
                return
            }
            (secondary as AtomicReference<Any?>).set(map.newWith(id, value))
        }
    }

    fun getValue(): Any? {
        val id = Thread.currentThread().id
        if (id == MainThreadId) {
            return tertiary
        }
        // Other threads read the published map without locking, relying on the AtomicReference to
        // see the latest map set by setValue.
        val map = (secondary as AtomicReference<*>).get() as ThreadMap
        return map.get(id)
    }

    @Synchronized
    fun setAttributes(appUserID: String, attributes: Map<String, String?>) {
        val list = ArrayList<Any?>(attributes.size)
        for ((key, value) in attributes) {
            val date = Date()
            val attributeKey = key.getSubscriberAttributeKey()
            val attribute = StoredAttribute(attributeKey, value, setTime = date, isSynced = false)
            list.add(KeyValue(key, attribute))
        }
        storeChangedAttributes(appUserID, (list as List<KeyValue<String, StoredAttribute>>).toMap())
    }

    fun layoutWithSize(container: WidgetContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // The minimums are zeroed first so they cannot clamp the new width and height. They are
        // then restored, with any negative minimum stored as 0; for example, -5 becomes 0.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        (secondary as WidgetContainer).layout()
    }

    // Stores only the attributes whose value differs from the cached one.
    fun storeChangedAttributes(appUserID: String, attributes: Map<*, *>) {
        val cache = primary as g_2
        val storedAttributes = cache.getAllStoredSubscriberAttributes(appUserID)
        val changedAttributes = LinkedHashMap<Any?, Any?>()
        for ((key, value) in attributes) {
            val attribute = value as StoredAttribute
            // A key missing from the cache is always stored. A present key is skipped when the
            // values are equal, including when both values are null.
            if (storedAttributes.containsKey(key)) {
                val stored = storedAttributes[key] as StoredAttribute?
                if (stored?.value == attribute.value) {
                    continue
                }
            }
            changedAttributes[key] = value
        }
        // If nothing changed, the cache is not written at all.
        if (changedAttributes.isNotEmpty()) {
            cache.setAttributes(appUserID, changedAttributes as Map<String, StoredAttribute>)
        }
    }

    fun writeBlob(ref: String, bytes: ByteArray): Boolean {
        // The ref must match BlobRefs.refPattern before it becomes a file name inside the blobs
        // directory; any other ref is rejected and false is returned.
        val file: File? = if (BlobRefs.refPattern.matches(ref)) File(getBlobsDir(), ref) else null
        if (file == null) {
            Log.e("[Purchases] - ERROR", "Refusing to write remote config blob with malformed ref '$ref'.")
            return false
        }
        try {
            val safeFile = SafeFile(file)
            // AtomicFile writes to a temporary file that finishWrite moves into place. On an I/O
            // error, failWrite discards the partial data and the rethrow reaches the outer catch,
            // which returns false.
            val stream = safeFile.startWrite()
            try {
                stream.write(bytes)
                safeFile.finishWrite(stream)
            } catch (e: IOException) {
                safeFile.failWrite(stream)
                throw e
            }
            // The ref goes into the cache only after the file is fully written, and the lock is
            // held just for the cache update, not the disk write.
            synchronized(primary!!) {
                getStoredRefs().add(ref)
            }
            return true
        } catch (e: IOException) {
            Log.e("[Purchases] - ERROR", "Failed to persist remote config blob '$ref' to disk.", e)
            return false
        }
    }

    fun getBlobsDir(): File {
        // The path is built on each call and not created here. Callers check exists() before
        // listing it, and AtomicFile creates missing parents on write.
        return File(File((secondary as Context).noBackupFilesDir, "RevenueCat"), "blobs")
    }

    fun hasBlob(ref: String): Boolean {
        // The first call may scan the directory through getStoredRefs; later calls read the cached
        // set.
        return synchronized(primary!!) {
            getStoredRefs().contains(ref)
        }
    }

    companion object {
        @JvmField
        var instance: MultiHolder? = null

        @JvmStatic
        fun obtain(c: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): MultiHolder {
            val a = c.obtainStyledAttributes(set, attrs, defStyleAttr, 0)
            return MultiHolder(c, a)
        }

        @JvmStatic
        fun onNetworkChanged(holder: MultiHolder, network: Network, available: Boolean) {
            // The network named in the event is judged by the available flag alone. Every other
            // network is judged by its INTERNET capability, so the result is true if any network
            // qualifies.
            val online = (holder.primary as ConnectivityManager).allNetworks.any {
                val hasNet = when (it) {
                    network -> available
                    else -> {
                        val nc: NetworkCapabilities? = (holder.primary as ConnectivityManager).getNetworkCapabilities(it)
                        nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                hasNet
            }
            val monitor = holder.secondary as NetworkMonitor
            // When the monitor's image loader reference is empty, the monitor is shut down instead
            // of being told about the change.
            if (monitor.imageLoader.get() != null) {
                monitor.onConnectivityChange(online)
            } else {
                monitor.shutdown()
            }
        }

        @JvmStatic
        fun deleteBlob(file: File) {
            try {
                // A failed delete is logged instead of thrown, so clearBlobs goes on with the
                // remaining files.
                if (!file.delete()) {
                    Log.e("[Purchases] - ERROR", "Failed to delete unreferenced remote config blob '${file.name}'.")
                }
            } catch (e: SecurityException) {
                Log.e("[Purchases] - ERROR", "Failed to delete unreferenced remote config blob '${file.name}'.", e)
            }
        }
    }
}
