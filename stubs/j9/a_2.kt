// Stand-in for the Pangle SDK's (not served) video download task, R8 name j9.a_2: e the running
// tasks by key (always empty here: nothing downloads), d the model of the video it loads.
package j9

import com.bytedance.sdk.openadsdk.fpz.VideoCacheModel

class a_2 {
    @JvmField var d: VideoCacheModel? = null

    companion object {
        @JvmField val e: MutableMap<Any?, a_2?> = java.util.concurrent.ConcurrentHashMap()
    }
}
