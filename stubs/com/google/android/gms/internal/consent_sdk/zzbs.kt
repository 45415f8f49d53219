// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the consent publisher data.
package com.google.android.gms.internal.consent_sdk

class zzbs(@JvmField val b: Any?, @JvmField val a: String)
