/*
 * Runs one of twelve numbered tasks, or a default, picked by the kind given at construction,
 * against the untyped target. Each branch casts target to the type it needs, so pairing a kind
 * with the wrong target fails with a ClassCastException only when run is called. Kind 8 loads
 * emoji metadata from a fetched font and reports success or failure to the loader's callback.
 * Other kinds update ad visibility, refresh a month view, deliver a player message, notify billing
 * callbacks, or just invoke a function or runnable. The private extensions at the end reach the
 * emoji loader's private fields and methods by name for kind 8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priridor

import android.graphics.Rect
import android.os.Process
import android.os.Trace

import androidx.webkit.WebViewCompat
import futures.LegacyCoroutineWorker as CoroutineWorker

import com.google.android.gms.internal.measurement.u0_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.general.textsize.ChooseTextSizeFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

import app.calendar.dispatch.MultiActionSupplier

import com.revenuecat.purchases.common.Config as LogConfig

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.PFXLifecycleHandler
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.InViewEventEmitter
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.InViewEventEmitterUtil
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.InViewRateAndRect
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.PFXJSBridge
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.PFXResponsiveAdView

import java.nio.MappedByteBuffer

import ads.loader.ResourceHolder
import app.purchases.BillingHandler

import app.analytics2.ServiceDispatcher

import androidx.media3.exoplayer.PlayerMessage.Sender as PlayerInternal
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.ExoPlaybackException as PlayerException

import adapter.MonthAdapter
import adapter.SettingsState

import androidx.core.provider.FontsContractCompat as TypefaceBuilder

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as InitCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import android.content.Context
import app.ui.internal.ComposeNodeCalls

import com.revenuecat.purchases.LogLevel

import app.webview.InViewRunnable

import futures.StopReason

import kotlin.jvm.functions.Function0 as Action

import androidx.media3.common.util.Log as Logger

import session.SessionCoordinator
import session.SessionAction

import androidx.emoji2.text.MetadataRepo

import androidx.core.graphics.TypefaceCompatUtil as FontFiles

/**
 * target is only cast inside run, and a kind outside 0 to 11 falls to the default branch, which
 * invokes target as a function.
 */
internal class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * Builds a kind 1 task that delivers message when run.
     */
    constructor(sender: PlayerInternal, message: PlayerMessage) : this(message, 1)

    override fun run() {
        when (kind) {
            8 -> {  // builds the emoji metadata from the requested font
                val i = target as InitCallback
                // A null callback ends the task before any font is fetched, so neither callback
                // nor cleanUp runs.
                synchronized(i.lock) { if (i.callback == null) return }
                try {
                    // Fetching sits inside the outer try, so any failure here, including a bad
                    // cast of the result, is reported through onFailed.
                    val result = i.fetchFont()
                    val status = result.resultCode
                    if (status == 2) {
                        synchronized (i.lock) {
                        }
                    }
                    // Any code other than 0 becomes an exception on the failure path; status 1,
                    // for example, reaches onFailed with the message "fetchFonts result is not OK.
                    // (1)".
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    var metadataRepo: MetadataRepo? = null
                    try {
                        // Each beginSection is paired with an endSection in a finally block, so
                        // the trace sections stay nested and closed even when opening the file
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.buildTypeface(i.context, null, arrayOf(result))
                        val buffer: MappedByteBuffer? = FontFiles.mmap(i.context, null, result.uri) as MappedByteBuffer?
                        if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadataRepo = MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so if it was cleared after the
                    // first check, the result is dropped and not delivered.
                    synchronized (i.lock) {
                        i.callback?.onLoaded(metadataRepo!!)
                    }
                    i.cleanUp()
                } catch (t: Throwable) {
                    synchronized (i.lock) {
                        i.callback?.onFailed(t)
                    }
                    i.cleanUp()
                }
            }

            7 -> {
                val agsResponsiveAdView = target as PFXResponsiveAdView
                val jsString = agsResponsiveAdView.l_2
                // The bridge script is fetched only while the field is null or empty, so later
                // runs keep the stored value.
                if (jsString == null || jsString.isEmpty()) {
                    agsResponsiveAdView.l_2 =
                        PFXJSBridge.getInstance().getPFXBridgeJSString(agsResponsiveAdView.context)
                }
            }
            6 -> {
                val eventEmitter = target as InViewEventEmitter
                val lastRateOfArea = eventEmitter.rateOfArea
                var rateAndRect: InViewRateAndRect = InViewRateAndRect.empty
                // Outside the foreground the rate stays at the empty value, so comparing it with
                // the last rate can still produce an out-view event.
                if (PFXLifecycleHandler.isApplicationInForeground()) {
                    rateAndRect = InViewEventEmitterUtil.calcInViewRateAndRect(eventEmitter.targetView)
                }

                val isFocused = eventEmitter.hasWindowFocus && rateAndRect.currentInViewRate > 0
                val rect: Rect = rateAndRect.targetViewRect
                val visibleRect: Rect = rateAndRect.appVisibleRect
                // Out-view is tested first, so one run posts at most one InViewRunnable, and none
                // when neither check matches the change from lastRateOfArea.
                if (InViewEventEmitterUtil.isOutView(rateAndRect.currentInViewRate, lastRateOfArea)) {
                    PFXThreadUtil.getInstance().runOnSubThread(InViewRunnable(false, eventEmitter,
                        isFocused, rect, visibleRect))
                } else if (InViewEventEmitterUtil.isInView(rateAndRect.currentInViewRate, lastRateOfArea)) {
                    PFXThreadUtil.getInstance().runOnSubThread(InViewRunnable(true, eventEmitter,
                        isFocused, rect, visibleRect))
                }
            }
            5 -> {
                val mDayHolder2 = target as MonthAdapter
                // The threshold is 5 × 60 × 1000 = 300,000: a value of 299,999 leaves everything
                // untouched, while 300,000 or more marks the state refreshing and resets the
                // counter to 0.
                if (mDayHolder2.lastSyncTime >= 5 * 60 * 1000) {
                    val settingsState = mDayHolder2.holder.state as SettingsState
                    settingsState.isRefreshing = true
                    mDayHolder2.lastSyncTime = 0
                }
            }
            4 -> {
                val biConsumerListener = target as WebViewCompat.WebViewStartUpCallback
                val service = ServiceDispatcher(28)
                biConsumerListener.onSuccess(service)
            }

            3 -> {
                val sessionCoordinator = target as SessionCoordinator
                // The action is dispatched before the monitor is released; if dispatch throws,
                // release is not reached.
                sessionCoordinator.dispatch(sessionCoordinator.currentSession(), 1028, SessionAction(1))
                sessionCoordinator.monitor.release()
            }

            2 -> {
                val chooseTextSizeFragment = target as ChooseTextSizeFragment
                // The dialog is built only while the fragment has a view, so a run after its view
                // is gone does nothing.
                if (chooseTextSizeFragment.view != null) {
                    val dialog = d_2.z0(chooseTextSizeFragment.requireContext(),
                        chooseTextSizeFragment.getString(R.string.welcome_message),
                        MultiActionSupplier(12)
                    )
                    ComposeNodeCalls.setField(chooseTextSizeFragment, "dialog", dialog)  // the fragment's private ConfirmDialog, not DialogFragment.getDialog()
                }
            }
            1 -> {
                val message = target as PlayerMessage
                try {
                    synchronized(message) {
                    }
                    try {
                        // The handler runs on the calling thread, and markAsProcessed(true) sits
                        // in finally so the message is marked even when handleMessage throws.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    // The player exception is logged, then rethrown wrapped in a RuntimeException,
                    // so the failure still ends the run.
                    Logger.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            0 -> {
                val store = target as BillingHandler
                val level = LogLevel.DEBUG
                // Enum compareTo follows declaration order, so the line is logged only when the
                // configured level sorts at or before DEBUG.
                if (LogConfig.logLevel.compareTo(level) <= 0) {
                    u0_2.u(level, StringBuilder("[Purchases] - "), "tag",
                        "PririDorBillingAbstract: Starting connection")
                }
                // The callback is read under the store's lock but invoked after the lock is
                // released; when it is null nothing is called.
                val callback = synchronized(store) { store.purchaseCallback }
                callback?.onConnected()
            }
            9 -> {
               val monitor = target as CoroutineWorker
                // The safe cast yields null for any value that is not a StopReason, and then the
                // branch does nothing more.
                val reason = monitor.f.a as? StopReason
                if (reason != null) {
                    monitor.e.g(null)
                }
            }

            // Kind 10 and every unlisted kind both invoke target as a no-argument function and
            // discard its result.
            10 -> (target as Action<*>).invoke()

            // A null target skips the branch and leaves the thread priority unchanged; otherwise
            // priority 5 is set on the calling thread and stays after it.run returns.
            11 -> (target as Runnable?)?.let {
                Process.setThreadPriority(5)
                it.run() }

            else -> (target as Action<*>).invoke()
        }
    }
}

// FontRequestEmojiCompatConfig.FontRequestMetadataLoader's private state and steps, which R8 made
// reachable from its merged load task (kind 8).
private val InitCallback.lock get() = ComposeNodeCalls.getField(this, "mLock")!!
private val InitCallback.callback get() = ComposeNodeCalls.getField(this, "mCallback") as MetadataRepoLoaderCallback?
private val InitCallback.context get() = ComposeNodeCalls.getField(this, "mContext") as Context
/**
 * retrieveFontInfo is called by name with no arguments, and its result is cast to FontInfo.
 */
private fun InitCallback.fetchFont() = ComposeNodeCalls.invoke(this, "retrieveFontInfo", arrayOf()) as TypefaceBuilder.FontInfo
/**
 * Runs after both success and failure in kind 8, but not when the task returns early on a null
 * callback.
 */
private fun InitCallback.cleanUp() {
    ComposeNodeCalls.invoke(this, "cleanUp", arrayOf())
}
