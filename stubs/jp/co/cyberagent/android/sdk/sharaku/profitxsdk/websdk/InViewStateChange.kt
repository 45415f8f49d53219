// Stand-in for ProFitX's in-view event states (CyberAgent ProFitX SDK, not served).
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

object InViewStateChange {
    enum class InViewEventState {
        INITIALIZING,
        CHECK_STARTED,
        CHECK_STOPPED,
        IN_VIEW_TO_EMIT,
        OUT_VIEW_TO_EMIT,
        IN_VIEW_CALLBACK_SUCCEEDED,
        IN_VIEW_CALLBACK_FAILED,
        OUT_VIEW_CALLBACK_SUCCEEDED,
        OUT_VIEW_CALLBACK_FAILED,
    }
}
