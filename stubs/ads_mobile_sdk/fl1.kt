// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the loaded engine holder.
package ads_mobile_sdk

import kotlinx.coroutines.CoroutineScope

class fl1(
    @JvmField val a: r31,
    @JvmField val b: CoroutineScope,
    @JvmField val c: CoroutineScope,
    @JvmField val d: g83,
    @JvmField val e: ex0,
    @JvmField val f: Boolean,
)
