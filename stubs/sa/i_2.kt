package sa

import app.cache.sync.Dispatcher

// Stands in for the Five ad SDK's pending signal request (R8 name sa.i_2; not served): the request
// (a, with its slot id b), the callback that gets the collected slot (c) and the one that gets a
// failure (d).
class i_2(@JvmField val a: Request, @JvmField val c: SlotCallback, @JvmField val d: FailureCallback) {
    class Request(@JvmField val b: String?)

    fun interface SlotCallback {
        fun a(slot: nd.h_2)
    }

    fun interface FailureCallback {
        fun a(error: Dispatcher)
    }
}
