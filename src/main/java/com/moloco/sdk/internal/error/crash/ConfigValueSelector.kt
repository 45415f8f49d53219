/*
 * Picks a crash-reporter config directory by integer selector; the Context argument is ignored.
 */
package com.moloco.sdk.internal.error.crash

import android.content.Context

/**
 * Returns one of [config]'s directory values, chosen by [selector].
 */
internal class ConfigValueSelector(
    private val config: CrashReporterConfig,
    private val selector: Int,
) : (Context) -> Any? {
    /**
     * Only 0 selects cacheDir; any other value falls back to filesDir.
     */
    override fun invoke(context: Context): Any? = when (selector) {
        SELECTOR_CACHE_DIR -> config.cacheDir
        else -> config.filesDir
    }

    private companion object {
        const val SELECTOR_CACHE_DIR = 0
    }
}
