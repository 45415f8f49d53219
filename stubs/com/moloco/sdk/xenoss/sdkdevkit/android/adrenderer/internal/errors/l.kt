// Stands in for the Moloco ad renderer's VAST show errors (not served), the ones common.AdRenderTask names.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class l : c_2 { VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR }
