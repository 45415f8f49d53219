// Stands in for the Moloco ad renderer's media download status (not served): d_2 complete, f_2 in
// progress (b: a bytes of b), e_2 failed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

sealed class StreamStatus

class d_2 : StreamStatus()

class f_2(@JvmField val b: Progress) : StreamStatus() {
    class Progress(@JvmField val a: Long, @JvmField val b: Long)
}

class e_2 : StreamStatus()
