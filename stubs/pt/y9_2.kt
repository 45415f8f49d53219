// Stand-in for a Cronet callback task (R8 merged it into com.applovin.impl.y9_2; kind 19 hands the
// redirect to the request's callback; Cronet is not served). With no Cronet callback, it does nothing.
package pt

class y9_2(@JvmField val kind: Int, @JvmField val executor: Any?, @JvmField val info: Any?, @JvmField val location: Any?) : Runnable {
    override fun run() {}
}
