// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the consent server's response, only the fields its parser reads.
package com.google.android.gms.internal.consent_sdk

class zzcn(
    @JvmField val a: String?, // consent publisher data
    @JvmField val b: Any?,
    @JvmField val c: String?, // server message
    @JvmField val d: List<String>, // stored info keys
    @JvmField val e: List<zzcm>, // pixel actions
    @JvmField val f: Any?,
    @JvmField val g: Int, // one-based consent status
    @JvmField val h: Int, // one-based privacy options status
)
