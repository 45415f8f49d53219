package app.background2

import android.os.Handler

// Stands in for the Five ad SDK's signal-collection context (not served): the handler it posts on,
// the polling interval and the collections still waiting; for app.background2.DispatchTask also
// its event counter, consent, watermark source, slot registry and last collection time.
class SignalContext(@JvmField val handler: Handler, @JvmField val interval: Long) {
    @JvmField
    var pending: MutableList<PendingSignal> = ArrayList()
    val retryDelayMillis get() = interval
    val pendingRequests get() = pending
    @JvmField
    var mAggregator = SignalEvents()
    @JvmField
    var consentChecker: SignalConsent? = null
    @JvmField
    var stateSource = SignalWatermarks()
    @JvmField
    var slotRegistry = SlotRegistry(emptyList(), 0L)
    @JvmField
    var lastCollectionTime = 0L
}

/** The Five ad SDK's collection event counter (stand-in: records nothing). */
class SignalEvents {
    fun record(event: Int) {}
}

/** The Five ad SDK's consent state: whether the user is under GDPR. */
class SignalConsent(@JvmField val gdprUser: Boolean) {
    fun isGdprUser() = gdprUser
}

/** The Five ad SDK's watermark source (stand-in: no watermarks). */
class SignalWatermarks {
    fun snapshot(): Any? = null
}

/** The Five ad SDK's slot list from its remote config and the config's refresh interval. */
class SlotRegistry(@JvmField val aggregator: List<eb.c_2>, @JvmField val refreshIntervalMillis: Long)

/** The Five ad SDK's listener of a collected signal slot. */
interface SignalCollectListener {
    fun onCollected(slot: Any?)
}
