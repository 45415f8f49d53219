// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served), for the
// members the merged playlist event forwarding in i8.g_2 calls:
// an event dispatcher for one window (a) and period (b) over its listeners (c); the stand-in has no listeners to call.
package nd

import java.io.IOException

class c0_2(@JvmField val c: Any?, @JvmField val a: Int, @JvmField val b: y_2?) {
    fun b(mediaLoadData: t_2) {}

    fun c(loadEventInfo: o_2, mediaLoadData: t_2) {}

    fun d(loadEventInfo: o_2, mediaLoadData: t_2) {}

    fun e(loadEventInfo: o_2, mediaLoadData: t_2, error: IOException, wasCanceled: Boolean) {}

    fun f(loadEventInfo: o_2, mediaLoadData: t_2) {}
}
