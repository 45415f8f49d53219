package ai

// Stands in for the Five ad SDK's click action of a creative (R8 name ai.o0_2; not served): b the
// action type (a da.e0_2 state), c the click URL, d the store URL.
class o0_2(@JvmField val b: Int, @JvmField val c: String?, @JvmField val d: String?)
