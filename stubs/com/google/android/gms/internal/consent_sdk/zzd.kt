// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// a target of a pixel action.
package com.google.android.gms.internal.consent_sdk

interface zzd
