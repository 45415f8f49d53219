package ia

// Stands in for the Five ad SDK's ad markup (R8 name ia.a_2; not served): b the custom layout
// config, c the fullscreen config.
class a_2(@JvmField val b: Any?, @JvmField val c: Any?)
