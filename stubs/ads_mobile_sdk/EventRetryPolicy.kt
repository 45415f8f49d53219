// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that app.calendar.input's
// merged EventLambda polls: updated with the current time, then flushed; both do nothing here.
package ads_mobile_sdk

class EventRetryPolicy {
    fun update(now: Long) {}

    fun flush() {}
}
