// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the coroutine that destroys a failed engine.
package ads_mobile_sdk

class b31(@JvmField val a: r31, @JvmField val b: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
