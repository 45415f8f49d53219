// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the parsed consent result.
package com.google.android.gms.internal.consent_sdk

import com.google.android.ump.ConsentInformation

class a_2(
    @JvmField val a: Int, // consent status
    @JvmField val b: ConsentInformation.PrivacyOptionsRequirementStatus,
    @JvmField val c: zzbs?,
)
