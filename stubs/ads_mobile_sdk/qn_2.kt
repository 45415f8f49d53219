// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// the app state with the loaded (d) and showing (e) ad counters per request type.
package ads_mobile_sdk

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class qn_2 {
    @JvmField val d = ConcurrentHashMap<j53, AtomicInteger>()
    @JvmField val e = ConcurrentHashMap<j53, AtomicInteger>()
}
