// Stand-in for the next-gen Google Mobile Ads SDK's R8-renamed screen-state monitor ra3 (not served), as
// app.network.EventReceiver (kind 1) drives it: d = the shared instance, b = screen off, c = its listener,
// a(screenOff, listener) = report the change. Reports nothing, no network.
package ads_mobile_sdk

class ra3 {
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null

    fun a(screenOff: Boolean, listener: Any?) {}

    companion object {
        @JvmField val d: ra3 = ra3()
    }
}
