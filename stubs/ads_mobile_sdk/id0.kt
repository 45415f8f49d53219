// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// the SDK's dependency component; only the providers g_2's kind-2 constructor reads.
package ads_mobile_sdk

class id0 {
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var j: Any? = null
    @JvmField var s: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var D: Any? = null
}
