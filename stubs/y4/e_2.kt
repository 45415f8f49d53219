// Stand-in for the media player bundled in an unserved ads SDK (R8-renamed; not served): its media
// source event listener, as the merged playlist event forwarding in i8.g_2 implements it (load
// started/completed/canceled/error, downstream format; names as R8 left them).
package y4

import java.io.IOException

interface e_2 {
    fun c(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2)
    fun d(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2)
    fun h(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2, error: IOException, wasCanceled: Boolean)
    fun m(windowIndex: Int, mediaPeriodId: nd.y_2?, loadEventInfo: nd.o_2, mediaLoadData: nd.t_2)
    fun n(windowIndex: Int, mediaPeriodId: nd.y_2?, mediaLoadData: nd.t_2)
}
