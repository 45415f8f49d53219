package el

// Stands in for an R8-merged Five ad SDK runnable (R8 name el.m0_2; not served); kind 14 is the
// load timeout, which the stand-in leaves to the load's own error path.
class m0_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
