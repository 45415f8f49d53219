// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that
// app.io.PurchaseTask uses: the session registry; e holds the sessions, f receives every event.
package ads_mobile_sdk

class aq1(@JvmField val f: p9_2.Receiver) {
    @JvmField val e: MutableMap<Any, p9_2> = LinkedHashMap()
}
