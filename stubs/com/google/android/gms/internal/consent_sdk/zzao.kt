// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the consent store as a pixel action target.
package com.google.android.gms.internal.consent_sdk

class zzao : zzd
