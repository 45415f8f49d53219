// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// starts (kind 0) or finishes (kind 1) an Open Measurement session (does nothing here).
package ads_mobile_sdk

class id2(@JvmField val a: p9_2, @JvmField val b: Int) : () -> Unit {
    override fun invoke() {}
}
