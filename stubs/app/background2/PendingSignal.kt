package app.background2

// Stands in for the Five ad SDK's pending signal collection (not served): its deadline and callback,
// and (as DispatchTask queues it) the request and the listener of the collected slot.
class PendingSignal(@JvmField val deadline: Long, @JvmField val callback: LoadCallback) {
    @JvmField
    var request: Any? = null
    @JvmField
    var listener: SignalCollectListener? = null

    constructor(request: Any?, deadline: Long, listener: SignalCollectListener, callback: LoadCallback) : this(deadline, callback) {
        this.request = request
        this.listener = listener
    }
}
