// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that R8 placed under this
// name; the R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 passes t_2.a as the
// attributes of its native-engine trace span (ads_mobile_sdk.hs3): an empty attribute list.
package app.calendar.util

object t_2 {
    @JvmField val a: List<Any?> = emptyList()
}
