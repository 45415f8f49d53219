// Stands in for the Moloco client-metrics recorder under the names the crash reporter uses (see c_2):
// the recorder type and the shared instance MetricsRecorders.get() hands out. Records nothing.
package com.moloco.sdk.acm.recorder

typealias MetricsRecorder = c_2

object MetricsRecorders {
    private val shared = c_2()

    @JvmStatic
    fun get(): MetricsRecorder = shared
}
