package eb

// Stands in for the Five ad SDK's slot config entry (R8 name eb.c_2; not served): "i", "chk",
// "alna", the sound state and "adcv".
class c_2(
    @JvmField val a: String,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: Int,
    @JvmField val e: Double,
)
