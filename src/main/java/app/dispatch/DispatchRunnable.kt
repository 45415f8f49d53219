/*
 * Runs one deferred action per DispatchRunnable instance. The constructor stores a target and an
 * integer selector, and run() casts the target to the type that selector expects and performs that
 * action once. Many branches reach private or package-private library state through
 * ComposeNodeCalls field and method reflection. The extension properties and functions declared
 * above the class wrap that reflection, so each branch reads like ordinary member access. Any
 * selector outside 0 to 28 falls to the last branch, so the target must match that branch's cast
 * or run() throws ClassCastException. The class keeps no state of its own beyond the two
 * constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.media.MediaCodec
import android.os.Build
import android.view.TextureView
import android.widget.FrameLayout

import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner as o0_2

import app.activity.ThemedDialogBuilder
import cb.d_2 as AdRequestHelper
import app.calendar.month.MultipleMonthFragment
import com.revenuecat.purchases.common.BillingAbstract as CallbackDispatcher
import android.media.MediaCodec.Callback as CodecFlushCallback
import zr.d0_2 as CoroutineDelayKt
import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener as SurfaceListener
import app.playback.PlaybackTask
import androidx.media3.ui.DefaultTimeBar as PlaybackUpdater
import app.task.DispatchingSuspendLambda
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView as VideoSurfaceHolder
import app.ui.internal.ComposeNodeCalls
import android.media.MediaCodec.Callback as AsyncCodecCallback

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Aq
import com.inmobi.media.C0
import com.inmobi.media.Ej
import com.inmobi.media.Jj
import com.moloco.sdk.internal.MolocoLogger
import com.tiktok.appevents.DeeplinkCallbackWrapper
import com.tiktok.appevents.TTAppEventLogger

import java.util.concurrent.CopyOnWriteArrayList

// Library classes that are package-private (SideSheetBehavior.StateSettlingTracker, Material's
// DropdownMenuEndIconDelegate, ComponentActivity.ReportFullyDrawnExecutorImpl): held as Any, their
// members reached by reflection below.
private typealias SettleStateTracker = Any
/**
 * Aliasing to Any gives each reflective group its own receiver name without adding type checks.
 * The casts to these aliases in run() therefore never fail for a non-null target, and a mismatched
 * object shows up only inside the reflective access.
 */
private typealias DropdownIconDelegate = Any
private typealias PendingRunnableHolder = Any

/**
 * Reads and writes the field named currentRunnable. Branch 18 runs the value it gets here and then
 * clears it through the setter.
 */
private var PendingRunnableHolder.pendingRunnable: Runnable?
    get() = ComposeNodeCalls.getField(this, "currentRunnable") as Runnable?
    set(value) = ComposeNodeCalls.setField(this, "currentRunnable", value)

// Media3's AsynchronousMediaCodecCallback (package-private) keeps these private; read by reflection.
private val MediaCodec.Callback.lock: Any get() = ComposeNodeCalls.getField(this, "lock")
private val MediaCodec.Callback.shutDown: Boolean get() = ComposeNodeCalls.getField(this, "shutDown") as Boolean
/**
 * Counts flushes still queued. Branches 0 and 20 decrement it under the lock and act only once it
 * reaches zero or goes below.
 */
private var MediaCodec.Callback.pendingFlushCount: Long
    get() = ComposeNodeCalls.getField(this, "pendingFlushCount") as Long
    set(value) = ComposeNodeCalls.setField(this, "pendingFlushCount", value)
/**
 * Backed by the field internalException; setting it records the error on the callback instead of
 * throwing it from run().
 */
private var MediaCodec.Callback.pendingException: IllegalStateException?
    get() = ComposeNodeCalls.getField(this, "internalException") as IllegalStateException?
    set(value) = ComposeNodeCalls.setField(this, "internalException", value)
/**
 * Invoked with an empty argument array, so the lookup matches the no-argument flushInternal.
 */
private fun MediaCodec.Callback.flushInternal() { ComposeNodeCalls.invoke(this, "flushInternal", arrayOf()) }

// SideSheetBehavior.StateSettlingTracker (package-private) members, by reflection.
private var SettleStateTracker.settlingPosted: Boolean
    get() = ComposeNodeCalls.getField(this, "isContinueSettlingRunnablePosted") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "isContinueSettlingRunnablePosted", value)
/**
 * this$0 holds the enclosing instance of the inner tracker; branch 4 casts it to
 * SideSheetBehavior.
 */
private val SettleStateTracker.behavior: Any get() = ComposeNodeCalls.getField(this, "this$0")
private val SettleStateTracker.targetState: Int get() = ComposeNodeCalls.getField(this, "targetState") as Int
/**
 * Passing Int::class.javaPrimitiveType makes the reflective lookup match a method taking a
 * primitive int rather than Integer.
 */
private fun SettleStateTracker.continueSettlingToState(state: Int) {
    ComposeNodeCalls.invoke(this, "continueSettlingToState", arrayOf(Int::class.javaPrimitiveType), state)
}

// ProcessLifecycleOwner's private counters and flags (a, b, c, d, f as R8 named them), by reflection.
private val o0_2.a: Int get() = ComposeNodeCalls.getField(this, "startedCounter") as Int
/**
 * Branch 3 checks both counters for zero before it sends ON_PAUSE (resumedCounter) or ON_STOP
 * (startedCounter).
 */
private val o0_2.b: Int get() = ComposeNodeCalls.getField(this, "resumedCounter") as Int
private var o0_2.c: Boolean
    get() = ComposeNodeCalls.getField(this, "pauseSent") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "pauseSent", value)
private var o0_2.d: Boolean
    get() = ComposeNodeCalls.getField(this, "stopSent") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "stopSent", value)
/**
 * The registry that receives the lifecycle events sent in branch 3.
 */
private val o0_2.f: LifecycleRegistry get() = ComposeNodeCalls.getField(this, "registry") as LifecycleRegistry

// SphericalGLSurfaceView's private surface state, by reflection.
private var VideoSurfaceHolder.surface: android.view.Surface?
    get() = ComposeNodeCalls.getField(this, "surface") as android.view.Surface?
    set(value) = ComposeNodeCalls.setField(this, "surface", value)
private var VideoSurfaceHolder.surfaceTexture: android.graphics.SurfaceTexture?
    get() = ComposeNodeCalls.getField(this, "surfaceTexture") as android.graphics.SurfaceTexture?
    set(value) = ComposeNodeCalls.setField(this, "surfaceTexture", value)
/**
 * Branch 22 casts this to CopyOnWriteArrayList and iterates it. Iteration uses a snapshot, so a
 * listener that removes itself during the callback does not disturb the loop.
 */
private val VideoSurfaceHolder.listeners: Any get() = ComposeNodeCalls.getField(this, "videoSurfaceListeners")

// Material's DropdownMenuEndIconDelegate (package-private) members, by reflection.
private val DropdownIconDelegate.autoCompleteView: android.widget.AutoCompleteTextView
    get() = ComposeNodeCalls.getField(this, "autoCompleteTextView") as android.widget.AutoCompleteTextView
/**
 * Uses a primitive boolean parameter type so the lookup finds setEndIconChecked(boolean).
 */
private fun DropdownIconDelegate.setIconChecked(checked: Boolean) {
    ComposeNodeCalls.invoke(this, "setEndIconChecked", arrayOf(Boolean::class.javaPrimitiveType), checked)
}
private var DropdownIconDelegate.popupDirty: Boolean
    get() = ComposeNodeCalls.getField(this, "dropdownPopupDirty") as Boolean
    set(value) = ComposeNodeCalls.setField(this, "dropdownPopupDirty", value)

/**
 * Runs one of several deferred actions on [target]; [collector] selects which one.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val collector: Int
) : Runnable {
    // Each branch ends in an explicit return, and the else makes the when exhaustive, so exactly
    // one action runs per call. Casts are not checked at construction: a target of the wrong type
    // throws here, on whichever thread runs this runnable.
    override fun run() {
        when (collector) {
            0 -> {
                val alpha = target as AsyncCodecCallback
                synchronized(alpha.lock) {
                    // When shutDown is true, || short-circuits and the count is left untouched.
                    // Otherwise the prefix decrement reads the field, subtracts one and writes it
                    // back, all under the lock. Example: with two flushes queued the count is 2;
                    // the first run leaves 1 and returns, and the second leaves 0 and goes on to
                    // flush.
                    if (alpha.shutDown || --alpha.pendingFlushCount > 0L) return
                    // A count below zero means more runs arrived than flushes were queued.
                    // Example: 0 before the call becomes -1, and an IllegalStateException is
                    // stored instead of flushing.
                    if (alpha.pendingFlushCount < 0) {
                        val exception = IllegalStateException()
                        // This inner synchronized re-enters the monitor that is already held. JVM
                        // monitors allow that, so it neither blocks nor changes behaviour.
                        synchronized(alpha.lock) {
                            alpha.pendingException = exception
                        }
                    } else
                        alpha.flushInternal()
                }
                return
            }

            1 -> {
                // Calls the private stopScrubbing(boolean) on the time bar with false. The
                // primitive boolean type in the signature array is what lets the reflective lookup
                // find it.
                ComposeNodeCalls.invoke(target as PlaybackUpdater, "stopScrubbing", arrayOf(Boolean::class.javaPrimitiveType), false)
                return
            }

            2 -> {
                (target as PlaybackTask).execute()
                return
            }

            // A pause is sent only when no activity is resumed. A stop is sent only when none is
            // started and a pause has been sent, so this branch never sends ON_STOP before
            // ON_PAUSE.
            3 -> {
                val kappa = target as o0_2
                val omega = kappa.f
                if (kappa.b == 0) {
                    kappa.c = true
                    omega.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // pauseSent is read after the block above may have set it. With both counters at
                // zero, one run sends ON_PAUSE and then ON_STOP. With resumedCounter 1 and
                // startedCounter 0, a stop goes out only if an earlier pause already set the flag.
                if (kappa.a == 0 && kappa.c) {
                    omega.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    kappa.d = true
                }
                return
            }

            4 -> {
                val alpha = target as SettleStateTracker
                // Cleared before anything else, so the flag reflects that this posted run has
                // started, whatever the branch does next.
                alpha.settlingPosted = false
                val sheetBehavior = alpha.behavior as SideSheetBehavior<*>
                // The drag helper may be null; then settling is skipped and only the state fix-up
                // below can apply.
                val dragHelper = ComposeNodeCalls.getField(sheetBehavior, "viewDragHelper") as ViewDragHelper?
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    // continueSettling(true) returns true while the settle animation still has
                    // frames to run. In that case the tracker keeps moving toward the same
                    // targetState instead of finishing.
                    alpha.continueSettlingToState(alpha.targetState)
                    return
                } else if (sheetBehavior.state == 2) {
                    // Once settling has ended and the sheet still reports state 2, the private
                    // setStateInternal(int) sets the state to targetState directly.
                    ComposeNodeCalls.invoke(sheetBehavior, "setStateInternal", arrayOf(Int::class.javaPrimitiveType), alpha.targetState)
                }
                return
            }

            5 -> {
                InMobiAudio.a(target as InMobiAudio)
                return
            }

            6 -> {
                (target as CallbackDispatcher).startConnection()
                return
            }

            7 -> {
                AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
                return
            }

            8 -> {
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
                return
            }

            9 -> {
                com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
                return
            }

            10 -> {
                com.applovin.impl.sdk.g_2.a(target as com.applovin.impl.sdk.g_2)
                return
            }

            11 -> {
                com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
                return
            }

            12 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
                return
            }

            13 -> {
                MaxAdPlacer.c(target as MaxAdPlacer)
                return
            }

            14 -> {
                val alpha = target as AdRequestHelper
                CoroutineDelayKt.A(alpha.scope as TaskScope, null, null, DispatchingSuspendLambda(alpha, null, 1), 3)
                return
            }

            15 -> {
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2).destroy()
                return
            }

            16 -> {
                val alpha =
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.a_2
                // n is set to null before any early return, so it is null on every exit from this
                // branch.
                alpha.n = null
                // Nothing happens while detached or once l_2 is set. l_2 is assigned below on the
                // first successful lookup, so repeated runs after that return here.
                if (!alpha.isAttachedToWindow || alpha.l_2 != null)
                    return
                val alpha1 = alpha.e
                // e is invoked as a function when present. A null e and a null result from it both
                // end in the log-and-return below, leaving no live layer.
                val playerFactory = if (alpha1 != null)
                    alpha1() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2?
                else null
                if (playerFactory == null) {
                    MolocoLogger.info(
                        "BlurredVideoBg",
                        "[blur] no live factory — gap stays black (API < 31?)"
                    )
                    return
                }
                // Assigned before the TextureView check. Even when the player's view is not a
                // TextureView, later runs stop at the l_2 check above.
                alpha.l_2 = playerFactory
                val playerView = playerFactory.p()
                val textureView = playerView as? TextureView
                if (textureView == null) {
                    MolocoLogger.info(
                        "BlurredVideoBg",
                        "[blur] live player has no TextureView — gap stays black"
                    )
                } else {
                    MolocoLogger.info(
                        "BlurredVideoBg",
                        "[blur] bringing up live layer (api=${
                            Integer.valueOf(
                                Build.VERSION.SDK_INT
                            )
                        })"
                    )
                    // RenderEffect exists only from API 31. On older versions the view is added
                    // without blur.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // The same value is used as both the horizontal and the vertical blur
                        // radius.
                        val aspectRatio = (alpha.h / alpha.i).toFloat()
                        textureView.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(aspectRatio, aspectRatio, android.graphics.Shader.TileMode.CLAMP))
                    }
                    textureView.alpha = 1.0f
                    // -1 is MATCH_PARENT for both width and height, so the texture fills the
                    // container.
                    val layoutParams = FrameLayout.LayoutParams(-1, -1)
                    alpha.addView(textureView, layoutParams)
                    alpha.c(textureView)
                }
                // Without a TextureView the branch stops here: l_2 stays set and k is not
                // assigned.
                if (textureView == null)
                    return
                alpha.k = textureView
                playerFactory.a(alpha.a)
                playerFactory.r(alpha.p)
                alpha.a()
                val coroutineScope = alpha.m
                // Without a coroutine scope only the final launch is skipped; everything above has
                // already been applied.
                if (coroutineScope == null)
                    return
                CoroutineDelayKt.A(
                    coroutineScope, null, null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(
                        playerFactory,
                        alpha,
                        null,
                        21
                    ), 3
                )
                return
            }

            17 -> {
                TTAppEventLogger.g(target as DeeplinkCallbackWrapper)
                return
            }

            18 -> {
                // Runs the held runnable at most once and clears the field afterwards. If that
                // runnable throws, the field stays set.
                val alpha = target as PendingRunnableHolder
                val runnable = alpha.pendingRunnable
                if (runnable == null)
                    return
                runnable.run()
                alpha.pendingRunnable = null
                return
            }

            19 -> {
                ThemedDialogBuilder.handle(target as ThemedDialogBuilder)
                return
            }

            // Same flush countdown as branch 0. CodecFlushCallback and AsyncCodecCallback both
            // alias MediaCodec.Callback, so selectors 0 and 20 behave identically.
            20 -> {
                val alpha = target as CodecFlushCallback
                synchronized(alpha.lock) {
                    if (alpha.shutDown || --alpha.pendingFlushCount > 0L) return
                    if (alpha.pendingFlushCount < 0) {
                        val exception = IllegalStateException()
                        synchronized(alpha.lock) {
                            alpha.pendingException = exception
                        }
                    } else {
                        alpha.flushInternal()
                    }
                }
                return
            }

            21 -> {
                val alpha = target as MultipleMonthFragment
                // Returns before the binding is touched when the fragment has no view, or, on the
                // next lines, when the adapter or its months list is missing.
                if (alpha.view == null)
                    return
                val recyclerViewExtender = alpha.adapter ?: return
                val pagerContainer = recyclerViewExtender.months ?: return
                // Integer division splits the list height evenly across the months and drops the
                // remainder. Example: height 1000 with 6 months gives 166. An empty months list
                // makes the divisor zero, and this throws ArithmeticException.
                val rowHeight = alpha.requireBinding().recyclerView.height / pagerContainer.size
                // The comparison happens before rowHeight is overwritten, so needsResize is true
                // only when the computed height differs from the stored one.
                if (recyclerViewExtender.rowHeight != rowHeight)
                {
                    recyclerViewExtender.needsResize = true
                } else {
                    recyclerViewExtender.needsResize = false
                }
                recyclerViewExtender.rowHeight = rowHeight
                // showLunarDates is forced to false on every run. notifyDataSetChanged rebinds all
                // items whether or not the height changed.
                recyclerViewExtender.showLunarDates = false
                recyclerViewExtender.notifyDataSetChanged()
                return
            }

            22 -> {
                val alpha = target as VideoSurfaceHolder
                val surface = alpha.surface
                // Listeners hear that the surface is destroyed before the surface and its texture
                // are released, so they can stop using it first.
                if (surface != null) {
                    for (listener in alpha.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture = alpha.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are cleared last, so a second run finds nothing to notify or
                // release.
                alpha.surfaceTexture = null
                alpha.surface = null
                return
            }

            23 -> {
                // target!! throws NullPointerException for a null target. Otherwise
                // animateIcon(true) is invoked on whatever object is given, found by name and
                // primitive boolean parameter.
                ComposeNodeCalls.invoke(target!!, "animateIcon", arrayOf(Boolean::class.javaPrimitiveType), true)
                return
            }

            24 -> {
                val alpha = target as DropdownIconDelegate
                // The icon's checked state and the dirty flag both copy whether the popup is
                // showing at the moment this runs.
                val isPopupShowing = alpha.autoCompleteView.isPopupShowing
                alpha.setIconChecked(isPopupShowing)
                alpha.popupDirty = isPopupShowing
                return
            }

            // editText!! throws when the layout holds no EditText.
            25 -> {
                (target as TextInputLayout).editText!!.requestLayout()
                return
            }

            26 -> {
                Aq.a(target as Aq)
                return
            }

            27 -> {
                C0.a(target as C0)
                return
            }

            28 -> {
                Ej.a(target as Ej)
                return
            }

            else -> {
                // Every selector not matched above lands here, including negative values and
                // values above 28.
                Jj.a(target as Jj)
                return
            }
        }
    }
}
