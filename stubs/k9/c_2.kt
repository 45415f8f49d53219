// Stand-ins for the Pangle SDK's (not served) video preloader, R8 names k9.c_2 / k9.b_2: c_2.a the
// running preloads by key (always empty here: nothing preloads), b_2.a the model a preload loads.
package k9

import com.bytedance.sdk.openadsdk.fpz.VideoCacheModel

object c_2 {
    @JvmField val a: MutableMap<Any?, b_2?> = java.util.concurrent.ConcurrentHashMap()
}

class b_2 {
    @JvmField var a: VideoCacheModel? = null
}
