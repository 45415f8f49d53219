// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a message forwarder; c receives (name, message).
package ads_mobile_sdk

class gp3(@JvmField val c: Sink) {
    fun interface Sink {
        fun a(name: String, message: String)
    }
}
