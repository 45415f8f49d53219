// Stand-in for the Play HSDP service UI callback (not served), as i8.g_2 implements it for
// HsdpShimActivity: the service UI was shown, dismissed, or failed.
package jh

import android.os.Bundle

interface a_2 {
    fun onShown(uiShown: Bundle)
    fun onDismissed(result: Bundle)
    fun onError(error: Bundle)
}
