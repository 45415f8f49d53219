// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the consent store around its shared preferences.
package com.google.android.gms.internal.consent_sdk

import android.content.SharedPreferences

class zzaq(@JvmField val b: SharedPreferences)
