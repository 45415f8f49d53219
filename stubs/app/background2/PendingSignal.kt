package app.background2

// Stands in for the Five ad SDK's pending signal collection (not served): its deadline and callback.
class PendingSignal(@JvmField val deadline: Long, @JvmField val callback: LoadCallback)
