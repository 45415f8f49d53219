// Stand-in for Cronet's RequestFinishedInfo.Listener (R8 name pt.d1_2; Cronet is not served).
package pt

fun interface d1_2 {
    fun onRequestFinished(requestInfo: l?)
}
