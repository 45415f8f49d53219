package xa

import android.os.Handler

// Stand-ins for the Five ad SDK's metric poster (not served): c_2 posts to a (its handler's
// thread); a_2 is the posted report (kind 0: a load started). No metric is sent.
class c_2(@JvmField val a: Handler)

class a_2(private val cache: c_2, private val report: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
