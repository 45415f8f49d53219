// Stand-in for the WebView support-library boundary interface of androidx.webkit (not on the
// registry this build reaches): the timing getters that the start-up result reads.
package org.chromium.support_lib_boundary

interface WebViewStartUpResultBoundaryInterface {
    fun getTotalTimeInUiThreadMillis(): Long?
    fun getMaxTimePerTaskInUiThreadMillis(): Long?
}
