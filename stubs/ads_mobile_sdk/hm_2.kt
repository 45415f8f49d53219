// Stand-in for a next-gen Google Mobile Ads SDK internal (not served): the default of a duration
// flag, as the merged EventDeleteSuspend and SuspendingAction read it.
package ads_mobile_sdk

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object hm_2 {
    fun e(value: Long, unit: DurationUnit, name: String): Duration = value.toDuration(unit)
}
