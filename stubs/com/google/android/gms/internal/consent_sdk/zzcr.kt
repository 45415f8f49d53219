// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// holder of the last consent response value.
package com.google.android.gms.internal.consent_sdk

import java.util.concurrent.atomic.AtomicReference

class zzcr {
    @JvmField val a = AtomicReference<Any?>()
}
