// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that app.calendar.input's
// merged EventLambda calls: sends an event with a time; no network work here.
package ads_mobile_sdk

class EventRemoteSender {
    fun send(time: Long, payload: Any?, extras: Any?, immediate: Boolean) {}
}
