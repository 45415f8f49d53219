package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.graphics.Rect

/**
 * Runs when the emitter's state machine takes an in-view or out-view transition: the matching
 * listener gets isVisible (the view had window focus and a visible part) and both rects.
 */
class `InViewEventEmitter$emitEventTransition$1$executeCallback$1`(
    private val isInView: Boolean,
    private val emitter: InViewEventEmitter,
    private val isVisible: Boolean,
    private val targetViewRect: Rect,
    private val appVisibleRect: Rect,
) : InViewStateMachine.Callback {
    override fun callback() {
        if (isInView) {
            emitter.onInView.callback(isVisible, targetViewRect, appVisibleRect)
        } else {
            emitter.onOutView.callback(isVisible, targetViewRect, appVisibleRect)
        }
    }
}
