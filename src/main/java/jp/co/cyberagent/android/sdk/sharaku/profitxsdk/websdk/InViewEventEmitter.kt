/*
 * Polls whether a view is on screen and reports each result through the in-view or out-of-view
 * callbacks. start() moves an InViewStateMachine to CHECK_STARTED, and its callback creates a
 * Timer that calls emitEventIfNeeded about every interval seconds. Each tick measures the view on
 * the main thread and calls exactly one callback. Callers report callback results back through
 * onSuccessInView and onSuccessOutView. stop() reports a final out-of-view event and cancels the
 * timer.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.graphics.Rect
import android.view.View

import java.util.Timer
import java.util.TimerTask

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil

class InViewEventEmitter(
    internal val targetView: View,
    internal val rateOfArea: Float,
    private val interval: Float,
    internal val onInView: OnInView,
    internal val onOutView: OnOutView,
    internal val isForceTransition: Boolean
) {

    interface OnInView {
        fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect)
    }

    interface OnOutView {
        fun callback(isVisible: Boolean, targetViewRect: Rect, appVisibleRect: Rect)
    }

    /**
     * A null timer means no polling is running; the timer is read and written only under the
     * class-wide lock.
     */
    internal var timer: Timer? = null

    /**
     * Must be kept up to date by the owner; while false, every tick reports out of view.
     */
    var hasWindowFocus = false
    internal val stateMachine =
        InViewStateMachine(InViewStateChange.InViewEventState.INITIALIZING)

    /**
     * Turns the result of an in-view callback into a state-machine event, passing
     * isForceTransition through.
     */
    fun onSuccessInView(isCallbackSuccess: Boolean) {
        val stateChangeEvent: InViewStateChange.InViewEventState = when (isCallbackSuccess) {
            true -> {
                InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_SUCCEEDED
            }
            false -> {
                InViewStateChange.InViewEventState.IN_VIEW_CALLBACK_FAILED
            }
        }

        stateMachine.transitionToIfNeeded(
            to = stateChangeEvent,
            forceTransition = isForceTransition
        )
    }

    fun onSuccessOutView(isCallbackSuccess: Boolean) {
        val stateChangeEvent: InViewStateChange.InViewEventState = when (isCallbackSuccess) {
            true -> {
                InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_SUCCEEDED
            }
            false -> {
                InViewStateChange.InViewEventState.OUT_VIEW_CALLBACK_FAILED
            }
        }

        stateMachine.transitionToIfNeeded(
            to = stateChangeEvent,
            forceTransition = isForceTransition
        )
    }

    fun start() {
        val stateChangeEvent = InViewStateChange.InViewEventState.CHECK_STARTED
        stateMachine.transitionToIfNeeded(
            to = stateChangeEvent,
            ifCallback = object : InViewStateMachine.Callback {
                override fun callback() {
                    // The lock is the class object, so it is shared by every emitter instance. The
                    // null check stops a repeated start from adding a second timer.
                    synchronized(InViewEventEmitter::class.java) {
                        if (timer == null) {
                            timer = Timer()
                            timer?.schedule(
                                object : TimerTask() {
                                    override fun run() {
                                        emitEventIfNeeded()
                                    }
                                },
                                10,
                                (interval * 1000).toLong()
                            )
                        }
                    }
                }
            },
            forceTransition = isForceTransition
        )
    }

    fun stop() {
        // The timer is cancelled even when the state machine skips the stop callback.
        synchronized(InViewEventEmitter::class.java) {
            stateMachine.transitionToIfNeeded(
                to = InViewStateChange.InViewEventState.CHECK_STOPPED,
                ifCallback = object : InViewStateMachine.Callback {
                    override fun callback() {
                        // Rect() is all zeros, so listeners get empty rectangles on stop.
                        val zeroRect = Rect()
                        onOutView.callback(
                            isVisible = false,
                            targetViewRect = zeroRect,
                            appVisibleRect = zeroRect
                        )
                    }
                },
                forceTransition = isForceTransition
            )

            timer?.cancel()
            timer = null
        }
    }

    fun emitEventIfNeeded() {
        // Timer ticks run on a background thread, and view geometry must be read on the main
        // thread.
        PFXThreadUtil.getInstance().runOnMainThread {
            val targetViewRect = Rect()
            val appVisibleRect = Rect()
            targetView.getWindowVisibleDisplayFrame(appVisibleRect)
            val isShown = targetView.getGlobalVisibleRect(targetViewRect)

            // the view counts as in view when the visible share of its area reaches rateOfArea
            val viewArea = targetView.width.toFloat() * targetView.height
            // Example: a 100x200 view with a 100x100 visible rectangle gives 10000 / 20000 = 0.5,
            // which is in view when rateOfArea is 0.5.
            val visibleArea = targetViewRect.width().toFloat() * targetViewRect.height()
            // The viewArea > 0 check keeps a zero-size view out of view instead of dividing by
            // zero.
            val isVisible = hasWindowFocus && isShown && viewArea > 0 &&
                visibleArea / viewArea >= rateOfArea

            // A callback fires on every tick, not only when visibility changes.
            if (isVisible) {
                onInView.callback(
                    isVisible = true,
                    targetViewRect = targetViewRect,
                    appVisibleRect = appVisibleRect
                )
            } else {
                onOutView.callback(
                    isVisible = false,
                    targetViewRect = targetViewRect,
                    appVisibleRect = appVisibleRect
                )
            }
        }
    }
}
