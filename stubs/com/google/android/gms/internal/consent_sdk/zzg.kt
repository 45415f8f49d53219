// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the consent error with its error code.
package com.google.android.gms.internal.consent_sdk

class zzg(@JvmField val a: Int, message: String) : Exception(message)
