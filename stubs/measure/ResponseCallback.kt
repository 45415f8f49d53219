// Stand-in for Google Analytics for Firebase's (play-services-measurement, not served) internal
// network response callback interface.
package measure

interface ResponseCallback {
    fun onResponse(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?)
}
