package app.client

// Stands in for Cronet's request-metrics reporter (not on the class path): the request session with
// its traffic logger, and the traffic info it reports. Nothing is sent anywhere.
class Reporter(@JvmField val session: Session) {
    fun trafficInfo(): Any? = null

    class Session(@JvmField val trafficLogger: TrafficLogger, @JvmField val requestInfo: Any?)

    fun interface TrafficLogger {
        fun log(requestInfo: Any?, trafficInfo: Any?)
    }
}
