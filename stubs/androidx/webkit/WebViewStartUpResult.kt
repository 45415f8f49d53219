// Stand-in for androidx.webkit's WebViewStartUpResult (androidx.webkit is not on the registry this
// build reaches): the start-up timing result, only the getters that callers implement.
package androidx.webkit

interface WebViewStartUpResult {
    fun getTotalTimeInUiThreadMillis(): Long?
    fun getMaxTimePerTaskInUiThreadMillis(): Long?
    fun getNonUiThreadBlockingStartUpLocations(): List<*>?
    fun getUiThreadBlockingStartUpLocations(): List<*>?
}
