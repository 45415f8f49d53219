package app.http

// Part of the library code merged into app.util3.SharedUtils (Ktor's HttpTimeout capability).
class TimeoutSettings {
    var requestTimeoutMillis: Long? = null

    companion object {
        fun checkValue(value: Long?) {
            require(value == null || value > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" }
        }
    }
}

object TimeoutFeature {
    val KEY = "TimeoutPlugin"
}
