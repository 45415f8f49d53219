// Stands in for the Moloco ad renderer's load errors (not served): the timeouts callers name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class a_2 : c_2 {
    VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
    STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
}
