// Stand-in for a next-gen Google Mobile Ads SDK internal (not served): the activity-delegate
// registry that EventDeleteSuspend.removeAfterDelay clears; its flags always give the default.
package ads_mobile_sdk

class k0 {
    val b = Flags()
    val d = HashMap<Int, Any?>()

    class Flags {
        fun a(name: String, default: Any?, source: Any?): Any? = default
    }
}
