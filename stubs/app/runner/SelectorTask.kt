package app.runner

// Stands in for an ad SDK's merged task class (not served): the owner and the branch it runs; the
// branches do no work here.
class SelectorTask(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
