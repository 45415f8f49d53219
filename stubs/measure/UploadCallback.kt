// Stand-in for Google Analytics for Firebase's (play-services-measurement, not served) internal
// upload-finished callback interface.
package measure

interface UploadCallback {
    fun onUploadComplete(status: Int, error: Throwable?, response: ByteArray?)
}
