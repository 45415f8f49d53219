// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// one pixel action of the consent response.
package com.google.android.gms.internal.consent_sdk

class zzcm(@JvmField val a: Any?, @JvmField val b: Int)
