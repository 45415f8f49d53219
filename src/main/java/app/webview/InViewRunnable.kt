/*
 * Carries one in-view update to run later, with type recording which constructor built it. Type 0
 * asks the emitter's state machine to move to an in-view or out-of-view emit state. Type 1 pushes
 * the rectangles into the ad's web view and notifies its listener. All fields are set in the
 * constructors and only read in run.
 */
package app.webview

import android.graphics.Rect

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.InViewEventEmitter
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.`InViewEventEmitter$emitEventTransition$1$executeCallback$1`
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.InViewStateChange
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.PFXJSBridge
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.PFXNativeAdWebView
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk.PFXResponsiveAdView

/**
 * Reports an in-view change either through an [InViewEventEmitter] (type 0)
 * or to the web view of a [PFXResponsiveAdView] (type 1).
 */
class InViewRunnable : Runnable {

    constructor(
        view: PFXResponsiveAdView,
        inView: Boolean,
        triggerInViewEvent: Boolean,
        targetViewRect: Rect,
        appVisibleRect: Rect
    ) {
        type = 1
        owner = view
        isInView = inView
        this.targetViewRect = targetViewRect
        this.appVisibleRect = appVisibleRect
        this.triggerInViewEvent = triggerInViewEvent
    }

    constructor(
        inView: Boolean,
        emitter: InViewEventEmitter,
        triggerInViewEvent: Boolean,
        targetViewRect: Rect,
        appVisibleRect: Rect
    ) {
        type = 0
        isInView = inView
        owner = emitter
        this.triggerInViewEvent = triggerInViewEvent
        this.targetViewRect = targetViewRect
        this.appVisibleRect = appVisibleRect
    }

    override fun run() {
        // Any type other than 0 takes the web view path, which only the first constructor sets up.
        when (type) {
            0 -> {
                val inView = isInView
                val emitter = owner as InViewEventEmitter
                val triggerEvent = triggerInViewEvent
                val targetRect = targetViewRect
                val visibleRect = appVisibleRect
                // isInView alone chooses the target emit state.
                val state = when (inView) {
                    true -> InViewStateChange.InViewEventState.IN_VIEW_TO_EMIT
                    false -> InViewStateChange.InViewEventState.OUT_VIEW_TO_EMIT
                }
                // The callback captures the same five values read above.
                val callback = `InViewEventEmitter$emitEventTransition$1$executeCallback$1`(
                    inView,
                    emitter,
                    triggerEvent,
                    targetRect,
                    visibleRect
                )
                // Locking on the emitter class makes transitions from every emitter run one at a
                // time. Nothing happens while emitter.timer is null.
                synchronized(InViewEventEmitter::class.java) {
                    if (emitter.timer != null) {
                        emitter.stateMachine.transitionToIfNeeded(state, null, callback, null, emitter.isForceTransition)
                    }
                }
            }

            else -> {
                val view = owner as PFXResponsiveAdView
                val inView = isInView
                val targetRect = targetViewRect
                val visibleRect = appVisibleRect
                val triggerEvent = triggerInViewEvent
                // When d is null, nothing is updated and no listener is called.
                val webView: PFXNativeAdWebView? = view.d
                webView?.let { wv ->
                    PFXJSBridge.updateInViewRect(inView, targetRect, visibleRect, wv)
                    // triggerInViewEvent, not isInView, chooses which listener method runs. A null
                    // i skips the call.
                    if (triggerEvent) {
                        view.i?.onSuccessInView(true)
                    } else {
                        view.i?.onSuccessOutView(true)
                    }
                }
            }
        }
    }

    @JvmField
    val type: Int

    @JvmField
    val isInView: Boolean

    /**
     * Holds an InViewEventEmitter when type is 0 and a PFXResponsiveAdView when type is 1. run
     * casts it to match.
     */
    @JvmField
    val owner: Any

    @JvmField
    val targetViewRect: Rect

    @JvmField
    val appVisibleRect: Rect

    @JvmField
    val triggerInViewEvent: Boolean
}
