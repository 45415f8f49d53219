// Stand-in for the Moloco SDK's crash reporter settings (Moloco is not served): the two directories
// ConfigValueSelector chooses between.
package com.moloco.sdk.internal.error.crash

import java.io.File

internal class CrashReporterConfig(val cacheDir: File, val filesDir: File)
