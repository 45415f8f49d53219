// Stands in for the Moloco VAST ad loader (not served), the fields common.AdRenderTask and
// app.calendar.input.VastLoadCoroutine read: g the load result, h whether loaded, k_2 the
// load-to-show timer, l_2 the storage bucket at load, c.c the media download statuses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamStatus
import kotlinx.coroutines.flow.MutableStateFlow

class p_2(@JvmField val c: Media, @JvmField val f: Any?) {
    lateinit var g: n0_2
    @JvmField val h = MutableStateFlow(false)
    @JvmField var k_2: Any? = null
    @JvmField var l_2: String? = null

    class Media(@JvmField val c: Streams)

    fun interface Streams {
        fun a(key: Any?): MediaStreamStatus
    }
}
