package ea

// Stands in for the Five ad SDK's click start/end notice (R8 name ea.l; not served): kind 0 before
// a click is handled, kind 1 after. The stand-in reporter has no listeners, so it does nothing.
class l(private val reporter: m_2, private val kind: Int) : Runnable {
    override fun run() {}
}
