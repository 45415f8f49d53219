package app.tasks2

// Stands in for an ad SDK's pending-operation counter (not served): the count and the listener told
// when it reaches zero.
class PendingCounter(@JvmField var count: Int, @JvmField val listener: Listener) {
    fun interface Listener {
        fun onFinished()
    }
}
