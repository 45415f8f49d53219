// Stand-in for the Moloco SDK's media stream status (Moloco is not served), for the members that
// the R8-merged i8.g_2 (chunked media downloader) and its readers use: d_2 = the finished file,
// e_2 = a failed download with its error, f_2 = in progress (b: a bytes of b; common.AdRenderTask); c_2 holds the download's latest status (a) and the
// listener (d) told of each new one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

sealed class MediaStreamStatus

class d_2(@JvmField val a: File) : MediaStreamStatus()

class e_2(@JvmField val a: Any?) : MediaStreamStatus()

class f_2(@JvmField val b: Progress) : MediaStreamStatus() {
    class Progress(@JvmField val a: Long, @JvmField val b: Long)
}

class c_2 {
    @JvmField var a: MediaStreamStatus? = null
    @JvmField var c: Any? = null
    @JvmField var d: ((MediaStreamStatus) -> Unit)? = null
    @JvmField var e: Any? = null

    fun a(status: MediaStreamStatus) {
        a = status
        d?.invoke(status)
    }
}
