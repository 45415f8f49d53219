package app.background2

// Stands in for the Five ad SDK's pending load (not served): the object it reports to.
class Pending(@JvmField val target: Any?)
