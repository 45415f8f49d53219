package request

// Stands in for the Five ad SDK's signal request (not served): the slot it asks for.
class SignalRequest(@JvmField val slotId: String?)
