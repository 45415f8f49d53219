// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// a pixel action ("write" or "clear") for its targets. The stand-in does no work.
package com.google.android.gms.internal.consent_sdk

class zzc(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: Array<zzd>) : Runnable {
    override fun run() {}
}
