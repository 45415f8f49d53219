// Stand-in for a UMP (User Messaging Platform, not served) internal class that R8 merged into i8.g_2:
// the executor holder that runs pixel actions.
package com.google.android.gms.internal.consent_sdk

import java.util.concurrent.Executor

class zze(@JvmField val a: Executor)
