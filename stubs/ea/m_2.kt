package ea

import android.os.Handler

// Stands in for the Five ad SDK's click event reporter (R8 name ea.m_2; not served): a the main
// thread handler; a(type, creativeId, timestamp, extra, error) records an event. Nothing is sent.
class m_2(@JvmField val a: Handler) {
    fun a(type: Int, creativeId: Long, timestamp: Double, extra: Any?, error: Any?) {}
}
