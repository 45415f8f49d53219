// Stand-in for an R8-merged clock of the Moloco SDK (not served; kind 23 = the crash uploader's):
// answers the current time in milliseconds.
package ah

class e_2(@JvmField val kind: Int) : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
