package sa

// Stands in for the Five ad SDK's signal collector (R8 name sa.m_2; not served), as
// app.tasks2.TaggedRunnable updates it: the watermark source (b), the pending signal requests (f),
// the config version and remote config of the last config update (g, h) and the consent state (i).
class m_2(@JvmField val b: WatermarkSource) {
    fun interface WatermarkSource {
        fun c(): Any?
    }

    // A remote config update: its version (b) and the parsed config (c).
    class ConfigUpdate(@JvmField val b: Any?, @JvmField val c: Any?)

    @JvmField
    var f: MutableList<Any?> = ArrayList()

    @JvmField
    var g: Any? = null

    lateinit var h: eb.a_2

    @JvmField
    var i: mb.a_2? = null
}
