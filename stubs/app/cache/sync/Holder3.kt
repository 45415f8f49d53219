package app.cache.sync

// Stands in for the Five ad SDK's ad-activity launch timeout holder (not served): the launcher
// callback, cleared once it has had its result.
class Holder3 {
    @JvmField
    var callback: Any? = null
}
