// Stands in for the Moloco VAST ad loader (not served), the fields common.AdRenderTask and
// app.calendar.input.VastLoadCoroutine read: g the load result, h whether loaded, k_2 the
// load-to-show timer, l_2 the storage bucket at load, c.c the media download statuses; a the ad's
// bid response source (i().g() the response, m() its OpenRTB part), b reports a failed load.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamStatus
import kotlinx.coroutines.flow.MutableStateFlow

class p_2(@JvmField val c: Media, @JvmField val f: Any?) {
    lateinit var g: n0_2
    @JvmField val h = MutableStateFlow(false)
    @JvmField var k_2: Any? = null
    @JvmField var l_2: String? = null
    @JvmField var a: Source = Source()

    class Source {
        fun i(): Source = this

        fun g(): Response? = null
    }

    class Response {
        fun m(): Any? = null
    }

    companion object {
        @JvmStatic
        fun b(loader: p_2, secondaryLoad: kotlinx.coroutines.Deferred<*>, listener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f_2, error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
            secondaryLoad.cancel()
            listener.c(error)
        }
    }

    class Media(@JvmField val c: Streams)

    fun interface Streams {
        fun a(key: Any?): MediaStreamStatus
    }
}
