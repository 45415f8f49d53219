// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that app.calendar.input's
// merged EventLambda calls: schedules its delayed event for a time; nothing is scheduled here.
package ads_mobile_sdk

class EventDelayer {
    fun schedule(time: Long) {}
}
