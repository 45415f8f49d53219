// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that app.calendar.input's
// merged EventLambda calls: a stored value reference and handle, updated with a time.
package ads_mobile_sdk

class EventStreamSource(@JvmField val valueRef: Any?, @JvmField val handle: Any?) {
    fun updateValue(valueRef: Any?, handle: Any?, time: Long) {}
}
