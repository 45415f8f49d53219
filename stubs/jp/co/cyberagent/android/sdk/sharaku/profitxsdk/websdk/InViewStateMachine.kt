// Stand-in for ProFitX's in-view state machine (CyberAgent ProFitX SDK, not served): a move to a
// new state (or any move when forced) is taken and runs ifCallback; otherwise elseCallback runs.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

class InViewStateMachine(var state: InViewStateChange.InViewEventState) {
    interface Callback {
        fun callback()
    }

    fun transitionToIfNeeded(
        to: InViewStateChange.InViewEventState,
        beforeCallback: Callback? = null,
        ifCallback: Callback? = null,
        elseCallback: Callback? = null,
        forceTransition: Boolean = false,
    ) {
        beforeCallback?.callback()
        if (forceTransition || state != to) {
            state = to
            ifCallback?.callback()
        } else {
            elseCallback?.callback()
        }
    }
}
