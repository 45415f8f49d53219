/*
 * Runs one of many small, unrelated actions as a no-argument function, choosing the action by
 * caseIndex and reading its only input from captured. Each branch casts captured to the type it
 * needs, so the pair passed at construction must match, or invoke throws ClassCastException.
 * Branches cover diagnostics reset, paywall font lookup, EXIF-aware bitmap decoding, view-model
 * owner forwarding, lenient JSON parsing, navigation setup and state restore, Compose draw-cache,
 * layout and hover work, file-lock bookkeeping, SHA-256 hashing of config items, and cache
 * folders. No state is kept between calls, so every invoke repeats its branch from scratch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.dispatch3

import ads_mobile_sdk.i4_2
import ads_mobile_sdk.n_2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.navigation.fragment.NavHostFragment

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByColor
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventByPeriod
import com.fenbevik.my.calendar.views.setting.general.deleteevent.DeleteEventFragment
import com.fenbevik.my.calendar.views.setting.general.passcode.PasscodeFragment
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker as c_2
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic
import com.revenuecat.purchases.common.remoteconfig.b_2
import com.revenuecat.purchases.common.remoteconfig.g_2

import app.util5.CommonUtils
import com.revenuecat.purchases.common.diagnostics.DiagnosticsHelper as TaggedHolder
import app.ui.internal.ComposeNodeCalls
import kotlin.io.closeFinally
import json.JsonCodec
import com.revenuecat.purchases.common.Config as LogConfig
import coil.decode.DecodeResult as DecodedImage
import coil.decode.ResourceMetadata as DensityInfo
import coil.decode.BitmapFactoryDecoder.ExceptionCatchingSource
import coil.decode.ExifInterfaceInputStream as ExifInputStream
import coil.decode.ExifOrientationPolicy
import coil.decode.supports
import coil.decode.BitmapFactoryDecoder as ImageRequest
import coil.decode.ExifData as Orientation
import kotlinx.coroutines.DisposableHandle as Disposable
import androidx.exifinterface.media.ExifInterface as ExifReader
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import androidx.datastore.core.FileStorage as FileCache
import com.revenuecat.purchases.paywalls.FontLoader
import app.hash.DigestByteFormatter
import okio.PeekSource as PeekingSource
import okio.buffer
import app.loader.PaywallViewModelHolder
import com.revenuecat.purchases.LogLevel
import androidx.navigation.NavInflater as GraphInflater
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavControllerViewModel as NavViewModel
import androidx.navigation.NavHostController as NavigationController
import androidx.navigation.NavDeepLink as UriDeepLink
import androidx.navigation.fragment.FragmentNavigator as NavHostFactory
import androidx.navigation.fragment.DialogFragmentNavigator as NavigatorFactory
import app.node.DrawHolder
import app.node.LayoutHolder
import androidx.compose.ui.node.LayoutNode as MeasureHolder
import androidx.compose.ui.node.ObserverNodeOwnerScope as ScopeHolder
import com.revenuecat.purchases.common.networking.HTTPResult as PayloadHolder
import com.revenuecat.purchases.paywalls.FontLoader as PaywallFontHolder
import app.placement.PlacementScope
import androidx.compose.ui.platform.ScrollObservationScope as ComponentHost
import androidx.compose.ui.platform.AndroidComposeView as TouchView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat as ViewBridge
import app.purchases.ProductHolder
import app.purchases.ProductResult
import coil.size.Size as TargetSize
import coil.util.toPx
import app.startup2.AppInitializer
import androidx.compose.runtime.saveable.SaveableHolder as ValueHolder
import androidx.lifecycle.ViewModelProvider as ViewModelLookup

import java.io.File
import java.security.MessageDigest

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda

/**
 * The 0 passed to Lambda is the arity and matches Function0. A wrong captured type is not caught
 * here; it surfaces only when invoke casts it.
 */
class DispatchLambda(val captured: Any?, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Stores the action under index 29, which no branch matches, so it runs through the else branch
   * as a list-producing call.
   */
  constructor(action: Function0<*>) : this(action, 29)
  /**
   * Only host is stored; bridge is dropped, and branch 22 just casts host and returns Unit.
   */
  constructor(host: ComponentHost, bridge: ViewBridge) : this(host, 22)
  /**
   * Nothing is cached, so, for example, branch 25 builds a brand-new controller and re-registers
   * its state providers on each call.
   */
  override fun invoke(): Any? = when (caseIndex) {
      0 -> (captured as BaseFragment).compute()
      1 -> {
                val level = LogLevel.VERBOSE
                // Logs only when the configured level is VERBOSE or lower in enum order, that is,
                // when compareTo gives zero or a negative value.
                if (LogConfig.logLevel.compareTo(level) <= 0) {
                    android.util.Log.v("[Purchases] - " + level.name, "Diagnostics collection disabled. Deleting the diagnostics file.")
                }
                (ComposeNodeCalls.getField(captured as c_2, "diagnosticsHelper") as TaggedHolder).resetDiagnosticsStatus()
                Unit
            }
      // Gives null when cacheDir is null; otherwise it gives a File for the rc_paywall_fonts
      // subfolder, which this line does not create on disk.
      2 -> (captured as PaywallFontHolder).context.cacheDir?.let { java.io.File(it, "rc_paywall_fonts") }
      3 -> (captured as PaywallViewModelHolder).fontLoader.value as FontLoader
      // Decodes the request's source into a drawable in three passes over one buffered stream: a
      // peeked bounds pass, an optional peeked EXIF pass, then the real decode, followed by an
      // optional flip or rotation redraw.
      4 -> (captured as ImageRequest).let { req ->
                val opts = android.graphics.BitmapFactory.Options()
                val decodeParams = req.options
                val rawSource = req.source
                // The wrapper records read failures in exception, so the checks after each decode
                // rethrow I/O errors that BitmapFactory would otherwise turn into a null result.
                val exSource = ExceptionCatchingSource(rawSource.source())
                val bufferedSource = exSource.buffer()
                // The bounds are read from a peeked copy so the main stream stays unread.
                opts.inJustDecodeBounds = true
                val boundsSource = PeekingSource(bufferedSource).buffer()
                // With inJustDecodeBounds set, only outWidth, outHeight, outMimeType and outConfig
                // are filled, and no pixel memory is allocated.
                android.graphics.BitmapFactory.decodeStream(boundsSource.inputStream(), null, opts)
                exSource.exception?.let { throw it }
                opts.inJustDecodeBounds = false
                val mime = opts.outMimeType
                // The policy is fixed, so its ordinal always selects the same branch; under that
                // branch, EXIF is read only when the bounds pass found a MIME type the policy
                // supports.
                val readExif = when (ExifOrientationPolicy.RESPECT_PERFORMANCE.ordinal) {
                    0 -> false
                    1 -> mime != null && ExifOrientationPolicy.RESPECT_PERFORMANCE.supports(mime)
                    2 -> true
                    else -> throw i4_2(0, 0)
                }
                val exif = if (readExif) {
                    // This is a second peek, so the main stream still begins at the first byte
                    // when the full decode runs.
                    val exifSource = PeekingSource(bufferedSource).buffer()
                    val reader = ExifReader(ExifInputStream(exifSource.inputStream()))
                    val orientationValue = reader.getAttributeInt(ExifReader.TAG_ORIENTATION, ExifReader.ORIENTATION_NORMAL)
                    // Values 2, 4, 5 and 7 are the mirrored EXIF orientations; for example, 7
                    // gives flipped with 90 degrees from the mapping below.
                    val flipped = orientationValue == 2 || orientationValue == 7 || orientationValue == 4 || orientationValue == 5
                    // The tag is read again rather than reusing orientationValue, and both reads
                    // give the same int. For example, 3 or 4 gives 180, 6 or 7 gives 90, 5 or 8
                    // gives 270, and 1 or a missing tag gives 0.
                    val degrees = when (reader.getAttributeInt(ExifReader.TAG_ORIENTATION, ExifReader.ORIENTATION_NORMAL)) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    Orientation(flipped, degrees)
                } else {
                    Orientation.NONE
                }
                val rotationDegrees = exif.rotationDegrees
                val isFlipped = exif.isFlipped
                // Rethrows any read error hit while peeking at the EXIF data, before decode
                // options are built.
                exSource.exception?.let { throw it }
                opts.inMutable = false
                val colorSpace = decodeParams.colorSpace
                val context = decodeParams.context
                val size = decodeParams.size
                if (colorSpace != null) opts.inPreferredColorSpace = colorSpace
                opts.inPremultiplied = decodeParams.premultipliedAlpha
                val hasRotation = rotationDegrees > 0
                // A flipped or rotated image is later redrawn onto a Canvas, so a null or HARDWARE
                // config becomes ARGB_8888. After that, ARGB_8888 drops to RGB_565 for JPEG when
                // allowRgb565 is set, since JPEG carries no alpha.
                val requestedConfig = when {
                    !(isFlipped || hasRotation) -> decodeParams.config
                    decodeParams.config == null || decodeParams.config == android.graphics.Bitmap.Config.HARDWARE -> android.graphics.Bitmap.Config.ARGB_8888
                    else -> decodeParams.config
                }.let { if (decodeParams.allowRgb565 && it == android.graphics.Bitmap.Config.ARGB_8888 && mime == "image/jpeg") android.graphics.Bitmap.Config.RGB_565 else it }
                // Keeps the source's own RGBA_F16 config, taken from the bounds pass, unless a
                // hardware bitmap was requested.
                opts.inPreferredConfig = if (opts.outConfig == android.graphics.Bitmap.Config.RGBA_F16 && requestedConfig != android.graphics.Bitmap.Config.HARDWARE) {
                    android.graphics.Bitmap.Config.RGBA_F16
                } else requestedConfig
                val extras = rawSource.metadata
                when {
                    // Original-size resource images are scaled by density alone; for example,
                    // inDensity 160 on a 480 dpi screen triples each side.
                    extras is DensityInfo && size == TargetSize.ORIGINAL -> {
                        opts.inSampleSize = 1
                        opts.inScaled = true
                        opts.inDensity = extras.density
                        opts.inTargetDensity = context.resources.displayMetrics.densityDpi
                    }
                    // When the bounds pass found no size (zero or negative), sampling and scaling
                    // are both turned off.
                    opts.outWidth <= 0 || opts.outHeight <= 0 -> {
                        opts.inSampleSize = 1
                        opts.inScaled = false
                    }
                    else -> {
                        // For 90 or 270 degrees, width and height are swapped so the target is
                        // compared against the image as it will look after rotation.
                        val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) opts.outHeight else opts.outWidth
                        val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) opts.outWidth else opts.outHeight
                        val scale = decodeParams.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else size.width.toPx(scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else size.height.toPx(scale)
                        // Sampling uses the largest power of two not above the integer
                        // source/target ratio; ordinal 0 takes the smaller axis result and ordinal
                        // 1 the larger. For example, 4000x3000 into 1000x1000 with ordinal 0 gives
                        // min(4, highestOneBit(3)=2), so 2.
                        val inSampleSize = maxOf(1, when (scale.ordinal) {
                            0 -> minOf(Integer.highestOneBit(srcWidth / dstWidth), Integer.highestOneBit(srcHeight / dstHeight))
                            1 -> maxOf(Integer.highestOneBit(srcWidth / dstWidth), Integer.highestOneBit(srcHeight / dstHeight))
                            else -> throw i4_2(0, 0)
                        })
                        opts.inSampleSize = inSampleSize
                        // These are the sizes after sampling, kept as doubles so the remaining
                        // scale factor can be fractional.
                        val expectedWidth = srcWidth / inSampleSize.toDouble()
                        val expectedHeight = srcHeight / inSampleSize.toDouble()
                        // This is the factor still needed after sampling: ordinal 0 takes the
                        // larger ratio and ordinal 1 the smaller. allowInexactSize caps it at 1.0,
                        // so the image is never enlarged. Continuing the example, 2000x1500
                        // against 1000x1000 with ordinal 0 gives max(0.5, 0.667), so about 0.667.
                        val multiplier = minOf(when (scale.ordinal) {
                            0 -> maxOf(dstWidth / expectedWidth, dstHeight / expectedHeight)
                            1 -> minOf(dstWidth / expectedWidth, dstHeight / expectedHeight)
                            else -> throw i4_2(0, 0)
                        }, if (decodeParams.allowInexactSize) 1.0 else Double.POSITIVE_INFINITY)
                        // BitmapFactory scales by inTargetDensity divided by inDensity, so the
                        // factor is stored as a ratio against Int.MAX_VALUE for precision. For
                        // example, 0.667 sets inDensity to MAX and inTargetDensity to about 0.667
                        // times MAX.
                        opts.inScaled = multiplier != 1.0
                        if (opts.inScaled) {
                            if (multiplier > 1) {
                                opts.inDensity = CommonUtils.roundToInt(Int.MAX_VALUE / multiplier)
                                opts.inTargetDensity = Int.MAX_VALUE
                            } else {
                                opts.inDensity = Int.MAX_VALUE
                                opts.inTargetDensity = CommonUtils.roundToInt(Int.MAX_VALUE * multiplier)
                            }
                        }
                    }
                }
                // The real decode reads the unpeeked stream with all options set by the steps
                // above.
                val bitmap = try {
                    android.graphics.BitmapFactory.decodeStream(bufferedSource.inputStream(), null, opts)
                } catch (error: Throwable) {
                    // closeFinally closes the stream and keeps the decode error as the primary
                    // exception, attaching any close failure to it.
                    bufferedSource.closeFinally(error)
                    throw error
                }
                bufferedSource.close()
                // A recorded read error takes precedence over the generic null-bitmap message
                // below.
                exSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw java.lang.IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Sets the density to the screen dpi so the drawable reports its size in screen
                // pixels rather than the source density.
                bitmap.density = context.resources.displayMetrics.densityDpi
                var rotationMatrix: android.graphics.Matrix? = null
                // The matrix flips and then rotates about the centre, and is then shifted so the
                // result starts at the origin. For example, 100x50 rotated 90 degrees maps to left
                // 25, top -25, so it is translated by (-25, 25).
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = android.graphics.Matrix()
                    val cx = bitmap.width / 2.0f
                    val cy = bitmap.height / 2.0f
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, cx, cy)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                    val rotatedBounds = android.graphics.RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rotatedBounds)
                    if (rotatedBounds.left != 0.0f || rotatedBounds.top != 0.0f) {
                        matrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top)
                    }
                    rotationMatrix = matrix
                }
                var output: Bitmap = bitmap
                if (rotationMatrix != null) {
                    // For quarter turns the canvas swaps width and height so the rotated content
                    // fits exactly.
                    val transformed = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        android.graphics.Bitmap.createBitmap(output.height, output.width, output.config ?: android.graphics.Bitmap.Config.ARGB_8888)
                    } else {
                        android.graphics.Bitmap.createBitmap(output.width, output.height, output.config ?: android.graphics.Bitmap.Config.ARGB_8888)
                    }
                    // The filter flag smooths pixels while drawing through the matrix.
                    android.graphics.Canvas(transformed).drawBitmap(output, rotationMatrix, android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
                    // The decoded bitmap is recycled here, so only the transformed copy may be
                    // used after this point.
                    output.recycle()
                    output = transformed
                }
                // The second flag is true when the image was sampled down or density-scaled, so
                // the result is not at full source resolution.
                DecodedImage(BitmapDrawable(context.resources, output), opts.inSampleSize > 1 || opts.inScaled)
            }
      // Branches 5, 7 and 9 return the captured fragment itself. Branches 6, 8 and 10 run an inner
      // DispatchLambda and cast its result, so an inner lambda built with such a fragment case
      // yields that fragment as a ViewModelStoreOwner.
      5 -> (captured as DeleteEventByColor)
      6 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner
      7 -> (captured as DeleteEventByPeriod)
      8 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner
      9 -> (captured as DeleteEventFragment)
      10 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner
      11 -> ProductResult(captured as ProductHolder, 0)
      // A blank payload and malformed JSON both end in an empty JSONObject; malformed text is also
      // logged together with the raw payload and the parse error.
      12 -> (captured as PayloadHolder).let { holder ->
                (holder.payload)
                    .let { if (it.isBlank()) null else it }
                    ?.let {
                        try {
                            org.json.JSONObject(it)
                        } catch (e: org.json.JSONException) {
                            android.util.Log.e("[Purchases] - ERROR", "Failed to parse payload as JSON: $it", e)
                            null
                        }
                    } ?: org.json.JSONObject()
            }
      13 -> (captured as NavigationController).let { h ->
                GraphInflater(h.context, h.navigatorProvider)
            }
      14 -> (captured as String).let { uriPattern ->
                UriDeepLink(uriPattern, null, null)
            }
      // The cache is rebuilt only when a draw cache node exists. The scope gets fresh params and a
      // cleared result first, so a result left from an earlier build cannot pass the check below.
      15 -> (captured as DrawHolder).let { holder ->
                holder.drawCacheNode?.let {
                    val params = holder.drawParams
                    val scratch = it.scope
                    scratch.cacheParams = params
                    scratch.drawResult = null
                    it.onBuildDrawCache.invoke(scratch)
                    if (scratch.drawResult == null) {
                        throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                    }
                }
                // The invalidation flag is cleared whether or not a cache node was present.
                holder.invalidateDrawCache = false
            }
      // Places the children of a layout node and then detects which ones moved in place order or
      // were left unplaced.
      16 -> (captured as LayoutHolder).let { holder ->
                holder.nextChildPlaceOrder = 0
                val children = holder._children
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = content[index] as LayoutHolder
                        // Each child's last order is saved and its order reset to MAX_VALUE; only
                        // children that the placement block places get a new order.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Integer.MAX_VALUE
                        if (child.usageState == 2) child.usageState = 3
                    } while (++index < childCount)
                }
                // Measuring happens before placement, because the width, owner direction and
                // placement block all come from its result.
                val result = holder.measureSource.measureResult()
                val scope = PlacementScope.instance
                val width = result.width
                val direction = (result.owner as LayoutNodeScope).node.layoutDirection
                val block = result.placementBlock
                // The parent's width and layout direction are installed only while the children are placed.
                val previousWidth = PlacementScope.parentWidth
                val previousDirection = PlacementScope.parentLayoutDirection
                PlacementScope.parentWidth = width
                PlacementScope.parentLayoutDirection = direction
                @Suppress("UNCHECKED_CAST")
                (block as (PlacementScope) -> Any?).invoke(scope)
                // Restoring the previous values lets an enclosing placement pass carry on with its
                // own parent's width and direction.
                PlacementScope.parentWidth = previousWidth
                PlacementScope.parentLayoutDirection = previousDirection

                val placedChildren = holder._children
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = content[index] as LayoutHolder
                        // Any change in order, including a child not placed this pass, notifies
                        // the parent and invalidates its layer; a child still at MAX_VALUE is
                        // marked not placed.
                        if (child.previousPlaceOrder != child.placeOrder) {
                            holder.onChildOrderChanged()
                            holder.invalidateLayer()
                            if (child.placeOrder == Integer.MAX_VALUE) child.markAsNotPlaced()
                        }
                        // Alignment-line requests are cleared for every child, whether it moved or
                        // not.
                        child.alignmentLines.requested = false
                    } while (++index < placedCount)
                }
                Unit
            }
      17 -> {
                (captured as MeasureHolder).parent?.requestRemeasure()
                Unit
            }
      18 -> (captured as ScopeHolder).let {
                val block = it.observerNode
                block.onObservedReadsChanged()
                Unit
            }
      19 -> (captured as PasscodeFragment)
      20 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner
      21 -> (captured as TouchView).let { tv ->
                tv.previousMotionEvent?.run {
                    val masked = actionMasked
                    // Only hover move and hover enter events are replayed: the current uptime is
                    // stored as relayoutTime and the resend runnable is posted to the view's
                    // queue.
                    if (masked == MotionEvent.ACTION_HOVER_MOVE || masked == MotionEvent.ACTION_HOVER_ENTER) {
                        tv.relayoutTime = SystemClock.uptimeMillis()
                        tv.post(tv.resendMotionEventRunnable)
                    }
                }
                Unit
            }
      // This branch has no effect beyond the cast.
      22 -> (captured as ComponentHost).let { }
      23 -> {
                val lock = FileCache.activeFilesLock
                val file = captured as java.io.File
                // Removal happens under the shared activeFilesLock, keyed by absolute path, so
                // different relative spellings of the same file still match the stored entry.
                synchronized(lock) {
                    FileCache.activeFiles.remove(file.absolutePath)
                }
                Unit
            }
      24 -> {
                (captured as Disposable).dispose()
                Unit
            }
      // Builds and wires a navigation controller for the captured host fragment, restores saved
      // navigation state, registers providers to save it again, and sets the graph if an id is
      // known.
      25 -> (captured as NavHostFragment).let { f ->
                val host = f.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavigationController(host)
                val navInflater = controller.navInflater
                val observer = controller.lifecycleObserver
                // The observer is moved from any earlier lifecycle owner to the fragment, so the
                // controller follows only the fragment's lifecycle.
                if (f != controller.lifecycleOwner) {
                    controller.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = f
                    f.lifecycle.addObserver(observer)
                }
                val viewModelStore = f.viewModelStore
                val navViewModel = controller.viewModel
                val factory = NavViewModel.FACTORY
                val extras = EmptyCreationExtras
                val viewModelProvider = ViewModelLookup(viewModelStore, factory, extras)
                val modelClass = NavViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses the provider's default-key form; the stored view model is replaced only
                // when it differs, and only while the back stack is still empty.
                if (navViewModel != viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)) {
                    if (controller.backQueue.isNotEmpty()) throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    val viewModelProvider2 = ViewModelLookup(viewModelStore, factory, extras)
                    val modelClass2 = NavViewModel::class
                    val qualifiedName2 = modelClass2.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    controller.viewModel = viewModelProvider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName2", modelClass2)
                }
                val navigatorProvider = controller.navigatorProvider
                navigatorProvider.addNavigator(NavigatorFactory(f.requireContext(), f.childFragmentManager))
                // An id of 0 or -1 means the fragment has no usable container id, so the fallback
                // layout id is used for fragment navigation.
                val actualFragmentId = if (f.id != 0 && f.id != -1) f.id else R.id.nav_host_fragment_container
                navigatorProvider.addNavigator(NavHostFactory(f.requireContext(), f.childFragmentManager, actualFragmentId))
                // Saved state is read once under this key. Navigator state and the back stack are
                // kept for later restore, and the map of saved back stacks is rebuilt from
                // scratch.
                f.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let { bundle ->
                    val backStackStates = controller.backStackStates
                    bundle.classLoader = host.classLoader
                    controller.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    backStackStates.clear()
                    val ids = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val savedIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids and names are paired by position, so savedIds must hold at least as many
                    // entries as ids.
                    if (ids != null && savedIds != null) {
                        var idIndex = 0
                        for (id in ids) {
                            controller.backStackMap.put(id, savedIds.get(idIndex))
                            idIndex++
                        }
                    }
                    bundle.getStringArrayList("android-support-nav:controller:backStackStates")?.let { savedStates ->
                        for (id in savedStates) {
                            bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")?.let { states ->
                                val stack = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (state in states) {
                                    stack.addLast(state as NavBackStackEntryState)
                                }
                                backStackStates[id] = stack
                            }
                        }
                    }
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Saves the controller's state on each save pass, using an empty bundle when there
                // is nothing to save.
                f.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateRegistry.SavedStateProvider { controller.saveState() ?: android.os.Bundle.EMPTY })
                // A restored graph id overrides any graph id already on the fragment.
                f.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let {
                    f.graphId = it.getInt("android-support-nav:fragment:graphId")
                }
                // Only a non-zero graph id is written, so a fragment without a graph saves an
                // empty bundle.
                f.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateRegistry.SavedStateProvider { if (f.graphId != 0) androidx.core.os.bundleOf("android-support-nav:fragment:graphId" to f.graphId) else android.os.Bundle.EMPTY })
                // A graph id on the fragment wins over the one in arguments. If both are 0, no
                // graph is set and the controller is returned without one.
                if (f.graphId != 0) {
                    controller.setGraph(navInflater.inflate(f.graphId), null)
                } else {
                    val arguments = f.arguments
                    val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) controller.setGraph(navInflater.inflate(graphId), startArgs)
                }
                controller
            }
      26 -> {
                val items = (captured as ConfigTopic).items
                // Items are encoded to JSON and turned into a string; its UTF-8 bytes are hashed
                // with SHA-256, and the 32 digest bytes are each formatted by
                // DigestByteFormatter.instance and joined with no separator.
                val serialized = b_2.a(JsonCodec.instance.encodeToJsonElement(g_2.a, items)).toString()
                java.security.MessageDigest.getInstance("SHA-256").digest(
                    serialized.toByteArray(Charsets.UTF_8)
                ).joinToString("", transform = DigestByteFormatter.instance)
            }
      27 -> (captured as ValueHolder<Any>).let { h ->
                val binding = h.saver
                // A null value throws instead of saving; otherwise the saver's save runs on the
                // value.
                val value = h.value ?: throw IllegalArgumentException("Value should be initialized")
                @Suppress("UNCHECKED_CAST")
                with(binding) { h.save(value) }
            }
      28 -> (captured as AppInitializer).let { initializer ->
                java.io.File(initializer.application.cacheDir, initializer.appId).apply { if (!exists()) mkdirs() }
            }
      else -> try { (captured as Function0<*>).invoke() as List<*> } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
    }
}
