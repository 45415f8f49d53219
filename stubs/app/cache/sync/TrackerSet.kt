package app.cache.sync

// Stands in for an ad SDK's tracker set (not served): the queue its flush task goes to.
class TrackerSet(@JvmField val taskQueue: Any)
