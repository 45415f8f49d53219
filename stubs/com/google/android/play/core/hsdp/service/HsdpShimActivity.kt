// Stand-in for Play's HSDP shim activity (com.google.android.play.core.hsdp, not served): only the
// fields the merged UI callbacks in i8.g_2 read and write.
package com.google.android.play.core.hsdp.service

import android.app.Activity

open class HsdpShimActivity : Activity() {
    @JvmField var a: Any? = null // the pending request
    @JvmField var b = false // whether the service UI has been shown
}
