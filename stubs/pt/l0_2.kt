// Stand-in for a Cronet JavaUrlRequest step task (R8 name pt.l0_2, kind 2 the read step; Cronet is
// not served). With no Cronet underneath, it reads nothing.
package pt

class l0_2(@JvmField val request: v0_2, @JvmField val buffer: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
