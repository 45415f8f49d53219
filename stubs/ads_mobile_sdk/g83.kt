// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// an SDK service passed to the engine holder.
package ads_mobile_sdk

class g83 {
    companion object {
        /** Opens a trace named name with tags and metrics (common.AdRenderTask). */
        @JvmStatic
        fun a(tracer: g83?, name: s11, tags: List<String>, metrics: Any?): hs3 = hs3()
    }
}
