// Stand-in for the next-gen Google Mobile Ads SDK's merged exception class `i4_2` (not served; an R8
// collision rename). The app throws it for an unexpected `when` branch (`i4_2(0, 0)`, as Kotlin's
// NoWhenBranchMatchedException) and to wrap a start-up failure (`i4_2(cause)`).
package ads_mobile_sdk

class i4_2 : RuntimeException {
    constructor(kind: Int, unused: Int) : super()
    constructor(cause: Throwable) : super(cause)
}
