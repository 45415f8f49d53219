// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// result logging.
package ads_mobile_sdk

object xs3 {
    @JvmStatic
    fun a(result: sp_2, report: Boolean) {}

    /** Logs message at the given priority (common.AdRenderTask; logs nothing here). */
    @JvmStatic
    fun a(priority: Int, message: String, error: Throwable?) {}
}
