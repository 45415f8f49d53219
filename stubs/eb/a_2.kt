package eb

// Stands in for the Five ad SDK's parsed remote config (R8 name eb.a_2; not served): slot entries
// ("ds"), "sn", "dssms", "dovd", "rdy", the "sdms" settings and the remote log level.
class a_2(
    @JvmField val a: List<Any?>,
    @JvmField val b: Boolean,
    @JvmField val c: Long,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: b_2,
    @JvmField val g: Int,
)
