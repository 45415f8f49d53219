package app.cache.sync

// Stands in for the Five ad SDK's error value (not served; R8 name i8.k in other files): a kind, the
// error code (payload), a message and a cause, as callers build it: Dispatcher(24, code, null, null).
class Dispatcher(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val message: String?,
    @JvmField val cause: Throwable?
)
